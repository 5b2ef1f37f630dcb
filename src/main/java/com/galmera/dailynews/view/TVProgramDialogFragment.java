/*
 * Shows a bottom-anchored dialog whose tab strip and pager list a channel's programs, one day per
 * tab, starting three days before today. newInstance packs a channel id, a day count and a height
 * into the arguments. onViewCreated reads them: initView wires the tabs to the pager and clamps
 * the height, then initData builds the dates, which initColoumFragment turns into one
 * ProgramListFragment and one custom tab view each. Selected tabs take the theme color, resolved
 * either from the app's theme color string or from the stored theme index. Replay events arriving
 * on the event bus are forwarded to the LookingBackListener set by the host.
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
import com.galmera.dailynews.live.ProgramListFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TVProgramDialogFragment extends DialogFragment {

    /**
     * Scratch holder, reassigned for every tab touched by the tab listener and by
     * initColoumFragment; it carries no state from one call to the next.
     */
    private ViewHolder holder;
    private TabLayout tab_layout;
    /**
     * Pager pages, kept the same size and order as colums because the adapter reads both lists by
     * position.
     */
    private ArrayList<Fragment> fragments;
    /**
     * One entry per day tab, each named with a yyyy-MM-dd date; filled by initData.
     */
    private ArrayList<Colum> colums;
    private BasicPagerAdapter adapterProgram;
    private ViewPager view_pager;
    /**
     * Requested height in pixels for view_tv, taken from the arguments and capped at 70% of the
     * screen height before use.
     */
    private int height;
    private View view_tv;

    // 查看回放回调
    private LookingBackListener lookingBackListener;

    /**
     * Optional; while it is null, replay events are still received but dropped.
     */
    public void setLookingBackListener(LookingBackListener lookingBackListener) {
        this.lookingBackListener = lookingBackListener;
    }

    /**
     * The group id is stored under the key day, and initData later reads it as the number of day
     * tabs, so it should be an integer string; anything else falls back to one tab. Example:
     * newInstance(id, "7", 900) gives seven tabs.
     */
    public static TVProgramDialogFragment newInstance(String channelId, String groupId, int height) {
        TVProgramDialogFragment fragment = new TVProgramDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", channelId);
        bundle.putString("day", groupId);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window exists only once the dialog
        // is being shown; with no dialog or window nothing is changed.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchors the dialog to the bottom edge at full screen width, with its height taken
            // from the content, which view_tv sizes.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A transparent window background plus zero dimming draws only the dialog's own layout
            // over the screen behind it, with no gray scrim.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            window.setDimAmount(0);//背景变暗程度
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_hot_week_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids a second registration when the view is recreated for the same fragment
        // instance; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Read before initView, whose posted runnable uses this value.
        height = getArguments().getInt("height");
        // initView must run first because it creates the lists and the adapter that initData
        // fills.
        initView(view);
        initData(getArguments().getString("day"), getArguments().getString("id"));
    }

    private void initView(View view) {
        view_tv = view.findViewById(R.id.view_tv);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        //用来装填充的fragement
        fragments = new ArrayList<>();
        colums = new ArrayList<>();
        //适配器
        adapterProgram = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        //联动
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapterProgram);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Custom views are set in initColoumFragment; a tab without one gives a holder
                // with null fields, hence the null checks below.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true); //加粗
                    // Color rule: a non-empty app theme color string wins and is parsed by
                    // Color.parseColor; otherwise the stored theme index 0 to 3 picks a resource
                    // color, and any other index leaves the color unchanged.
                    if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                            holder.tab_item_text.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.colorPrimary_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                            holder.tab_item_text.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_blue_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                            holder.tab_item_text.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_green_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                            holder.tab_item_text.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_orange_text));
                        }
                    } else {
                        holder.tab_item_text.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                    }
                }
                // The indicator under the selected tab follows the same color rule as the text.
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
                    holder.tab_time.getPaint().setFakeBoldText(true); //加粗
                    if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                        if (PreferenceHelper.getInt("theme", 0) == 0) {
                            holder.tab_time.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.colorPrimary_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                            holder.tab_time.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_blue_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                            holder.tab_time.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_green_text));
                        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
                            holder.tab_time.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.color_theme_orange_text));
                        }
                    } else {
                        holder.tab_time.setTextColor(Color.parseColor(App.getInstance().getThemeColor()));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs return to the plain font color and normal weight.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.tab_font_color));
                }
                if (holder.tab_time != null) {
                    holder.tab_time.setSelected(false);
                    holder.tab_time.getPaint().setFakeBoldText(false);
                    holder.tab_time.setTextColor(TVProgramDialogFragment.this.getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so the resizing runs after the view has been attached.
        view_tv.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view_tv.getLayoutParams();
                // Caps the height at 70% of the screen. For example, on a 2000 px screen a
                // requested 1600 px becomes 1400 px, while a request of 900 px is kept.
                if (height > (ScreenUtils.getScreenHeight(getActivity()) * 0.7)) {
                    height = Integer.valueOf((int) (ScreenUtils.getScreenHeight(getActivity()) * 0.7));
                }
                params.height = height;
                view_tv.setLayoutParams(params);
            }
        });
    }

    private void initData(String day, String id) {
        // Cleared so that each call rebuilds the day list from scratch.
        colums.clear();
        int groupInt = 1;
        // An empty or non-numeric day keeps the default of one tab; a zero or negative count
        // produces no tabs at all.
        if (!StringUtils.isEmpty(day) && StringUtils.isInteger(day))
            groupInt = Integer.parseInt(day);
        // Starts at the current date.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The first step moves three days back and each later step moves one day forward. With
        // seven days the tabs run from today minus 3 to today plus 3, which makes index 3 today.
        for (int i = 0; i < groupInt; i++) {
            if (i == 0) {
                calendar.add(Calendar.DATE, -3);
            } else {
                calendar.add(Calendar.DATE, 1);
            }
            String curDate = formatter.format(calendar.getTime());
            Colum colum = new Colum();
            colum.setName(curDate);
            colums.add(colum);
        }
        initColoumFragment(colums, id);
    }

    private void initColoumFragment(ArrayList<Colum> columsData, String id) {
        // Fragments are rebuilt in the same order as columsData, so page i matches tab i.
        fragments.clear();
        for (Colum data : columsData) {
            ProgramListFragment liveVideoFragment = ProgramListFragment.newInstance(data.getName(), id);
            fragments.add(liveVideoFragment);
        }
        // With auto-refresh on, this call makes the TabLayout create one tab per page, and the
        // loop below then looks those tabs up by index.
        adapterProgram.notifyDataSetChanged();
        // Index 3 (today in the seven-day layout) is selected only when there are more than four
        // tabs; the 100 ms delay lets the rebuilt tabs settle before the selection moves the
        // pager.
        if (tab_layout.getTabCount() > 4) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(3).select();
                }
            }, 100);
        }
        for (int i = 0; i < columsData.size(); i++) {
            final TabLayout.Tab tab = tab_layout.getTabAt(i);
            // Replaces the default tab title with a layout holding a weekday line and a date line,
            // both derived from the yyyy-MM-dd name.
            tab.setCustomView(R.layout.item_program_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(DateUtil.dateToWeek(String.valueOf(columsData.get(i).getName()))); // 周几
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            holder.tab_time.setText(DateUtil.dateToMMdd(String.valueOf(columsData.get(i).getName()))); // 时间
            holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));

            // 第 4 个标签默认选中并使用主题色
            if (i == 3) {
                // Tab 3 is drawn as selected up front because the delayed select has not fired
                // yet, and it never fires when there are four tabs or fewer; the styling mirrors
                // onTabSelected.
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true); //加粗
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
                holder.tab_time.getPaint().setFakeBoldText(true); //加粗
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
                // Every other tab gets the same unselected style that onTabUnselected applies.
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
        // Pairs with the guarded registration in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only events whose state is the replay constant are handled,
     * and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean bean) {
        if (bean.getState() == EventBussBean.TV_LIVE_Looking_back) {
            // The message is turned into text by string concatenation, so a null message is passed
            // on as the text null.
            String groupId = bean.getMessage() + "";
            if (null != lookingBackListener) {
                lookingBackListener.lookingBack(groupId);
            }
        }
    }

    /**
     * Looks up the weekday and date views of a custom tab view; a null view leaves both fields
     * null.
     */
    class ViewHolder {
        TextView tab_item_text;
        TextView tab_time;

        ViewHolder(View inflate) {
            if (inflate != null) {
                tab_item_text = (TextView) inflate.findViewById(R.id.tab_week);
                tab_time = (TextView) inflate.findViewById(R.id.tab_time);
            }
        }
    }

    /**
     * Implemented by the host to react to a replay request, receiving the group id taken from the
     * event.
     */
    public interface LookingBackListener {
        void lookingBack(String id);
    }
}
