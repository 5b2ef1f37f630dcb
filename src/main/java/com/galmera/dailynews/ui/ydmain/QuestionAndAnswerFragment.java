/*
 * Builds a question-and-answer column screen from a Colum passed in the arguments. The screen has
 * a header with an image banner, an info link, up to three service buttons and a login prompt,
 * above a TabLayout and ViewPager of BizListFragment pages. onCreate reads the arguments and
 * onViewCreated binds the views. initData then turns the column's banner, info and service data
 * into ColumBean lists and wires them, and initColoumFragment builds one tab per Colum query.
 * Banner and service clicks go through startIntent, which routes on each entry's type and target,
 * and onResume redraws the avatar and name line from the current login state.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.baoliao.BaoLiaoListActivity;
import com.galmera.dailynews.question.MineQuestionActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BizListFragment but inflates its own layout, and hosts child BizListFragment pages, one
 * per tab, in a ViewPager.
 */
public class QuestionAndAnswerFragment extends BizListFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM = "param";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * The column this screen describes, read from ARG_PARAM. onViewCreated, startIntent and
     * onResume dereference it directly, so the view setup expects the fragment to be built with
     * newInstance(Colum).
     */
    private Colum mParam;
    private OnFragmentInteractionListener mListener;

    private CircleImageView icon_head;
    private TextView txt_name;
    private TextView txt_xuzhi;
    private Banner banner;
    /**
     * JSON forms of the column's banner, info-button and service-button data, or an empty string
     * when the source is null or its toString is empty; initData parses them back as ColumBean
     * lists.
     */
    private String headBanner;
    private String infoButton;
    private String serviceButton;
    private LinearLayout ll_username;
    private LinearLayout ll_blheader;
    private LinearLayout ll_serviceBtn;
    /**
     * Set by initData when a non-empty service or banner list is found; together they decide
     * whether the ll_blheader header row is shown.
     */
    private boolean isService;
    private boolean isBanner;
    private ImageView img_one;
    private ImageView img_two;
    private ImageView img_three;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_three;
    private View view_two;
    private View view_three;

    private BizPagerAdapter adapter;
    /**
     * When true, a second "最新回复" tab is added and the tab strip is visible; when false only the
     * first tab exists and the TabLayout is hidden.
     */
    private boolean isShow;
    private TabLayout tabLayout;
    /**
     * Shared with the adapter: initColoumFragment refills this same list in place and then
     * notifies the adapter, so the adapter sees the pages without being rebuilt.
     */
    private ArrayList<BizListFragment> fragments;
    private ViewPager viewPager;
    /**
     * Reused by each tab styling pass; it wraps whichever tab custom view was handled last.
     */
    ViewHolder holder;

    public QuestionAndAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param Parameter 1.
     * @return A new instance of fragment QuestionAndAnswerFragment.
     */
    public static QuestionAndAnswerFragment newInstance(Colum param) {
        // Packs the Colum as a Serializable under ARG_PARAM so it is kept with the fragment's
        // arguments and read back in onCreate.
        QuestionAndAnswerFragment fragment = new QuestionAndAnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuestionAndAnswerFragment.
     */
    public static QuestionAndAnswerFragment newInstance(String param1, String param2) {
        // Stores two plain strings and sets no ARG_PARAM, so mParam stays null on this path while
        // the view setup copies fields from mParam.
        QuestionAndAnswerFragment fragment = new QuestionAndAnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read on its own; a key the chosen factory did not set yields null for that
        // field.
        if (getArguments() != null) {
            mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_and_answer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All views are bound before initData runs, because initData sets visibility, text and
        // listeners on them.
        banner = view.findViewById(R.id.banner);

        icon_head = view.findViewById(R.id.icon_head);
        txt_name = view.findViewById(R.id.txt_name);
        txt_xuzhi = view.findViewById(R.id.txt_xuzhi);
        ll_username = view.findViewById(R.id.ll_username);
        ll_blheader = view.findViewById(R.id.ll_blheader);

        ll_one = view.findViewById(R.id.ll_one);
        ll_two = view.findViewById(R.id.ll_two);
        ll_three = view.findViewById(R.id.ll_three);
        ll_serviceBtn = view.findViewById(R.id.ll_serviceBtn);
        img_one = view.findViewById(R.id.img_one);
        img_two = view.findViewById(R.id.img_two);
        img_three = view.findViewById(R.id.img_three);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        view_two = view.findViewById(R.id.view_two);
        view_three = view.findViewById(R.id.view_three);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        // Runs before the tabs are built, so the header reflects the column's banner, info and
        // service data first.
        initData();

        fragments = new ArrayList<>();
        ArrayList<Colum> columBeen = new ArrayList<>();

        // Both tab queries copy the same id, manner id, column name and column id from mParam and
        // differ only in name and question name, which each child BizListFragment receives through
        // newInstance.
        Colum query1 = new Colum();
        query1.setName("最新主题");
        query1.setQuestionName("最新主题");
        query1.setId(mParam.getId());
        query1.setMannerId(mParam.getMannerId());
        query1.setColumnName(mParam.getColumnName());
        query1.setColumnId(mParam.getColumnId());

        Colum query2 = new Colum();
        query2.setName("最新回复");
        query2.setQuestionName("最新回复");
        query2.setId(mParam.getId());
        query2.setMannerId(mParam.getMannerId());
        query2.setColumnName(mParam.getColumnName());
        query2.setColumnId(mParam.getColumnId());

        columBeen.add(query1);
        // With isShow false, columBeen holds one entry, so the pager gets a single page.
        if (isShow) {
            columBeen.add(query2);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // The adapter gets the still-empty fragments list plus the tab queries; initColoumFragment
        // fills that list afterwards.
        adapter = new BizPagerAdapter(getChildFragmentManager(), fragments, columBeen);
        // Linking with autoRefresh true makes the TabLayout rebuild its tabs when the adapter is
        // set and whenever it reports a data change, which gives initColoumFragment tabs to
        // customise.
        tabLayout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(adapter);
        initColoumFragment(columBeen);

        //应添加个item选择的监听事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Styles a tab as selected: 18px dimension, fake bold and the select colour.
            // ViewHolder leaves its text null when the tab has no custom view, hence the null
            // check.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            // Reverses the selected styling: 16px dimension, normal weight and the normal tab
            // colour.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Each of the three data blocks is serialised to JSON with Gson and parsed back as
     * ArrayList<ColumBean>, turning whatever object the getter returns into ColumBean entries. An
     * absent block, an empty one or an empty list hides its views.
     */
    private void initData() {
        if (mParam != null) {
            // A null getter becomes an empty string, so StringUtils.isEmpty treats a missing block
            // the same as one whose toString is empty.
            headBanner = StringUtils.isEmpty(mParam.getBanner() != null ? mParam.getBanner().toString() : "") ? "" : new Gson().toJson(mParam.getBanner());
            infoButton = StringUtils.isEmpty(mParam.getInfoButton() != null ? mParam.getInfoButton().toString() : "") ? "" : new Gson().toJson(mParam.getInfoButton());
            serviceButton = StringUtils.isEmpty(mParam.getServiceButton() != null ? mParam.getServiceButton().toString() : "") ? "" : new Gson().toJson(mParam.getServiceButton());

            Gson gson = new Gson();

            if (!StringUtils.isEmpty(headBanner)) {
                final ArrayList<ColumBean> bannerBean = gson.fromJson(headBanner,
                        new TypeToken<ArrayList<ColumBean>>() {
                        }.getType());
                if (null != bannerBean && bannerBean.size() > 0) {
                    isBanner = true;
                    // Only image URLs are collected; titles stays empty, so the banner gets an
                    // empty title list.
                    List<String> images = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < bannerBean.size(); i++) {
                        images.add(bannerBean.get(i).getImgUrl());
                    }
                    banner.setVisibility(View.VISIBLE);
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setImages(images);
                    banner.setBannerTitles(titles);
                    //设置banner动画效果
                    banner.setBannerAnimation(Transformer.Default);
                    //设置banner样式
                    banner.setBannerStyle(1);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(7);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                    banner.setVisibility(View.VISIBLE);
                    // The listener captures bannerBean, so the slide at position N routes
                    // bannerBean.get(N) through startIntent; a tap on the second slide opens entry
                    // 1.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            startIntent(bannerBean.get(position), "");
                        }
                    });
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
            } else {
                banner.setVisibility(View.GONE);
            }

            // The info link is hidden unless the info block parses to at least one entry.
            if (!StringUtils.isEmpty(infoButton)) {
                final ArrayList<ColumBean> infoBean = gson.fromJson(infoButton,
                        new TypeToken<ArrayList<ColumBean>>() {
                        }.getType());
                // Only the first entry is used: its btnName becomes the link text, and its target,
                // btnName and remarks decide the click.
                if (null != infoBean && infoBean.size() > 0) {
                    txt_xuzhi.setVisibility(View.VISIBLE);
                    txt_xuzhi.setText(infoBean.get(0).getBtnName());

                    txt_xuzhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A target or button name equal to "我的问答" or "我的发稿" opens
                            // MineQuestionActivity; any other entry opens the screen started by
                            // starWenZhengXuZhiActivity with its remarks and button name.
                            if ("我的问答".equals(infoBean.get(0).getTarget()) || "我的问答".equals(infoBean.get(0).getBtnName()) || "我的发稿".equals(infoBean.get(0).getTarget()) || "我的发稿".equals(infoBean.get(0).getBtnName())) {
                                MineQuestionActivity.getInstance(getActivity());
                            } else {
                                UiNavigateUtil.starWenZhengXuZhiActivity(getActivity(), infoBean.get(0).getRemarks(), infoBean.get(0).getBtnName());
                            }
                        }
                    });
                } else {
                    txt_xuzhi.setVisibility(View.GONE);
                }
            } else {
                txt_xuzhi.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(serviceButton)) {
                final ArrayList<ColumBean> serviceBean = gson.fromJson(serviceButton,
                        new TypeToken<ArrayList<ColumBean>>() {
                        }.getType());
                // Up to three entries are shown, one per fixed slot; entries past the third are
                // ignored.
                if (null != serviceBean && serviceBean.size() > 0) {
                    isService = true;
                    ll_serviceBtn.setVisibility(View.VISIBLE);
                    ll_username.setVisibility(View.VISIBLE);
                    // Each size check runs in turn, and later ones overwrite the separator state.
                    // With one entry both separators are gone, with two only view_two shows, and
                    // with three both show; for example, a list of two shows ll_one and ll_two and
                    // hides view_three.
                    if (1 <= serviceBean.size()) {
                        ll_one.setVisibility(View.VISIBLE);
                        GlideUtil.with(serviceBean.get(0).getImgUrl(), img_one);
                        tv_one.setText(serviceBean.get(0).getBtnName());
                        view_two.setVisibility(View.GONE);
                        view_three.setVisibility(View.GONE);

                        ll_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Service buttons need a login; a logged-out tap opens the user
                                // center instead of the entry's target.
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startUserCenterActivity(getActivity());
                                } else {
                                    startIntent(serviceBean.get(0), "");
                                }
                            }
                        });
                    }
                    if (serviceBean.size() >= 2) {
                        ll_two.setVisibility(View.VISIBLE);
                        GlideUtil.with(serviceBean.get(1).getImgUrl(), img_two);
                        tv_two.setText(serviceBean.get(1).getBtnName());
                        view_two.setVisibility(View.VISIBLE);
                        view_three.setVisibility(View.GONE);

                        ll_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startUserCenterActivity(getActivity());
                                } else {
                                    startIntent(serviceBean.get(1), "");
                                }
                            }
                        });
                    }
                    if (serviceBean.size() >= 3) {
                        ll_three.setVisibility(View.VISIBLE);
                        GlideUtil.with(serviceBean.get(2).getImgUrl(), img_three);
                        tv_three.setText(serviceBean.get(2).getBtnName());
                        view_two.setVisibility(View.VISIBLE);
                        view_three.setVisibility(View.VISIBLE);
                        ll_three.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startUserCenterActivity(getActivity());
                                } else {
                                    startIntent(serviceBean.get(2), "");
                                }
                            }
                        });
                    }

                } else {
                    ll_serviceBtn.setVisibility(View.GONE);
                    ll_username.setVisibility(View.GONE);
                }
            } else {
                ll_serviceBtn.setVisibility(View.GONE);
                ll_username.setVisibility(View.GONE);
            }

            // The name line acts only when logged out, opening the user center; when logged in a
            // tap does nothing.
            txt_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginKeyUtil.isLogin()) {
                        UiNavigateUtil.startUserCenterActivity(getActivity());
                    }
                }
            });

            // The avatar opens the author page for the current user only when logged in; onResume
            // keeps it invisible otherwise.
            icon_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginKeyUtil.isLogin()) {
                        UiNavigateUtil.startAuthorActivity(getActivity(), LoginKeyUtil.getBizUserId(), LoginKeyUtil.getUserName());
                    }
                }
            });

            // The header row appears when at least one banner slide or service button exists; the
            // info link alone does not show it.
            if (isService || isBanner) {
                ll_blheader.setVisibility(View.VISIBLE);
            } else {
                ll_blheader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the pages with one BizListFragment per Colum and notifies the adapter, so the
     * linked TabLayout rebuilds its tabs before the loop below reads them by index.
     */
    private void initColoumFragment(ArrayList<Colum> columBeen) {
        fragments.clear();
        for (Colum colum : columBeen) {
            BizListFragment answerFragment = BizListFragment.newInstance(colum);
            fragments.add(answerFragment);
        }
        adapter.notifyDataSetChanged();

        // With two or more tabs, the second tab is selected after a 100 ms post. The post runs
        // after the custom views below are set, so the selection listener can restyle them; with
        // two tabs, tab 1 turns 18px bold and tab 0 returns to 16px.
        if (tabLayout.getTabCount() > 1) {
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(1).select();
                }
            }, 100);
        }

        // getTabAt(i) relies on notifyDataSetChanged having made one tab per entry in columBeen.
        // Each tab gets the custom title layout; index 0 starts in the selected style and the rest
        // in the normal style.
        for (int i = 0; i < columBeen.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(columBeen.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_18px));
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_16px));
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * A non-empty id overrides the entry's own id; every call in this class passes "", so
     * colum.getId() is used.
     */
    private void startIntent(ColumBean colum, String id) {
        try {
            // Entries of type "app" route by target, and their paramData is re-serialised with
            // Gson and parsed into the entity the target screen needs. A null type throws inside
            // the try, the catch drops it, and no screen opens.
            if (colum.getType().equals("app")) {
                // A null target opens the service screen, passing the button name in the target
                // position.
                if (colum.getTarget() == null) {
                    UiNavigateUtil.getServiceNameIntent(getActivity(),
                            colum.getBtnName(),
                            StringUtils.isEmpty(id) ? colum.getId() : id,
                            colum.getBtnName(),
                            mParam.getId(), "", "");
                } else if (colum.getTarget().equals("content_detail")) {
                    //文章详情页
                    String curData = colum.getParamData() != null ? new Gson().toJson(colum.getParamData()) : "";
                    // A null paramData gives an empty string, and the entry opens nothing; the
                    // same holds for the tag, column and topic branches.
                    if (!StringUtils.isEmpty(curData)) {
                        Rows rows = new Gson().fromJson(curData, new TypeToken<Rows>() {
                        }.getType());
                        rows.setModel(false);
                        UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                    }
                } else if (colum.getTarget().equals("tag_page")) {
                    //文章列表页
                    String curData = colum.getParamData() != null ? new Gson().toJson(colum.getParamData()) : "";
                    if (!StringUtils.isEmpty(curData)) {
                        TagEntity.TagBean tag = new Gson().fromJson(curData, new TypeToken<TagEntity.TagBean>() {
                        }.getType());
                        // The tag list screen receives the column id, the remarks as title, the
                        // tag id and the tag-to-column flag as extras.
                        Intent it = new Intent(getActivity(), TagListActivity.class);
                        it.putExtra("columnId", tag.getColumnId());
                        it.putExtra("title", tag.getRemarks());
                        it.putExtra("id", tag.getId());
                        it.putExtra("isTagToColumn", tag.getIsTagToColumn());
                        getActivity().startActivity(it);
                    }
                } else if (colum.getTarget().equals("column_page")) {
                    String curData = colum.getParamData() != null ? new Gson().toJson(colum.getParamData()) : "";
                    if (!StringUtils.isEmpty(curData)) {
                        Colum colum1 = new Gson().fromJson(curData, new TypeToken<Colum>() {
                        }.getType());
                        // The list screen takes the caller's id or the entry id, the button name,
                        // and the id parsed from paramData.
                        BaoLiaoListActivity.getInstance(getActivity(), StringUtils.isEmpty(id) ? colum.getId() : ("" + id), colum.getBtnName(), colum1.getId(), "");
                    }
                } else if (colum.getTarget().equals("topic_info")) {
                    String curData = colum.getParamData() != null ? new Gson().toJson(colum.getParamData()) : "";
                    if (!StringUtils.isEmpty(curData)) {
                        Rows rows = new Gson().fromJson(curData, new TypeToken<Rows>() {
                        }.getType());
                        // Topic entries open the special page with the parsed row's column id, id
                        // and title.
                        UiNavigateUtil.startSpecialHomeActivity(getActivity(), rows.getColumnId(), rows.getId(), rows.getTitle());
                    }
                } else {
                    // Any other target is passed through as the service name, with the column id
                    // from mParam.
                    UiNavigateUtil.getServiceNameIntent(getActivity(),
                            colum.getBtnName(),
                            StringUtils.isEmpty(id) ? colum.getId() : id,
                            colum.getTarget(),
                            mParam.getId(), "", "");
                }
            } else {
                // A non-empty type other than "app" opens a web page titled with the button name,
                // using the target as its address.
                if (!StringUtils.isEmpty(colum.getType())) {
                    UiNavigateUtil.startSimpleWebActivity(getActivity(), colum.getBtnName(), colum.getTarget());
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Runs on every resume, so a login or logout made in the user center shows up when the user
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (LoginKeyUtil.isLogin()) {
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), icon_head);
            icon_head.setVisibility(View.VISIBLE);

            // A logged-in user gets a 10px left margin on the name, next to the visible avatar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            layoutParams.setMargins(10, 0, 0, 0);
            txt_name.setLayoutParams(layoutParams);

            // The stored name is shown unless it is empty or the literal text "null", in which
            // case the line is blanked.
            if (!TextUtils.isEmpty(LoginKeyUtil.getUserName()) && !"null".equals(LoginKeyUtil.getUserName())) {
                txt_name.setText(LoginKeyUtil.getUserName());
            } else {
                txt_name.setText("");
            }
        } else {
            // INVISIBLE keeps the avatar's space in the layout, so the -30px margin pulls the
            // login prompt left over that space.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            layoutParams.setMargins(-30, 0, 0, 0);
            txt_name.setLayoutParams(layoutParams);

            // The prompt is "马上登陆,参与" followed by the column name.
            txt_name.setText("马上登陆,参与" + mParam.getName());
            icon_head.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Forwards the Uri to the host listener only when one is attached; onDetach clears it.
     */
    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Looks up the tab title text in a tab custom view; a null view leaves tab_item_text null.
     */
    class ViewHolder {

        TextView tab_item_text;

        ViewHolder(View v) {
            if (v != null) {
                this.tab_item_text = v.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Callback that passes a Uri from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
