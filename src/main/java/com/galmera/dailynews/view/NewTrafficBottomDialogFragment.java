/*
 * Shows a bottom-anchored dialog with a transparent, undimmed window that holds a tab bar and a
 * pager of three child fragments for one channel. newInstance packs the arguments into a Bundle,
 * and onViewCreated reads them back with defaults, registers with the default EventBus, builds the
 * views in initView and then fills the titles and fragments in initData. Tab styling is set once
 * in the initial loop and then kept up by the tab listener, while setCurrentPage reselects a page
 * by index. Looking-back events from the bus are forwarded as text to an optional listener until
 * onDestroy unregisters.
 */
package com.galmera.dailynews.view;

import android.app.Dialog;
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

import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BasicPagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.ForumFragment;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.fragment.LiveInteractionFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTrafficBottomDialogFragment extends DialogFragment {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    private View view_tv;
    private ArrayList<Colum> colums;
    private ArrayList<Fragment> fragments;
    private BasicPagerAdapter adapterProgram;
    /**
     * Shared by the tab listener and the setup loop and overwritten on every use, so it only ever
     * wraps the tab view handled last.
     */
    private ViewHolder holder;

    /**
     * Requested height of the placeholder view_tv, capped at 70% of the screen height when
     * applied.
     */
    private int height;
    private String channelId;
    private String htmlUrl;
    /**
     * record and guide default to 3 when their argument is missing or not an integer, and are
     * passed on as strings to the program fragment.
     */
    private int record;
    private int guide;
    /**
     * Index of the tab to select, applied only while it is below the tab count.
     */
    private int currentPage;

    /**
     * tv_tab_name stays null when the tab has no custom view, so callers check it before styling.
     */
    class ViewHolder {
        TextView tv_tab_name;

        ViewHolder(View headerView) {
            if (headerView != null) {
                tv_tab_name = (TextView) headerView.findViewById(R.id.tv_tab_name);
            }
        }
    }

    private LookingBackListener lookingBackListener;

    public void setLookingBackListener(LookingBackListener lookingBackListener) {
        this.lookingBackListener = lookingBackListener;
    }

    /**
     * 回看回调
     */
    public interface LookingBackListener {
        void lookingBack(String message);
    }

    /**
     * Keys written here must match those read in onViewCreated; the day counts travel as strings
     * and are parsed there.
     */
    public static NewTrafficBottomDialogFragment newInstance(String id, String htmlUrl, String recordDays,
                                                             String guideDays, int height, int currentPage) {
        NewTrafficBottomDialogFragment bottomDialogFragment = new NewTrafficBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("htmlUrl", htmlUrl);
        bundle.putString("recordDays", recordDays);
        bundle.putString("guideDays", guideDays);
        bundle.putInt("height", height);
        bundle.putInt("currentPage", currentPage);
        bottomDialogFragment.setArguments(bundle);
        return bottomDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Without a window there is nothing to size, so the default dialog attributes are left
            // as they are.
            if (dialog.getWindow() == null) {
                return;
            }
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);// 防止键盘挡住输入框
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity, full width and wrap-content height give the sheet layout; the
            // transparent background and zero dim keep the screen behind visible.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            window.setDimAmount(0f);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_bottom_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids registering twice if the view is recreated while the fragment lives,
        // which EventBus rejects; onDestroy unregisters once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Fields are reset before reading arguments; a missing int argument reads as 0 and a
        // missing string as null.
        this.height = 0;
        this.channelId = "";
        this.htmlUrl = "";
        this.record = 3;
        this.guide = 3;
        this.currentPage = 0;
        height = getArguments().getInt("height");
        channelId = getArguments().getString("id");
        htmlUrl = getArguments().getString("htmlUrl");
        currentPage = getArguments().getInt("currentPage");

        String recordDays = getArguments().getString("recordDays");
        // For example "7" gives record 7, while "" or "abc" keeps the default 3.
        if (!StringUtils.isEmpty(recordDays) && StringUtils.isInteger(recordDays)) {
            record = Integer.parseInt(recordDays);
        }

        String guideDays = getArguments().getString("guideDays");
        if (!StringUtils.isEmpty(guideDays) && StringUtils.isInteger(guideDays)) {
            guide = Integer.parseInt(guideDays);
        }

        // initView must run first because initData uses the adapter and tab layout it creates.
        initView(view);
        initData();
    }

    private void initView(View view) {
        view_tv = view.findViewById(R.id.view_tv_bottom);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout_bottom);
        view_pager = (ViewPager) view.findViewById(R.id.view_pager_bottom);
        fragments = new ArrayList<>();
        colums = new ArrayList<>();
        // The adapter holds the same list objects, so filling them later and notifying the adapter
        // updates the pages.
        adapterProgram = new BasicPagerAdapter(getChildFragmentManager(), fragments, colums);
        // With autoRefresh true the tabs are rebuilt from the adapter whenever its data set
        // changes, which the tab loop in initColoumFragment depends on.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapterProgram);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new holder is built for each event because tab views are not cached.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tv_tab_name != null) {
                    holder.tv_tab_name.setSelected(true);
                    holder.tv_tab_name.setTextColor(getResources().getColor(R.color.white));
                    holder.tv_tab_name.setBackgroundResource(R.mipmap.bg_traffic_tab_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tv_tab_name != null) {
                    holder.tv_tab_name.setSelected(false);
                    holder.tv_tab_name.setTextColor(getResources().getColor(R.color.black));
                    holder.tv_tab_name.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so the size is applied after the view is attached; for a 2000 px screen a
        // requested 1600 becomes 1400.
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

    private void initData() {
        // Title order must match the order fragments are added in initColoumFragment, since index
        // i pairs title i with fragment i.
        colums.clear();
        Colum colum;
        colum = new Colum();
        colum.setName(getString(R.string.text_traffic_dialog_interaction));
        colums.add(colum);
        colum = new Colum();
        colum.setName(getString(R.string.text_traffic_dialog_shaky));
        colums.add(colum);
        colum = new Colum();
        colum.setName(getString(R.string.text_traffic_dialog_program));
        colums.add(colum);
        initColoumFragment(colums);
    }

    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        LiveInteractionFragment fragment = LiveInteractionFragment.newInstance(channelId);
        fragments.add(fragment);
        ForumFragment forumFragment = ForumFragment.newInstance(htmlUrl);
        fragments.add(forumFragment);
        NewTrafficProgramDialogFragment programFragment = NewTrafficProgramDialogFragment.newInstance(channelId, record + "", guide + "");
        fragments.add(programFragment);
        // Notifying here makes the tab layout rebuild its tabs so getTabAt below finds one per
        // title.
        adapterProgram.notifyDataSetChanged();

        // With three tabs, currentPage 2 selects the third tab after 100 ms, while 3 selects
        // nothing; the delay lets the styling loop below run first.
        if (tab_layout.getTabCount() > currentPage) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(currentPage).select();
                }
            }, 100);
        }
        // Styles each tab directly, since selecting the tab later only fires the listener for tabs
        // whose state changes.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_traffic_dialog_tab);
            holder = new ViewHolder(tab.getCustomView());
            holder.tv_tab_name.setText(colums.get(i).getName());
            holder.tv_tab_name.setTextColor(getResources().getColor(R.color.black));
            if (i == currentPage) {
                holder.tv_tab_name.setSelected(true);
                holder.tv_tab_name.setTextColor(getResources().getColor(R.color.white));
                holder.tv_tab_name.setBackgroundResource(R.mipmap.bg_traffic_tab_selected);
            } else {
                holder.tv_tab_name.setSelected(false);
                holder.tv_tab_name.setTextColor(getResources().getColor(R.color.black));
                holder.tv_tab_name.setBackgroundResource(R.drawable.shape_20_white);
            }
        }
    }

    private void refreshData() {
        // Before the view exists only the field changes, and onViewCreated then replaces it with
        // the argument value.
        if (tab_layout != null && tab_layout.getTabCount() > currentPage) {
            tab_layout.post(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(currentPage).select();
                }
            });
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the listener can touch views; events with any other state are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean bean) {
        if (bean.getState() == EventBussBean.TV_LIVE_Looking_back) {
            // Concatenation turns a null message into the text "null" rather than passing null to
            // the listener.
            String message = "" + bean.getMessage();
            if (lookingBackListener != null) {
                lookingBackListener.lookingBack(message);
            }
        }
    }

}
