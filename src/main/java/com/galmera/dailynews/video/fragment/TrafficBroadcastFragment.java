/*
 * Builds a traffic-broadcast tab for a news column: a carousel of live and replay programmes, an
 * image banner taken from the column's news rows, and paged grids of small-service shortcuts.
 * initView creates a TrafficPresenter and fires three requests, and each result comes back through
 * its own ITrafficView callback: loadNewsSuccess fills the image banner, loadTrafficBannnerSuccess
 * fills dataBeans and the carousel, and loadTrafficSmallSuccess builds the service grids.
 * dataBeans is the state shared between the carousel callback and the click handlers, which read
 * entries from it by position. Tapping a grid item opens a screen chosen from the entity's
 * location URL, keywords, WeChat id or authority type.
 */
package com.galmera.dailynews.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyLinearLayout;
import com.github.fastshape.MyTextView;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.NewHotListActivity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.video.MyLoader;
import com.galmera.dailynews.video.activity.TrafficPrePlayActivity;
import com.galmera.dailynews.video.activity.TrafficProgrammeActivity;
import com.galmera.dailynews.video.activity.TrafficZhiboActivity;
import com.galmera.dailynews.video.adapter.TrafficAdapter;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficSmallBean;
import com.galmera.dailynews.video.presenter.TrafficPresenter;
import com.galmera.dailynews.video.view.ITrafficView;
import com.galmera.dailynews.view.IndicatorView;
import com.galmera.dailynews.view.MyMzBannerView;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements ITrafficView so that TrafficPresenter can hand its results back to this fragment
 * through the success and fail callbacks below.
 */
public class TrafficBroadcastFragment extends BizListFragment implements ITrafficView {
  /**
   * Bundle key that newInstance writes the Colum under and onCreate reads it back from.
   */
  private static final String ARG_PARAM = "param";


  /**
   * Carousel whose pages come from dataBeans, so a click position indexes that same list.
   */
  @BindView(R.id.mZBannerView)
  MyMzBannerView mZBannerView;


  /**
   * A single indicator attached to two pagers: the carousel's pager in loadTrafficBannnerSuccess
   * and vp_news in fillItemNewsHead. Whichever callback runs last decides which pager it follows.
   */
  @BindView(R.id.viewPagerIndicator)
  ViewPagerIndicator viewPagerIndicator;

  /**
   * Visible only while carousel page 0 is selected. A tap opens the programme screen with position
   * 1.
   */
  @BindView(R.id.ll_listen)
  MyLinearLayout llListen;

  /**
   * Visible only while the last carousel page is selected. A tap opens the programme screen with
   * position 0.
   */
  @BindView(R.id.ll_all_menu)
  MyLinearLayout llAllMenu;


  /**
   * Auto-playing image banner filled from news rows whose fileType is 9103.
   */
  @BindView(R.id.img_bg)
  Banner imgBg;


  /**
   * Pager holding one RecyclerView grid for each group of three small services.
   */
  @BindView(R.id.vp_news)
  NestViewPager vp_news;



  /**
   * Header holding the service grids. It is hidden when the service list is null or empty.
   */
  @BindView(R.id.ll_head)
  LinearLayout ll_head;
  @BindView(R.id.iv_news)
  IndicatorView ivNews;



  /**
   * Column passed in through newInstance. Its id and live id drive every request and are added to
   * the service URLs.
   */
  private Colum mParam;
  /**
   * Created in initView. Its results arrive through the ITrafficView callbacks.
   */
  TrafficPresenter trafficPresenter;




