/*
 * Shows a row of day tabs over a pager: a number of past days, today and a number of future days,
 * each page being a NewTrafficProgramListFragment for that date and the channel id from the
 * arguments. onViewCreated registers with EventBus, sets both day counts to 3, builds the tabs and
 * pager in initView, then runs initData. initData turns the argument strings into day counts,
 * builds one dated Colum per day and hands them to initColoumFragment, which creates the pages,
 * styles every tab and selects today's tab. initView must run first, because initData and
 * initColoumFragment fill the lists and adapter it creates. Look-back events from EventBus are
 * passed on to the LookingBackListener.
 */
package com.galmera.dailynews.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.im.jiguang.chat.activity.fragment.BaseFragment;
import com.galmera.dailynews.live.entity.NewTrafficProgramListFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTrafficProgramDialogFragment extends BaseFragment {
    private View view_tv;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * One Colum per tab, its name set to a yyyy-MM-dd date. The adapter holds this same list, so
     * it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<Colum> colums;
    private BasicPagerAdapter adapterProgram;
    /**
     * Pages in tab order, parallel to colums and shared with the adapter in the same way.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Scratch holder that the tab callbacks and the styling loop all reassign; it holds no lasting
     * state between calls.
     */
    private ViewHolder holder;
    //回看
    private int record;
    //预告
    private int guide;

    public void setLookingBackListener(LookingBackListener lookingBackListener) {
        this.lookingBackListener = lookingBackListener;
    }

    /**
     * May stay null; onVideoRefreshing checks for that before calling it.
     */
    private LookingBackListener lookingBackListener;

    /**
     * Both day counts travel as strings; initData keeps the default of 3 when a string is empty or
     * not an integer.
     */
    public static NewTrafficProgramDialogFragment newInstance(String cid, String recordDays, String guideDays) {
        NewTrafficProgramDialogFragment fragment = new NewTrafficProgramDialogFragment();
        Bundle args = new Bundle();
        args.putString("id", cid);
        args.putString("recordDays", recordDays);
        args.putString("guideDays", guideDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_hot_week_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects a second registration of the same subscriber. This check lets the view
        // be created again without onDestroy having unregistered in between.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Reset to the defaults before parsing, so a missing or bad argument falls back to 3
        // rather than to an earlier value.
        record = 3;
        guide = 3;
        initView(view);
        // getArguments() is used without a null check, so the fragment relies on a bundle having
        // been set, as newInstance does.
        initData(getArguments().getString("recordDays"), getArguments().getString("guideDays"), getArguments().getString("id"));
    }

    private void initView(View view) {
        view_tv = view.findViewById(R.id.view_tv);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        colums = new ArrayList<>();
        // The adapter gets references to the empty lists here. Later clear/add calls plus
        // notifyDataSetChanged are what fill the pager.
        adapterProgram = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        // With autoRefresh on, the TabLayout watches the pager's adapter and rebuilds its tabs
        // whenever the adapter notifies. That is why the adapter can be set on the next line and
        // still drive the tabs.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapterProgram);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Highlights the new tab. A non-empty app theme colour string wins and goes
                // through Color.parseColor, which throws on a malformed value. Otherwise the
                // stored "theme" preference 0–3 picks a colour; any other value leaves the text
                // and indicator colour unchanged. A tab without a custom view yields null
                // TextViews, hence the null checks.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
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
                }
                // The strip's indicator colour follows the same choice, whether or not the tab has
                // a custom view.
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
                // Undoes the highlight: the neutral tab_font_color and no fake bold, with the same
                // null checks for tabs lacking a custom view.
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

    }

    /**
     * The parameters shadow the fields of the same names, so the parsed values are stored through
     * this. The call in onViewCreated passes recordDays, guideDays and id in that order.
     */
    private void initData(String record, String guide, String id) {
        colums.clear();
        if (!StringUtils.isEmpty(record) && StringUtils.isInteger(record)) {
            this.record = Integer.parseInt(record);
        }
        if (!StringUtils.isEmpty(guide) && StringUtils.isInteger(guide)) {
            this.guide = Integer.parseInt(guide);
        }

        Calendar calendar = Calendar.getInstance();
        // This yyyy-MM-dd string becomes each Colum name, and it is what the list pages and the
        // DateUtil tab labels receive.
        SimpleDateFormat dataf3 = new SimpleDateFormat("yyyy-MM-dd");
        // Gives record + guide + 1 days. With record 3 and guide 2 that is 6 tabs, from 3 days ago
        // to 2 days ahead, and index 3 is today.
        for (int i = 0; i < this.record + this.guide + 1; i++) {
            String s = null;
            if (i == 0) {
                // The first step moves back record days from now, and each later step moves one
                // day forward, so the dates are consecutive. Calendar.add carries across month and
                // year ends.
                calendar.add(Calendar.DAY_OF_MONTH, -this.record);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            s = dataf3.format(calendar.getTime());
            Colum colum = new Colum();
            colum.setName(s);
            colums.add(colum);
        }

        initColoumFragment(colums, id);
    }

    private void initColoumFragment(ArrayList<Colum> colums, String id) {
        // Pages are rebuilt from scratch, one per column, each given its date string and the
        // channel id.
        fragments.clear();
        for (Colum column : colums) {
            Fragment fragment = NewTrafficProgramListFragment.newInstance(column.getName(), id);
            fragments.add(fragment);
        }
        // This notify makes the TabLayout rebuild its tabs from the adapter, so it has to happen
        // before the loop below reads tabs by index.
        adapterProgram.notifyDataSetChanged();
        // Selection is posted to run 100 ms later on the UI thread, after the styling loop below
        // has finished. Selecting fires onTabSelected, which restyles today's tab with the theme
        // colour.
        if (tab_layout.getTabCount() > this.record) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(NewTrafficProgramDialogFragment.this.record).select();
                }
            }, 100);
        }
        // Each tab gets the two-line custom view: a weekday line from dateToCWeek and a month-day
        // line from dateToMMdd, both taken from the column date. Only the tab at index record,
        // which is today, starts out highlighted, using the same theme rules as onTabSelected, so
        // it looks selected before the delayed select runs.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            // No null checks are made on the holder fields here, because the custom view is set
            // just before the holder reads it.
            tab.setCustomView(R.layout.item_traffic_program_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(DateUtil.dateToCWeek(colums.get(i).getName() + ""));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));

            holder.tab_time.setText(DateUtil.dateToMMdd(colums.get(i).getName() + ""));
            holder.tab_time.setTextColor(getResources().getColor(R.color.tab_font_color));


            if (i == this.record) {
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

                // Gives the indicator the theme colour, so it matches today's tab already before
                // the posted selection.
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
        // Pairs with the registration in onViewCreated, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread. Only events in the TV_LIVE_Looking_back state are passed on. The +
     * "" turns a null message into the string "null" rather than passing null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean event) {
        if (event.getState() == EventBussBean.TV_LIVE_Looking_back) {
            String s = event.getMessage() + "";
            if (lookingBackListener != null) {
                lookingBackListener.lookingBack(s);
            }
        }

    }

    /**
     * Looks up both label views in a tab's custom view. A null view leaves both fields null, which
     * the tab callbacks check for.
     */
    class ViewHolder {
        TextView tab_item_text;
        TextView tab_time;

        ViewHolder(View view) {
            if (view != null) {
                tab_item_text = (TextView) view.findViewById(R.id.tab_week);
                tab_time = (TextView) view.findViewById(R.id.tab_time);
            }
        }
    }

    /**
     * Implemented by the host to receive the message text of each look-back event.
     */
    public interface LookingBackListener {
        void lookingBack(String time);
    }
}
