/*
 * Shows a volunteer profile header for either one person (first argument "1") or a team, with
 * name, service hours, avatar and star level, then requests the score totals and builds a tabbed
 * pager of task lists. newInstance packs four strings into the fragment arguments and onCreate
 * copies them into fields. onCreateView creates the HTTP proxy, then initView binds views and
 * wires the tabs to the pager over two empty lists, then initData fills the header, starts the
 * score request and fills the type list. initColoumFragment then turns each type into a child
 * fragment and a custom tab view. The fragments and typeList lists are shared with the adapter, so
 * they are changed in place and followed by notifyDataSetChanged.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.NoScrollViewPager;
import com.galmera.dailynews.volunteer.adapter.MyTaskPagerAdapter;
import com.galmera.dailynews.volunteer.bean.MyTaskBean;
import com.galmera.dailynews.volunteer.bean.VolunteerGroupInfoBean;
import com.galmera.dailynews.volunteer.bean.VolunteerInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 志愿者
 */
public class VolunteerFragment extends Fragment {
    // 个人、团队
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // 志愿者个人或团队信息
    private static final String ARG_PARAM3 = "param3";
    //个人、团队UserId
    private static final String ARG_PARAM4 = "param4";
    /**
     * "1" selects the individual branch everywhere in this class; any other value, including null
     * when no arguments were set, selects the team branch.
     */
    private String mParam1;
    private String mParam2;
    /**
     * JSON that is parsed as VolunteerInfoBean or VolunteerGroupInfoBean depending on mParam1;
     * when it is empty, the header falls back to the logged-in user's name and "0小时".
     */
    private String mParam3;
    /**
     * Compared with the logged-in user's id to decide whether to load that user's photo, sent as
     * appId for the score request and passed to each MyTaskFragment.
     */
    private String mParam4;
    /**
     * Created in onCreateView before initData runs, because initData uses it for the score
     * request.
     */
    private HttpProxy httpProxy;
    private CircleImageView img_photo;
    private LinearLayout ll_data;
    private TextView tv_name;
    private TextView tv_level;
    private TextView tv_score, tv_useful_score;
    private LinearLayout tv_score_layout, tv_useful_score_layout;
    private AppCompatRatingBar ratingBar;
    private TextView tv_time;
    private TabLayout tab_layout;
    private NoScrollViewPager view_pager;
    /**
     * The adapter holds the same fragments and typeList instances, so initColoumFragment must
     * refill these lists rather than replace them.
     */
    private MyTaskPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<MyTaskBean> typeList;
    //设置Tablayout的自定义样式所需的控件
    ViewHolder holder;
    private LinearLayout tv_score_title_layout;
    private ImageView tv_score_explain;

    public VolunteerFragment() {

    }

    public static VolunteerFragment newInstance(String param1, String param2, String param3, String UserId) {
        VolunteerFragment fragment = new VolunteerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, UserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all four params stay null, which sends initData down the team branch.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
            mParam4 = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer, container, false);
        httpProxy = new HttpProxy();

        // initView must run first: initData writes to the views and to the fragments and typeList
        // lists created there.
        initView(view);
        initData();