  /**
   * initView dereferences mParam without a check, so the fragment has to be built here with a
   * non-null Colum to survive view creation.
   */
  public static TrafficBroadcastFragment newInstance(Colum param) {
    TrafficBroadcastFragment fragment = new TrafficBroadcastFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM, param);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments mParam stays null.
    if (getArguments() != null) {
      mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates without a parent and binds ButterKnife before returning, so the bound views exist
    // by the time onViewCreated calls initView.
    LayoutInflater mInflater = LayoutInflater.from(getActivity());
    View view = mInflater.inflate(R.layout.fragment_traffic_broadcast, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  private void initView() {
    Log.d("mylog","mParam.getColumnId()=="+mParam.getId());
    // The presenter needs this fragment as its view so that it can deliver results through the
    // callbacks.
    trafficPresenter = new TrafficPresenter(this);
    // Requests page 1 of the column's news, which arrives in loadNewsSuccess. The other two
    // requests feed the carousel and the service grids.
    trafficPresenter.loadNews(1,mParam.getId(),"");
    trafficPresenter.getLiveBanner(mParam.getLiveId());  //直播列表banner
    trafficPresenter.findRecommendSmall(mParam.getId());




    // The listener is registered before any data arrives. It reads dataBeans at click time, so the
    // swapped order made in loadTrafficBannnerSuccess applies.
    mZBannerView.setBannerPageClickListener(new MyMzBannerView.BannerPageClickListener() {
      @Override
      public void onPageClick(View view, int position) {
        // liveType 1 marks a live item, which goes to the live screen under the extra "data". Any
        // other value goes to the pre-play screen under its own bundle key.
        if (dataBeans.get(position).getLiveType() == 1) {
          //直播
          Intent intent = new Intent(getActivity(), TrafficZhiboActivity.class);
          intent.putExtra("data", dataBeans.get(position));
          startActivity(intent);


        } else {
          Intent intent = new Intent(getActivity(), TrafficPrePlayActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("dataFromTrafficBroadcastFragment", dataBeans.get(position));
          intent.putExtras(bundle);
          startActivity(intent);
        }
      }
    });


  }

  @OnClick({R.id.ll_listen, R.id.ll_all_menu})
  public void onViewClicked(View view) {
    // Both buttons look for the first entry with liveType 1 and differ only in the "position"
    // value they send: 1 here and 0 for the full menu.
    if (view.getId() == R.id.ll_listen) {
      // If dataBeans is empty or holds no live entry, the loop ends without starting anything and
      // the click has no effect.
      for (int i = 0; i < dataBeans.size(); i++) {
        if (dataBeans.get(i).getLiveType() == 1) {
          Intent intent = new Intent(getActivity(), TrafficProgrammeActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("data", dataBeans.get(i));
          bundle.putInt("position",1);
          intent.putExtras(bundle);
          startActivity(intent);
          return;
        }
      }
    }

    // Same search as above. The return inside each loop ensures at most one screen starts per
    // click.
    if (view.getId() == R.id.ll_all_menu) {

      for (int i = 0; i < dataBeans.size(); i++) {
        if (dataBeans.get(i).getLiveType() == 1) {
          Intent intent = new Intent(getActivity(), TrafficProgrammeActivity.class);

          Bundle bundle = new Bundle();
          bundle.putSerializable("data", dataBeans.get(i));
          bundle.putInt("position",0);
          intent.putExtras(bundle);
          startActivity(intent);
          return;
        }
      }
    }

  }



  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void loadNewsSuccess(RootNew rootNew) {
    // Scans every returned row. Only rows of fileType 9103 with a non-empty showList change the
    // banner, and each such row reconfigures and restarts the same banner.
    for (int i = 0; i <rootNew.getData().getRows().size() ; i++) {

      if (rootNew.getData().getRows().get(i).getFileType() == 9103) {
        Log.d("mylogx","9103");
        if (rootNew.getData().getRows().get(i).getShowList() !=null
                &&rootNew.getData().getRows().get(i).getShowList().size()>0) {
          List<String> images = new ArrayList<>();
          List<String> ids = new ArrayList<>();
          // Collects each show item's titleFilePath in list order. Three items give a banner of
          // three images in the same order.
          for (int j = 0; j <rootNew.getData().getRows().get(i).getShowList().size() ; j++) {
            Log.d("mylogx","rootNew.getData().getRows().get(i).getShowList().get(j).getTitleFilePath()"+
                    rootNew.getData().getRows().get(i).getShowList().get(j).getTitleFilePath());
            images.add(rootNew.getData().getRows().get(i).getShowList().get(j).getTitleFilePath());
          }
          Log.d("mylogx","images"+images.size());

          // Circle indicator, default transition and auto-play every 3000 ms. start() comes after
          // the settings so they are in place when the banner is built.
          imgBg.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
          imgBg.setImageLoader(new MyLoader());
          imgBg.setImages(images);
          imgBg.setBannerAnimation(Transformer.Default);
          imgBg.setDelayTime(3000);
          imgBg.isAutoPlay(true);
          imgBg.start();
          imgBg.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
          });






        }
      }
    }

  }

  /**
   * No handling on failure, so the banner keeps whatever it showed before.
   */
  @Override
  public void loadNewsFail(String message) {

  }


  /**
   * Starts empty, so the click handlers do nothing until the carousel data has loaded.
   */
  List<TrafficBean.DataBean> dataBeans = new ArrayList<>();

  @Override
  public void loadTrafficBannnerSuccess(TrafficBean trafficBean) {
    // The new entries replace any earlier ones, so a repeated success call starts from a clean list.
    dataBeans.clear();
    dataBeans.addAll(trafficBean.getData());


    // Swaps the first two entries when there are at least two. For example, [A, B, C] becomes [B,
    // A, C]. A single entry is left as it is.
    if (dataBeans.size()>=2){

      TrafficBean.DataBean temp;

      temp = dataBeans.get(0);

      TrafficBean.DataBean temp1 = dataBeans.get(1);

      dataBeans.set(0,temp1);
      dataBeans.set(1,temp);

    }

    // The holder creator gives each page its own BannerViewHolder, which binds one DataBean.
    mZBannerView.setPages(dataBeans, new MZHolderCreator<BannerViewHolder>() {
      @Override
      public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
      }
    });
    // Adds a page listener on every successful load to toggle the two buttons.
    mZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        Log.e("mylog", "onPageScrolled---->" + position);
        // With three pages, page 0 shows only the listen button, page 1 shows neither button and
        // page 2 shows only the all-menu button. With a single page, both buttons are visible.
        if (position == 0){

          llListen.setVisibility(View.VISIBLE);
        }else {
          llListen.setVisibility(View.INVISIBLE);

        }

        if (position == dataBeans.size()-1){

          llAllMenu.setVisibility(View.VISIBLE);
        }else {
          llAllMenu.setVisibility(View.INVISIBLE);

        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Hides the carousel's own indicator. viewPagerIndicator is attached to the inner pager
    // instead, with one dot per entry in dataBeans.
    mZBannerView.setIndicatorVisible(false);

    viewPagerIndicator.setViewPager(mZBannerView.getViewPager(), dataBeans.size(), false);

    mZBannerView.start();


  }

  /**
   * Static holder, so it keeps no reference to the fragment. createView must run before onBind
   * because onBind writes into the views it finds.
   */
  public static class BannerViewHolder implements MZViewHolder<TrafficBean.DataBean> {
    private ImageView mImageView; //轮播图
    private TextView tv_title; //标题
    private MyTextView typeView;


    @Override
    public View createView(Context context) {
      // 返回页面布局
      View view = LayoutInflater.from(context).inflate(R.layout.mz_traffic_item, null);
      // The views are looked up once per holder and reused by each onBind.
      mImageView = (ImageView) view.findViewById(R.id.banner_image);
      tv_title = (TextView) view.findViewById(R.id.tv_title);
      typeView = (MyTextView) view.findViewById(R.id.typeView);

      return view;
    }

    @Override
    public void onBind(Context context, int position, TrafficBean.DataBean data) {

      // The cover may hold several comma-separated addresses, and only the first is shown. For
      // example, "a,b" loads "a". An empty cover skips the image load entirely.
      String picsStr = data.getVideoCover();
      if (!StringUtils.isEmpty(picsStr)) {
        if (picsStr.contains(",")) {
          picsStr = picsStr.split(",")[0];
          GlideUtil.with(UriUtil.checkUri(picsStr), mImageView);
        } else {

          GlideUtil.with(UriUtil.checkUri(picsStr), mImageView);
        }
      }
      // liveType 1 shows the live label. Any other value shows the listen-back label.
      if (data.getLiveType() == 1) {
        typeView.setText("直播");
      } else {
        typeView.setText("回听");
      }

      tv_title.setText(data.getTitle());



    }
  }

  /**
   * No handling on failure, so the carousel and its buttons keep their previous state.
   */
  @Override
  public void loadTrafficBannnerFail(String message) {

  }

  @Override
  public void loadTrafficSmallSuccess(TrafficSmallBean smallBean) {
    // The returned list is passed unchanged, and a null or empty list hides the header.
    fillItemNewsHead(smallBean.getData());
  }


  /**
   * 填充新闻头部ViewPager
   * @param gridData 小服务列表
   */
  private void fillItemNewsHead(List<SmallServiceEntity.SmallEntiry> gridData) {
    if (gridData != null && gridData.size() > 0) {
      int gridViewRowSize = 3;
      // Number of pages at three items per page. For example, 7 items give ceil(7 / 3.0) = 3
      // pages.
      double rowSize = Math.ceil(gridData.size() * 1.0 / gridViewRowSize);
      // This visibility is only provisional, because the last line of the branch sets it again.
      if (rowSize > 1) {
        viewPagerIndicator.setVisibility(View.VISIBLE);
      } else {
        viewPagerIndicator.setVisibility(View.GONE);
      }
      int colSize = 3;

      List<View> gridLists = new ArrayList<>();
      // Builds one RecyclerView for each page. Each is inflated with vp_news as the layout parent
      // but not attached, and the pager adapter adds it later.
      for (int k = 0; k < rowSize; k++) {
        RecyclerView gridView = (RecyclerView) LayoutInflater.from(getActivity())
                .inflate(R.layout.item_home_entrance_vp, vp_news, false);
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), colSize));


        // Each page's adapter receives the whole list together with its page index k and the
        // column count.
        TrafficAdapter simpleAdapter = new TrafficAdapter(getActivity(), gridData, k, colSize);
        gridView.setAdapter(simpleAdapter);

        gridLists.add(gridView);

        // The checks below run in a fixed order: location URL, then keywords, then WeChat id, then
        // the navigation helper, then authority type. The first one that matches decides the
        // screen.
        simpleAdapter.setOnItemClickListener(new TrafficAdapter.OnItemClick() {
          @Override
          public void onItemClickListener(SmallServiceEntity.SmallEntiry smallEntity) {
            Log.i("tag", "url = " + smallEntity.toString());
            // An entity with a location URL is handed straight to SmallIntentUtils, and this path
            // sends no click log.
            if (!StringUtils.isEmpty(smallEntity.getLocationUrl())) {
              smallStartIntent(smallEntity);
            } else {
              saveUserLogs(smallEntity.getId(), "click");
              // The first two keywords must match exactly. The legal and project keywords further
              // down only need to appear somewhere in the string.
              if (!StringUtils.isEmpty(smallEntity.getKeyWords()) &&
                      smallEntity.getKeyWords().equals("查公交")) {
                WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
                webViewBaseBean.contentId = "";
                webViewBaseBean.contentName = "查公交";
                webViewBaseBean.interfaceType = "searchBus";
                webViewBaseBean.showNavigation = "1";
                WebViewIntent.getInstance().intentActivity(getActivity(), webViewBaseBean);
              } else if (!StringUtils.isEmpty(smallEntity.getKeyWords()) &&
                      smallEntity.getKeyWords().equals("热榜")) {
                NewHotListActivity.getInstance(getActivity(), mParam.getId()
                        , smallEntity.getTitle());
              } else if (!StringUtils.isEmpty(smallEntity.getKeyWords()) &&
                      (smallEntity.getKeyWords().equals("电台") || smallEntity.getKeyWords().equals("电视"))) {
                VideoProgramActivity.getInstance(getActivity(), smallEntity.getShareUrl(), smallEntity.getTitle(),
                        smallEntity.getKeyWords());
              } else if (smallEntity.getKeyWords() != null && (smallEntity.getKeyWords().contains("司法") ||
                      smallEntity.getKeyWords().contains("条款") ||
                      smallEntity.getKeyWords().contains("法律"))) {
                NewsWorkMainActivity_.getInstance(getActivity());
              } else if (smallEntity.getKeyWords() != null && (smallEntity.getKeyWords().contains("项目") || smallEntity.getKeyWords().contains("机会"))) {
                NewsWorkMainActivity.getInstance(getActivity());
              } else {
                // A WeChat id opens the WeChat mini-program with its path, and the return skips
                // every later branch.
                if (smallEntity.getLocationParamMap() != null &&
                        !StringUtils.isEmpty(smallEntity.getLocationParamMap().getWxId())) {

                  WXAppletsUtils.openWXApplets(getActivity(), smallEntity.getLocationParamMap().getWxId(), smallEntity.getLocationParamMap().getWxPath());
                  return;
                }
                // The helper returns true when it has already opened a screen for the entity, and
                // nothing further happens in that case.
                if (UiNavigateUtil.getServiceNameIntent(getActivity(), smallEntity.getH5Url(),
                        "" + smallEntity.getId(), smallEntity.getTitle(), mParam.getId(),
                        smallEntity.getLocationParamMap() != null ? smallEntity.getLocationParamMap().getManaerId() : "", "")) {
                  // already handled by the navigation helper
                } else if ("2".equals(smallEntity.getAuthorityType())) {

                  String url = smallEntity.getH5Url();
                  if (!StringUtils.isEmpty(url)) {
                    // The separator depends on whether the URL already has a query. A path with no
                    // "?" gets "?open=app…", and one that has a "?" gets "&open=app…". userType
                    // falls back to "0" when no login type is stored.
                    if (url.contains("?")) {
                      url += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                              + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                              + "&columId=" + mParam.getId()
                              + "&deviceType=1"
                              + "&contentId=" + smallEntity.getId()
                              + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue
                              + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                              + "&nickname=" + LoginKeyUtil.getUserName()
                              + "&userPhone=" + LoginKeyUtil.getUserMobile()
                              + "&centerId=" + HttpRequest.getCenterId()
                              + "&areaId=" + HttpRequest.getAreaId()
                              + "&paramJson=" + HttpRequest.getParamJson();
                    } else {
                      url += "?open=app&userId=" + LoginKeyUtil.getBizUserId()
                              + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                              + "&columId=" + mParam.getId()
                              + "&deviceType=1"
                              + "&contentId=" + smallEntity.getId()
                              + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue
                              + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                              + "&nickname=" + LoginKeyUtil.getUserName()
                              + "&userPhone=" + LoginKeyUtil.getUserMobile()
                              + "&centerId=" + HttpRequest.getCenterId()
                              + "&areaId=" + HttpRequest.getAreaId()
                              + "&paramJson=" + HttpRequest.getParamJson();
                    }
                  }
                  String shareUrl = smallEntity.getShareUrl();
                  if (!StringUtils.isEmpty(shareUrl)) {
                    // The share link receives the page URL's parameters except the user's name,
                    // phone and location.
                    if (shareUrl.contains("?")) {
                      shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                              + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                              + "&columId=" + mParam.getId()
                              + "&deviceType=1"
                              + "&contentId=" + smallEntity.getId()
                              + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                              + "&centerId=" + HttpRequest.getCenterId()
                              + "&areaId=" + HttpRequest.getAreaId()
                              + "&paramJson=" + HttpRequest.getParamJson();
                    } else {
                      shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId()
                              + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                              + "&columId=" + mParam.getId()
                              + "&deviceType=1"
                              + "&contentId=" + smallEntity.getId()
                              + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                              + "&centerId=" + HttpRequest.getCenterId()
                              + "&areaId=" + HttpRequest.getAreaId()
                              + "&paramJson=" + HttpRequest.getParamJson();
                    }
                  }

                  // schoolId comes from shared preferences and is appended to both addresses after
                  // the parameters added above.
                  String schoolId = SpUtil.getStringSP(getActivity(), "schoolId", "");
                  if (!StringUtils.isEmpty(schoolId)) {
                    url += "&schoolId=" + schoolId;
                    shareUrl += "&schoolId=" + schoolId;
                  }

                  //添加小服务点击量
                  new AddSmallLogUtil().addSmallLog(smallEntity.getId(), smallEntity.getTitle(), mParam.getId(), "", "4", "1");
                  // The page URL, share URL, share metadata, content id and the payUrl as
                  // "referer" all travel to the web screen as extras.
                  Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                  intent.putExtra("title", smallEntity.getTitle());
                  intent.putExtra("url", url);
                  intent.putExtra("shareUrl", shareUrl);
                  intent.putExtra("shareTitle", smallEntity.getShareTitle());
                  intent.putExtra("isShareClose", smallEntity.getIsShareClose());
                  intent.putExtra("shareImgUrl", smallEntity.getShareImgUrl());
                  intent.putExtra("type", "4");
                  intent.putExtra("contentId", smallEntity.getId());
                  intent.putExtra("referer", smallEntity.getPayUrl());
                  startActivity(intent);
                  // Reports the entity's original H5 URL. The augmented address only exists in the
                  // local url variable.
                  ReportActionUtils.gotoService(smallEntity.getTitle(), smallEntity.getH5Url());
                }
              }
            }

          }
        });
      }
      // Hands the page views to the pager adapter and reveals the header.
      CagegoryViewPagerAdapter gridAdapter = new CagegoryViewPagerAdapter(gridLists);
      vp_news.setAdapter(gridAdapter);
      ll_head.setVisibility(View.VISIBLE);
      viewPagerIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
      // This replaces the earlier visibility choice. For example, 7 items make 3 pages, yet the
      // indicator stays hidden because 7 is not above 10.
      viewPagerIndicator.setVisibility(gridData.size() > 10 ? View.VISIBLE : View.GONE);
    } else {
      ll_head.setVisibility(View.GONE);
    }
  }

  //小服务点击统计接口
  private void saveUserLogs(final String id, final String changeLogsType) {
    // Creates a new single-thread executor on each call. shutdown() lets the one submitted task
    // finish but accepts no further tasks, so the thread ends after it runs.
    ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();
    cachedThreadPool.execute(new Runnable() {
      @Override
      public void run() {
        HashMap<String, String> params = new HashMap<>();
        // The service id is sent as positionId and the action, for example "click", as
        // behaviorType.
        params.put("positionId", id);
        params.put("behaviorType", changeLogsType);
        SaveLogsPresenter.getInstance().saveUserLogs(params);
      }
    });
    cachedThreadPool.shutdown();
  }

  /**
   * Passes the entity to SmallIntentUtils together with the current activity and an empty second
   * argument.
   */
  private void smallStartIntent(SmallServiceEntity.SmallEntiry smallEntiry){
    if(getActivity()!=null){
      SmallIntentUtils.smallStartIntent(getActivity(), "",smallEntiry);
    }else{
      SmallIntentUtils.smallStartIntent(getActivity(), "", smallEntiry);
    }
  }


  /**
   * No handling on failure, so the header stays in its previous state.
   */
  @Override
  public void loadTrafficSmallFail(String errorMsg) {

  }




}
