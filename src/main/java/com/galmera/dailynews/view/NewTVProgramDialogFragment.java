/*
 * Shows a channel's TV program schedule in a bottom-anchored dialog, as a tab strip of days over a
 * swipeable pager. newInstance stores the channel id, the number of past (replay) days, the number
 * of upcoming (preview) days and a requested height as arguments. onViewCreated reads them and
 * builds the pager and tabs in initView. initData then turns the day counts into one dated Colum
 * per day, and initColoumFragment adds one NewTvProgramListFragment per date and styles each tab,
 * preselecting today. While created, the dialog listens on the default EventBus and forwards
 * replay events to an optional LookingBackListener.
 */
package com.galmera.dailynews.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.live.entity.NewTvProgramListFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTVProgramDialogFragment extends DialogFragment {

    /**
     * Container whose height is set once after layout, from the height argument capped at 70% of
     * the screen height.
     */
    private View view_tv;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Built over the fragments and colums lists, so those lists are cleared and refilled in place;
     * replacing the list objects would leave the adapter showing stale data.
     */
    private BasicPagerAdapter adapterProgram;
    private ArrayList<Fragment> fragments;
    private ArrayList<Colum> colums;
    /**
     * Scratch holder, reassigned every time a tab's custom view is styled; it keeps no state
     * between calls.
     */
    private ViewHolder holder;
    /**
     * Used directly as a layout height, so it is in pixels.
     */
    private int height;
    /**
     * Days before today; because the first tab is today minus this many days, it is also the index
     * of today's tab.
     */
    private int record;//回看天数
    private int guide;//节目预告天数

    /**
     * Optional; when null, replay events received from the EventBus are dropped.
     */
    private LookingBackListener lookingBackListener;

    public void setLookingBackListener(LookingBackListener lookingBackListener) {
        this.lookingBackListener = lookingBackListener;
    }

    public interface LookingBackListener {
        /**
         * Receives the replay event's message converted to a string.
         */
        void lookingBack(String date);
    }

    /**
     * Day counts travel as strings and are parsed in initData; an empty or non-integer value keeps
     * the default of 3. For example, newInstance(id, "2", "4", 900) yields 7 day tabs with today
     * at index 2.
     */
    public static NewTVProgramDialogFragment newInstance(String id,String recordDays, String guideDays, int height) {
        NewTVProgramDialogFragment fragment = new NewTVProgramDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("recordDays", recordDays);
        bundle.putString("guideDays", guideDays);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置Dialog显示在底部，宽度为手机屏幕的宽度
     */
    @Override
    public void onStart() {
        // By onStart the dialog exists, so its window can be reshaped here: pinned to the bottom,
        // full width, content height, transparent background and no dimming of the screen behind.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            window.setDimAmount(0);//去掉Dialog的灰色背景
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);//底部显示Dialog
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_hot_week_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check keeps a recreated
        // view on a surviving fragment instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        height = getArguments().getInt("height");
        // Defaults are set before initData so that missing or invalid day arguments fall back to 3
        // days on each side of today.
        record = 3;
        guide = 3;
        // initView must run first: initData fills the lists the adapter was built on and styles
        // tabs that only exist once the tab layout is bound to the pager.
        initView(view);
        initData(getArguments().getString("recordDays"), getArguments().getString("guideDays"), getArguments().getString("id"));
    }

    private void initView(View view) {
        view_tv = view.findViewById(R.id.view_tv);
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);

        fragments = new ArrayList<>();
        colums = new ArrayList<>();
        adapterProgram = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        // With auto-refresh on, the tab layout rebuilds its tabs from the adapter whenever the
        // data set changes, so custom tab views must be applied after notifyDataSetChanged.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapterProgram);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view can be null, in which case ViewHolder leaves both text views
                // null; the null checks below skip styling in that case.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    // A non-empty app theme color string is parsed and wins; otherwise the stored
                    // "theme" preference 0 to 3 picks a color resource, and any other value leaves
                    // the text color unchanged.
                    if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                            holder.tab_item_text.setTextColor(getResources().getColor(R.color.colorPrimary_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                            holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_blue_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                            holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_green_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                            holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_orange_text));
                        }
                    } else {
                        holder.tab_item_text.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                    }
                }

                // The indicator follows the same color rule as the tab text so the underline
                // matches the selected label.
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    if (PreferenceHelper.getInt("theme", 0) == 0) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.colorPrimary_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_blue_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_green_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_orange_text));
                    }
                } else {
                    tab.parent.setSelectedTabIndicatorColor(Color.parseColor(App.getInstance().getThemeColor()));
                }

                if (holder.tab_time != null) {
                    holder.tab_time.setSelected(true);
                    holder.tab_time.getPaint().setFakeBoldText(true);
                    if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                            holder.tab_time.setTextColor(getResources().getColor(R.color.colorPrimary_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                            holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_blue_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                            holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_green_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                            holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_orange_text));
                        }
                    } else {
                        holder.tab_time.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain font color and drops the bold so only one tab looks selected
                // at a time.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
                if (holder.tab_time != null) {
                    holder.tab_time.setSelected(false);
                    holder.tab_time.getPaint().setFakeBoldText(false);
                    holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The height is applied in a posted task, after the view hierarchy has been laid out.
        // Example: a 2000 px screen caps at 1400, so a request of 1600 becomes 1400, while a
        // request of 900 is kept.
        view_tv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view_tv.getLayoutParams();
                if (height > ScreenUtils.getScreenHeight(getActivity()) * 0.7) {
                    height = (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.7);
                }
                params.height = height;
                view_tv.setLayoutParams(params);
            }
        });
    }

    /**
     * @param hot_week 今天前后各显示的天数
     */
    private void initData(String hot_week, String id) {
        // Builds 2 × day + 1 dates centred on today; day falls back to 1 when the argument is
        // empty or not an integer, so day = 2 gives five dates from today minus 2 to today plus 2.
        colums.clear();
        int day = 1;
        if (!StringUtils.isEmpty(hot_week) && StringUtils.isInteger(hot_week)) {
            day = Integer.parseInt(hot_week);
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < day * 2 + 1; i++) {
            if (i == 0) {
                calendar.add(Calendar.DATE, -day);
            } else {
                calendar.add(Calendar.DATE, 1);
            }
            String time = simpleDateFormat.format(calendar.getTime());
            Colum column = new Colum();
            column.setName(time);
            colums.add(column);
        }
        initColoumFragment(colums, id);
    }

    private void initData(String hot_week, String guideDays, String id) {
        // Clearing first lets a repeat call replace the day list instead of appending to it.
        colums.clear();
        if (!StringUtils.isEmpty(hot_week) && StringUtils.isInteger(hot_week)) {
            record = Integer.parseInt(hot_week);
        }
        if (!StringUtils.isEmpty(guideDays) && StringUtils.isInteger(guideDays)) {
            this.guide = Integer.parseInt(guideDays);
        }
        // The calendar steps back record days on the first pass and then forward one day per pass.
        // With record = 3 and guide = 2 that gives six "yyyy-MM-dd" dates from today minus 3 to
        // today plus 2, in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Produces record + guide + 1 entries: the past days, today and the preview days.
        for (int i = 0; i < record + guide + 1; i++) {
            if (i == 0) {
                calendar.add(Calendar.DATE, -record);
            } else {
                calendar.add(Calendar.DATE, 1);
            }
            String time = simpleDateFormat.format(calendar.getTime());
            Colum column = new Colum();
            column.setName(time);
            colums.add(column);
        }
        initColoumFragment(colums, id);
    }


    private void initColoumFragment(ArrayList<Colum> colums, String id) {
        // Cleared before refilling so the pager holds exactly one page per date in colums.
        fragments.clear();
        for (Colum colum : colums) {
            // Each page receives its date string and the channel id, so pages differ only by day.
            NewTvProgramListFragment f = NewTvProgramListFragment.newInstance(colum.getName(), id);
            fragments.add(f);
        }
        // This triggers the tab layout to rebuild its tabs from the adapter, which is why the loop
        // below runs after it.
        adapterProgram.notifyDataSetChanged();
        // Today's tab is selected only when it exists; with record = 3, at least four tabs are
        // needed. The 100 ms delay lets the rebuilt tabs settle before the selection fires the
        // listener.
        if (tab_layout.getTabCount() > record) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(record).select();
                }
            }, 100);
        }
        // Each tab gets the custom layout, the weekday and the MM-dd text derived from its date by
        // DateUtil. Today's tab is drawn as selected immediately, so it already looks selected
        // before the delayed selection runs.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_program_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(DateUtil.dateToWeek(colums.get(i).getName() + ""));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            holder.tab_time.setText(DateUtil.dateToMMdd(colums.get(i).getName() + ""));
            holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
            // Only the tab at index record, which is today, gets the selected look and the
            // theme-colored indicator; every other tab is reset to the plain font color.
            if (i == record) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    if (PreferenceHelper.getInt("theme", 0) == 0) {
                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.colorPrimary_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_blue_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_green_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                        holder.tab_item_text.setTextColor(getResources().getColor(R.color.color_theme_orange_text));
                    }
                } else {
                    holder.tab_item_text.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                }

                holder.tab_time.setSelected(true);
                holder.tab_time.getPaint().setFakeBoldText(true);
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    if (PreferenceHelper.getInt("theme", 0) == 0) {
                        holder.tab_time.setTextColor(getResources().getColor(R.color.colorPrimary_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                        holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_blue_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                        holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_green_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                        holder.tab_time.setTextColor(getResources().getColor(R.color.color_theme_orange_text));
                    }
                } else {
                    holder.tab_time.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                }

                // The indicator color is set here too, because the delayed selection has not yet
                // called the tab listener at this point.
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    if (PreferenceHelper.getInt("theme", 0) == 0) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.colorPrimary_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_blue_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_green_text));
                    } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                        tab.parent.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.color_theme_orange_text));
                    }
                } else {
                    tab.parent.setSelectedTabIndicatorColor(Color.parseColor(App.getInstance().getThemeColor()));
                }

            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                holder.tab_time.setSelected(false);
                holder.tab_time.getPaint().setFakeBoldText(false);
                holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the listener may touch views. Only events whose state is
     * TV_LIVE_Looking_back are handled; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean messageEvent) {
        if (messageEvent.getState() == EventBussBean.TV_LIVE_Looking_back) {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null to the listener.
            String bizId = messageEvent.getMessage() + "";
            if (lookingBackListener != null) {
                lookingBackListener.lookingBack(bizId);
            }
        }
    }

    /**
     * Looks up the weekday and date text views inside a tab's custom view; with a null view both
     * stay null, which is why the tab listener null-checks them.
     */
    class ViewHolder {
        TextView tab_item_text, tab_time;

        ViewHolder(View itemView) {
            if (itemView != null) {
                tab_item_text = itemView.findViewById(R.id.tab_week);
                tab_time = itemView.findViewById(R.id.tab_time);
            }
        }
    }
}