        return view;
    }

    private void initView(View view) {

        img_photo = (CircleImageView) view.findViewById(R.id.img_photo);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_level = (TextView) view.findViewById(R.id.tv_level);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_score_title_layout = (LinearLayout) view.findViewById(R.id.tv_score_title_layout);
        tv_score_explain = (ImageView) view.findViewById(R.id.tv_score_explain);
        tv_useful_score = (TextView) view.findViewById(R.id.tv_useful_score);
        tv_score_layout = (LinearLayout) view.findViewById(R.id.tv_score_layout);
        tv_useful_score_layout = (LinearLayout) view.findViewById(R.id.tv_useful_score_layout);
        ratingBar = (AppCompatRatingBar) view.findViewById(R.id.ratingBar);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout1);
        view_pager = (NoScrollViewPager) view.findViewById(R.id.view_pager1);

        fragments = new ArrayList<>();
        typeList = new ArrayList<>();
        adapter = new MyTaskPagerAdapter(getChildFragmentManager(), fragments, typeList);
        // With autoRefresh true the TabLayout rebuilds its tabs from the adapter whenever the
        // adapter changes or signals a data change, which discards any custom tab views set
        // earlier.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view give a null root, so the ViewHolder leaves
                // tab_item_text null and the check below skips styling.
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    // Both selected and unselected tabs use white text; only the selected state
                    // and the fake bold differ.
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Any exception in the body is only logged, and everything after the failing step is skipped.
     * For example, a level title of "2.5" makes Integer.parseInt throw, so no score request is
     * sent and no tabs are built.
     */
    private void initData() {
        try {
            Gson gson = new Gson();
            if ("1".equals(mParam1)) {
                if (!TextUtils.isEmpty(mParam3)) {
                    VolunteerInfoBean infoBean = gson.fromJson(mParam3, new TypeToken<VolunteerInfoBean>() {
                    }.getType());

                    if (infoBean != null) {
                        tv_name.setText(infoBean.getVolunteerName());
                        // A level title of "3" sets rating 3 and three stars and shows the bar;
                        // "0" or an empty title hides it.
                        if (!StringUtils.isEmpty(infoBean.getLevelTitle()) && Integer.parseInt(infoBean.getLevelTitle()) >= 1) {
                            ratingBar.setRating(Float.parseFloat(infoBean.getLevelTitle()));
                            // The star count is set equal to the rating, so every star shown is
                            // filled.
                            ratingBar.setNumStars(Integer.parseInt(infoBean.getLevelTitle()));
                            ratingBar.setVisibility(View.VISIBLE);
                        } else {
                            ratingBar.setVisibility(View.GONE);
                        }
                        tv_time.setText(infoBean.getServiceTime() + "小时");
                    } else {
                        tv_name.setText(LoginKeyUtil.getBizUserName());
                        tv_time.setText("0小时");
                    }
                } else {
                    tv_name.setText(LoginKeyUtil.getBizUserName());
                    tv_time.setText("0小时");
                }
                // The photo is loaded only when the profile's user id matches the logged-in user;
                // otherwise img_photo keeps its layout default.
                if (mParam4.equals(LoginKeyUtil.getBizUserId())) {
                    GlideUtil.with(LoginKeyUtil.getUserPhoto(), img_photo);
                }

                tv_score_layout.setVisibility(View.VISIBLE);
                // Only when the area id is "17" are the usable-score row and the explain icon
                // shown and the score title made clickable.
                if(HttpRequest.getAreaId().equals("17")){
                    tv_useful_score_layout.setVisibility(View.VISIBLE);
                    tv_score_explain.setVisibility(View.VISIBLE);
                    tv_score_title_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the explanation with the child fragment manager under a fixed
                            // tag.
                            VolunteerScoreExplainFragment.newInstance().show(getChildFragmentManager(), "VolunteerScoreExplainFragment");
                        }
                    });
                } else {
                    tv_useful_score_layout.setVisibility(View.GONE);
                    tv_score_explain.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(mParam3)) {
                    VolunteerGroupInfoBean infoBean = gson.fromJson(mParam3, new TypeToken<VolunteerGroupInfoBean>() {
                    }.getType());
                    if (infoBean != null) {
                        tv_name.setText(infoBean.getName());
                        tv_time.setText(infoBean.getTeamServiceTime() + "小时");
                        GlideUtil.with(infoBean.getTeamLogo(), img_photo);
                    } else {
                        tv_name.setText(LoginKeyUtil.getBizUserName());
                        tv_time.setText("0小时");
                        GlideUtil.with(LoginKeyUtil.getUserPhoto(), img_photo);
                    }
                } else {
                    tv_name.setText(LoginKeyUtil.getBizUserName());
                    tv_time.setText("0小时");
                    GlideUtil.with(LoginKeyUtil.getUserPhoto(), img_photo);
                }
                // Team profiles hide both score rows; the score request below still runs and fills
                // the hidden text views.
                tv_score_layout.setVisibility(View.GONE);
                tv_useful_score_layout.setVisibility(View.GONE);
            }

            HashMap<String, String> map = new HashMap<>();
            // The individual view requests the profile owner's scores (mParam4). The team view, or
            // an empty mParam4, uses the logged-in user's id.
            map.put("appId", "1".equals(mParam1) && !TextUtils.isEmpty(mParam4) ? mParam4 : LoginKeyUtil.getBizUserId());
            // The callback runs after the request completes, so the score text views are filled
            // later than the rest of the header.
            httpProxy.getUserTotalScore(map, new ResponsStringData() {
                @Override
                public void success(String result) {
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            // Expects a body shaped like {"data":{"UseScore":…,"AllScore":…}}. A
                            // missing "data" object throws, and the catch below sets both scores
                            // to "0". Missing keys give empty strings, so the view shows only "分".
                            JSONObject object = new JSONObject(result);
                            JSONObject data = object.getJSONObject("data");
                            String UseScore = data.optString("UseScore");
                            String AllScore = data.optString("AllScore");
                            String s = UseScore + "分";
                            SpannableString spannableString = new SpannableString(s);
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                            // The span covers only the trailing 分; for "120分" (length 4) the range
                            // is [3,4), which draws that character at 80% size.
                            spannableString.setSpan(sizeSpan, s.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_useful_score.setText(spannableString);
                            s = AllScore + "分";
                            spannableString = new SpannableString(s);
                            sizeSpan = new RelativeSizeSpan(0.8f);
                            spannableString.setSpan(sizeSpan, s.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_score.setText(spannableString);
                        }
                    } catch (Exception e) {
                        tv_score.setText("0");
                        tv_useful_score.setText("0");
                    }
                }

                @Override
                public void failure(String result) {
                    // On failure only the total score is reset; the usable score keeps whatever
                    // text it had.
                    tv_score.setText("0");
                }
            });

            MyTaskBean bean = new MyTaskBean();
            bean.setName("接收的任务");
            // The id becomes "1" when the volunteer power is "1", and the team-power check below
            // overwrites it with "2" when that power is also "1"; with neither, setId is never
            // called.
            if (!StringUtils.isEmpty(LoginKeyUtil.getVolunteerPower()) && "1".equals(LoginKeyUtil.getVolunteerPower())) {
                bean.setId("1");
            }
            if (!StringUtils.isEmpty(LoginKeyUtil.getVolunteerTeamPower()) && "1".equals(LoginKeyUtil.getVolunteerTeamPower())) {
                bean.setId("2");
            }
            typeList.add(bean);

            bean = new MyTaskBean();
            bean.setName("发布的任务");
            if (!StringUtils.isEmpty(LoginKeyUtil.getVolunteerPower()) && "1".equals(LoginKeyUtil.getVolunteerPower())) {
                bean.setId("1");
            }
            if (!StringUtils.isEmpty(LoginKeyUtil.getVolunteerTeamPower()) && "1".equals(LoginKeyUtil.getVolunteerTeamPower())) {
                bean.setId("2");
            }
            typeList.add(bean);

            //组织没有“我所在的团队”
            if ("1".equals(mParam1)) {
                // Id "3" is what initColoumFragment uses to build the joined-team page instead of
                // a task list.
                bean = new MyTaskBean();
                bean.setName("我所在的团队");
                bean.setId("3");
                typeList.add(bean);
            }

            initColoumFragment(typeList);
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
    }

    /**
     * Fragments are added in typeList order, so page i always belongs to tab i. MyTaskFragment
     * receives the profile type, the tab name and the profile user id.
     */
    private void initColoumFragment(ArrayList<MyTaskBean> typeList) {
        fragments.clear();
        for (MyTaskBean bean : typeList) {
            if (TextUtils.equals(bean.getId(), "3")) {
                Fragment addCoulmFragment = MyJoinedTeamFragment.newInstance();
                fragments.add(addCoulmFragment);
            } else {
                Fragment addCoulmFragment = MyTaskFragment.newInstance(mParam1, bean.getName(), mParam4);
                fragments.add(addCoulmFragment);
            }
        }
        // Because of autoRefresh, this call repopulates the tabs, so the custom views below must
        // be set after it and not before.
        adapter.notifyDataSetChanged();
        if (tab_layout.getTabCount() > 1) {
            // Tab 0 is selected 100 ms later, after the tabs have been rebuilt, so the first page
            // and tab end up selected.
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 延迟选中页卡对应的页卡标签
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }
        // Assumes the TabLayout now has one tab per typeList entry, because getTabAt(i) is
        // dereferenced without a check.
        for (int i = 0; i < typeList.size(); i++) {
            final TabLayout.Tab currentTab = tab_layout.getTabAt(i);
            currentTab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(currentTab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(typeList.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.white));
            // The first tab is styled as selected up front, matching the pager's starting page
            // before the delayed select runs.
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * Forwards the URI to the host only while a listener is attached; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface; otherwise it
        // stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the former host.
        mListener = null;
    }

    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Wraps a tab's custom view; a null root leaves tab_item_text null, which the tab listener
     * checks before styling.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View rootView) {
            if (rootView != null) {
                this.tab_item_text = (TextView) rootView.findViewById(R.id.tab_item_text);
            }
        }
    }
}
