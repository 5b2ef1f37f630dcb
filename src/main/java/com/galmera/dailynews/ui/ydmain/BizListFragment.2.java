package com.galmera.dailynews.ui.ydmain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TopNewRowBean;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class BizListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface, BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    private CommonPresenter commonPresenter;
    private BizListFragmentPresenter bizPresenter;
    /**
     * 频道名
     */
    private String mParam1;
    /**
     * 频道id
     */
    private String columId;

    private String parentId;

    private List<Rows> listRows;
    private PullToRefreshRecyclerView recyclerView;
    private BannerRow bannerRow;//焦点图
    private TopNewRowBean topNewRowBean;
    private ListAdapter adapter;

    private List<HomeMultiItemEntity> homeNews;

    private List<HomeMultiItemEntity> homeRows;
    private List<HomeMultiItemEntity> practiceList;

    private Colum mParam;
    private String tagId;
    private boolean model;//页面类型
    private String mannerId;
    private String tabId;
    private String banner;
    private String showWeather;

    private boolean isFullscreen;

    private String infoButton;
    private String serviceButton;
    public int oldPosition = -1;
    private String columName;

    private List<String> popupMenuItemList = new ArrayList<>();

    public MyHandler myHandler = null;

    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Like-state messages are applied only on the channel named "关注". Other
                    // channels ignore what 1000 carries.
                    if ("关注".equals(mParam1)) {
                        String id = (String) msg.obj;
                        if (!"".equals(id) && adapter != null) {
                            // Every row with a matching id is updated, not just the first. The
                            // cast to Rows assumes every entry in homeNews on this channel is a
                            // Rows.
                            for (int i = 0; i < homeNews.size(); i++) {
                                if (((Rows) homeNews.get(i)).getId().equals(id)) {
                                    // arg1 carries the like state and arg2 carries the new like
                                    // count.
                                    int isAgreeByMe = msg.arg1;
                                    int agreeWithCount = msg.arg2;
                                    ((Rows) homeNews.get(i)).setIsAgreeByMe(isAgreeByMe);
                                    ((Rows) homeNews.get(i)).getContentBehavior().setAgreeWithCount(agreeWithCount);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void tipsPopShow() {
        bizPresenter.tipsPopShow(getActivity(), mParam.getId(), recyclerView);
    }

    SuperPlayerModel playerModel;
    uiSuperPlayerView super_player;

    @Override
    public void setSuperPlayer(uiSuperPlayerView v, Rows bean, int oldPosition) {
        // The previous player is reset before any new view is taken over, even when v is null. A
        // null v leaves the field pointing at the player that was just reset.
        if (this.super_player != null) {
            this.super_player.resetPlayer();
        }

        if (v != null) {
            this.super_player = v;
            // Position -1 means no row has held the player yet. In that case there is no previous
            // row to update.
            if (this.oldPosition != -1) {
                if (this.oldPosition != oldPosition && this.adapter.getItem(this.oldPosition) instanceof Rows) {
                    ((Rows) this.adapter.getItem(this.oldPosition)).setSuperPlayer("1");
                    adapter.notifyItemChanged(this.oldPosition);
                } else {
                    ((Rows) this.adapter.getItem(this.oldPosition)).setSuperPlayer("2");
                }

                // Whatever branch ran above, the old row's player flag is cleared to "" when that
                // row is a Rows. The "1" or "2" set just before is overwritten before any later
                // bind can read it, except through the notifyItemChanged already queued.
                if (this.adapter.getItem(this.oldPosition) instanceof Rows) {
                    ((Rows) this.adapter.getItem(this.oldPosition)).setSuperPlayer("");
                }
            }

            // The new position is recorded only when a view was supplied. After a call with a null
            // view, the next call still treats the earlier row as the old one.
            this.oldPosition = oldPosition;

        }

    }

    @Override
    public void volunteerFollow(String isFollow, int pos, int childPos) {
        // Both indexes are range-checked before use, so a stale position from the adapter is
        // ignored rather than throwing.
        if (homeNews.size() > pos && homeNews.get(pos) instanceof CivilizationPracticeVolunteerBean) {
            if (((CivilizationPracticeVolunteerBean) homeNews.get(pos)).getBeanList().size() > childPos) {
                ((CivilizationPracticeVolunteerBean) ((CivilizationPracticeVolunteerBean) homeNews.get(pos)).getBeanList().get(childPos)).setFollowByMe(isFollow);
            }
        }
    }

    public void setFullscreen(uiSuperPlayerView v, final Rows bean, int oldPosition) {
        super_player = v;
        isFullscreen = true;
        Log.e("isFullscreen", "isFullscreen");
        // 全屏播放
        float  veuosTime = 0;
        // When the inline player already has a model, that model and its current playback time are
        // handed over, so fullscreen resumes there. Otherwise a fresh model is built from the row
        // and starts at 0.
        if (v!=null&&v.getModelV3()!=null){
            playerModel = v.getModelV3();
            veuosTime = super_player.getCurrentPlaybackTime();
        }else{
             playerModel = new SuperPlayerModel();
            playerModel.title = bean.getTitle();
            playerModel.url = bean.getTitleFilePath();

        }
        // The inline player is released and reset before the fullscreen screen opens. Because of
        // this, the two players never hold the stream at the same time.
        super_player.release();
        super_player.resetPlayer();
        FullscreenActivity.getInstance(getActivity(), veuosTime, playerModel, bean, model);

    }

    /**
     * Ten positional strings are stored as "param1" to "param10". onCreate only reads "param", so
     * a fragment built this way leaves mParam null.
     */
    public static BizListFragment newInstance(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
        BizListFragment fragment = new BizListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        args.putString("param5", param5);
        args.putString("param6", param6);
        args.putString("param7", param7);
        args.putString("param8", param8);
        args.putString("param9", param9);
        args.putString("param10", param10);
        fragment.setArguments(args);
        return fragment;
    }

    public static BizListFragment newInstance(Colum colum) {
        Log.d(
                "mylog", "bizlistfragment colum"+colum
        );
        BizListFragment fragment = new BizListFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", colum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam = (Colum) getArguments().getSerializable("param");

            if (mParam != null) {
                // A non-empty CSS template name switches the page type. The same flag is passed to
                // the fullscreen player.
                model = !StringUtils.isEmpty(mParam.getCssTemplateName());
                mParam1 = mParam.getName();
                columId = mParam.getId();
                parentId = mParam.getParentId();
                tabId = mParam.getColumTab();
                mannerId = mParam.getMannerId();
                // A null or empty banner becomes "", otherwise the banner object is serialized
                // back to JSON text, so later code only has to test for an empty string.
                // infoButton and serviceButton below follow the same rule.
                banner = StringUtils.isEmpty(mParam.getBanner() == null ? "" : (mParam.getBanner() + "")) ? "" : (new Gson().toJson(mParam.getBanner()));
                infoButton =  StringUtils.isEmpty(mParam.getInfoButton() == null ? "" : (mParam.getInfoButton() + "")) ? "" : (new Gson().toJson(mParam.getInfoButton()));
                serviceButton = StringUtils.isEmpty(mParam.getServiceButton() == null ? "" : (mParam.getServiceButton() + "")) ? "" : (new Gson().toJson(mParam.getServiceButton()));
                columName = mParam.getName();
                showWeather = mParam.getShowWeather();
                tagId = mParam.getOriginalTagId();
                Log.i("aaaaa", "columId = " + columId + " ,tabId========= =   " + tabId + "mParam1" + mParam1 + "banner" + banner);
            }
        }

        popupMenuItemList.add("撤稿");


        commonPresenter = new CommonPresenter(getActivity());
        bizPresenter = new BizListFragmentPresenter(this);
        listRows = new ArrayList<>();
        bannerRow = new BannerRow();
        topNewRowBean = new TopNewRowBean();

        myHandler = new MyHandler();

        // The cache key is tabId + columId + 1; the int 1 is appended as the character "1" after
        // two strings, so tabId "a" and columId "7" give "a71". Null fields are appended as "null"
        // rather than skipped.
        String cache = CacheManager.getInstance().readNewByPageFlag(tabId + columId + 1);
        String cms = CacheManager.getInstance().readNewByPageFlag(tabId + columId + "smallService");//小功能的数据
        SmallServiceEntity smallService = new Gson().fromJson(cms, new TypeToken<SmallServiceEntity>() {
        }.getType());
        RootNew rn = new Gson().fromJson(cache, RootNew.class);

        practiceList = new ArrayList<>();
        homeNews = new ArrayList<>();
        homeRows = new ArrayList<>();

        // Cached rows are preloaded only when a mannerId is set and it is none of "31" to "34".
        // For those four values homeNews starts empty even if a cache entry exists.
        if (rn != null && !StringUtils.isEmpty(mannerId)) {
            if (!StringUtils.equalsIgnoreCase("31", mannerId)
                    && !StringUtils.equalsIgnoreCase("32", mannerId)
                    && !StringUtils.equalsIgnoreCase("33", mannerId)
                    && !StringUtils.equalsIgnoreCase("34", mannerId)) {
                // rn.getData() is not null-checked here, so a cached root with no data object
                // throws at this line.
                homeNews.addAll(rn.getData().getRows());
            }
        }

    }

    private void getColums() {
        ResponsStringData responsStringData = new ResponsStringData() {

            @Override
            public void success(String data) {
                try {
                    // The banner is rebuilt from the freshly fetched column rather than the cached
                    // mParam. Any exception, including a null adapter or a detached activity, is
                    // caught and only logged.
                    final Colum colum = new Gson().fromJson(data, Colum.class);
                    BannerRow bannerRow = new BannerRow();
                    String banner = StringUtils.isEmpty(colum.getBanner() == null ? "" : (colum.getBanner() + "")) ? "" : (new Gson().toJson(colum.getBanner()));
                    if (!StringUtils.isEmpty(banner)) {
                        ArrayList<ColumBean> temp = new Gson().fromJson(banner, new TypeToken<ArrayList<ColumBean>>() {
                        }.getType());
                        for (ColumBean b : temp) {
                            Rows r = new Rows();
                            r.setTitleFilePath(b.getImgUrl());
                            r.setTitle(b.getBtnName());
                            bannerRow.getList().add(r);
                        }
                    }

                    View headerView = View.inflate(getActivity(), R.layout.item_main_home_list_banner, null);//head
                    Banner banner_head_icon = headerView.findViewById(R.id.banner);//轮播
                    TextView bannerTitle = headerView.findViewById(R.id.txt_title);
                    TextView localNewsTitle = headerView.findViewById(R.id.tv_title);
                    View localNewsView = headerView.findViewById(R.id.line);

                    fillItem13(banner_head_icon, bannerTitle, localNewsTitle, localNewsView, bannerRow);
                    // Existing headers are removed first, so repeated fetches never stack more
                    // than one banner header.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(headerView);


                } catch (Exception e) {
                    Logger.e("Exception", e.getMessage());
                }

            }

            @Override
            public void failure(String errorMsg) {

            }

        };

        HashMap<String, String> map = new HashMap<>();
        map.put("id", columId);

        new HttpProxy().getColums(map, responsStringData);
    }

    private void fillItem13(final Banner banner, final TextView bannerTitle, final TextView localNewsTitle, final View localNewsView, BannerRow itemBannerEntity) {
        final List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        List<String> imageTitles = new ArrayList<>();//轮播标题

        // With no entries the banner is hidden and not started. Nothing here makes it visible
        // again on a later fill.
        if (itemBannerEntity.getList() == null || itemBannerEntity.getList().size() == 0) {
            banner.setVisibility(View.GONE);//没图片，轮播隐藏
            return;
        }

        for (int i = 0; i < itemBannerEntity.getList().size(); i++) {
            // The banner's own titles are all blank. The visible title is set on localNewsTitle
            // when a page is selected.
            imageTitles.add("");
            // An entry without an image still takes a slot, with an empty url and title. This
            // keeps page positions aligned with the entry list for the title lookup on page
            // change.
            if (!TextUtils.isEmpty(((Rows) itemBannerEntity.getList().get(i)).getTitleFilePath())) {
                titles.add(((Rows) itemBannerEntity.getList().get(i)).getTitle());
                String icon;
                if (StringUtils.isEmpty(((Rows) itemBannerEntity.getList().get(i)).getVideoCover()))
                    icon = ((Rows) itemBannerEntity.getList().get(i)).getTitleFilePath();
                else icon = ((Rows) itemBannerEntity.getList().get(i)).getVideoCover();
                // Only the first of several comma-separated urls is shown. For example,
                // "a.jpg,b.jpg" shows "a.jpg".
                if (icon.contains(","))
                    images.add(icon.split(",")[0]);
                else
                    images.add(icon);
            } else {
                images.add("");
                titles.add("");
            }
        }
        if (images.size() == 0 || titles.size() == 0) return;
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoaderList());
        //设置图片网址或地址的集合
        banner.setImages(images);
        //设置轮播要显示的标题和图片对应（如果不传默认不显示标题）
        banner.setBannerTitles(imageTitles);
        //设置轮播动画
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器样式
        banner.setBannerStyle(1);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(7);
        banner.start();
        //设置图片点击事件，下标是从0开始
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position past the end of the title list is ignored rather than throwing.
                if (titles.size() > position) {
                    localNewsTitle.setText(titles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biz_list, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
