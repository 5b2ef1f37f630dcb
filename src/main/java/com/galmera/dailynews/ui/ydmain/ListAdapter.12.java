package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.LandScapeWebActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.adapter.EntranceAdapter;
import com.galmera.dailynews.adapter.SmallServiceAdapter;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
*
* 资讯列表适配器
*
*/
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Activity activity;

    private String columId;

    private String tabId;

    /**
     * Binds the home header for a NewsPracticeBean. Service entries are split by position: 1 feeds
     * the paged entrance grid and 10 feeds the small service grid below it. If the item has no
     * service data, the whole header is hidden.
     */
    private void fillItemNewsHead(BaseViewHolder holder, NewsPracticeBean item) {
        final LinearLayout ll_head = holder.getView(R.id.ll_head);
        final ViewPager vp_news = holder.getView(R.id.vp_news);
        RecyclerView recycler_small = holder.getView(R.id.recycler_small);
        ConstraintLayout cl_volunteer_news= holder.getView(R.id.volunteer_news);
        LinearLayout ll_bg1 = holder.getView(R.id.ll_bg1);
        LinearLayout ll_bg2 = holder.getView(R.id.ll_bg2);
        LinearLayout ll_bg3 = holder.getView(R.id.ll_bg3);

        //创建draw
        Bitmap draw = ImageUtil.getGrayBitmap(R.drawable.zyz_kuang);
        // The grey box bitmap is applied only when gray mode is on (isGrayColor == 1). Each
        // background view is optional in the layout, so each one is null-checked separately.
        if (ll_bg1 != null && App.getInstance().isGrayColor == 1) {
            ll_bg1.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }
        if (ll_bg2 != null && App.getInstance().isGrayColor == 1) {
            ll_bg2.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }
        if (ll_bg3 != null && App.getInstance().isGrayColor == 1) {
            ll_bg3.setBackground(new BitmapDrawable(activity.getResources(),draw));
        }

        final ViewPagerIndicator vpIndicator = holder.getView(R.id.viewPagerIndicator);
        if (item != null && item.getSmallServiceEntity() != null
                && item.getSmallServiceEntity().data != null
                && item.getSmallServiceEntity().data.size() > 0) {
            Iterator<SmallServiceEntity.SmallEntiry> iterator = item.getSmallServiceEntity().data.iterator();
            List<SmallServiceEntity.SmallEntiry> viewPagerList=new ArrayList<>();
            List<SmallServiceEntity.SmallEntiry> list =new ArrayList<>();
             while (iterator.hasNext()) {
                    SmallServiceEntity.SmallEntiry entiry = iterator.next();
                    if (entiry.getPosition() == 1) { //显示在首页家号菜单
                        list.add(entiry); //加入能显示在首页家号菜单的服务号列表
                    } else  if (entiry.getPosition() == 10) { //显示在首页家号下方
                        viewPagerList.add(entiry); //加入能显示在首页家号下方的服务号列表
                    }

            }
                int ENTRANCESIZE = 10;
                int columnsize = 2;
                // Area 8809 gets 12 entries per page in 3 rows, so the grid is 12/3 = 4 columns.
                // All other areas get 10 in 2 rows, which is 5 columns.
                if (HttpRequest.getAreaId().equals("8809")) {
                    ENTRANCESIZE = 12;
                    columnsize = 3;
                }
                // Works out how many pages the entrance grid needs. With 10 per page, 23 entries
                // give ceil(2.3) = 3 pages, and 0 entries give 0 pages. The double arithmetic
                // avoids integer truncation, which would give 2.
                int tabCount = (int) Math.ceil(list.size() * 1.0 / ENTRANCESIZE * 1.0);
                if (tabCount > 1){
                    vpIndicator.setVisibility(View.VISIBLE);
                } else {
                    vpIndicator.setVisibility(View.GONE);
                }

            // In gray mode, the indicator's default colour is switched to gray to match the rest
            // of the greyed page.
            if(App.getInstance().getIsGrayColor() == 1) {
                vpIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }

                List<View> viewPagerList1 = new ArrayList<View>();
                for (int j = 0; j < tabCount; j++) {
                    RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, vp_news, false);
                    // Uses span count ENTRANCESIZE / columnsize, which gives 5 by default and 4
                    // for area 8809. Both sizes divide evenly, so no entries are dropped.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, ENTRANCESIZE / columnsize);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    // Every page gets the full list plus its page index j. The adapter picks its
                    // own slice of up to ENTRANCESIZE entries from that.
                    EntranceAdapter entranceAdapter = new EntranceAdapter(mContext, list, j, ENTRANCESIZE);
                    recyclerView.setAdapter(entranceAdapter);
                    viewPagerList1.add(recyclerView);

                        entranceAdapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
                            @Override
                            public void onItemClickListener(SmallServiceEntity.SmallEntiry entiry) {
                                // Two click handlers run the same routing, this one for the
                                // entrance pages and the small service grid below. Keep them in
                                // step when changing either one.
                                Log.i("tag","url = "+entiry.toString());
                                // The order of checks decides the target. A native location URL
                                // wins first, then exact radio or TV keywords, then keyword
                                // substrings, then a mini program id. Only after all of those does
                                // the H5 path run.
                                if (!StringUtils.isEmpty(entiry.getLocationUrl())) { //跳原生
                                    smallStartIntent(entiry);
                                } else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台")
                                        || entiry.getKeyWords().equals("电视"))) { //将服务号出来类型设有回看的 跳往电台电视
                                    VideoProgramActivity.getInstance(activity, entiry.getShareUrl(), entiry.getTitle(), entiry.getKeyWords());
                                } else if (entiry.getKeyWords().contains("司法") || entiry.getKeyWords().contains("条款")
                                        || entiry.getKeyWords().contains("法律")) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (entiry.getKeyWords().contains("项目") || entiry.getKeyWords().contains("机会")) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    if ((entiry.getLocationParamMap() != null) && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, entiry.getLocationParamMap().getWxId(), entiry.getLocationParamMap().getWxPath());
                                    } else {
                                        // getServiceNameIntent returns true when it has handled
                                        // the navigation itself, and in that case nothing more is
                                        // done here. Otherwise only authority type "2" opens a web
                                        // page. Any other type falls through with no action.
                                        boolean isSchool = UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId);
                                      if (!isSchool) { //不是入学
                                            // This is a literal equals call on getAuthorityType(),
                                            // so a null authority type throws here.
                                            if (entiry.getAuthorityType().equals("2")) {
                                                String url = entiry.getH5Url();
                                                if (!StringUtils.isEmpty(url)) {
                                                    // If the URL already has a query string, the
                                                    // parameters are appended with "&"; otherwise "?"
                                                    // starts the query. The same parameter set is built
                                                    // for the page URL and for the share URL.
                                                    if (url.contains("?")) {
                                                        url = url + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        url = url + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }

                                                }
                                                String sharUrl = entiry.getShareUrl();
                                                if (!StringUtils.isEmpty(sharUrl)) {
                                                    if (sharUrl.contains("?")) {
                                                        sharUrl = sharUrl + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        sharUrl = sharUrl + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                                "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                                + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }

                                                String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                                if (!StringUtils.isEmpty(schoolId)) {
                                                    // schoolId is appended with "&" even when the base
                                                    // URL was empty and no query was added. In that case
                                                    // the result is just "&schoolId=…".
                                                    url = url + "&schoolId=" + schoolId;
                                                    sharUrl = sharUrl + "&schoolId=" + schoolId;
                                                }
                                                AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                                addSmallLogUtil.addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
                                                Intent intent ;
                                                // The "好人馆" title is matched exactly and opens the
                                                // landscape web activity. Every other title opens
                                                // the normal web activity.
                                                if(TextUtils.equals(entiry.getTitle(),"好人馆")) {
                                                    // The cast requires activity to be a
                                                    // FragmentActivity, otherwise it throws
                                                    // ClassCastException.
                                                    intent = new Intent((FragmentActivity) activity, LandScapeWebActivity.class);
                                                } else {
                                                    intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                                }
                                                intent.putExtra("title", entiry.getTitle());
                                                intent.putExtra("url", url);
                                                intent.putExtra("shareUrl", sharUrl);
                                                intent.putExtra("shareTitle", entiry.getShareTitle());
                                                intent.putExtra("isShareClose", entiry.getIsShareClose());
                                                intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                                // "4" is the content type passed to the web page.
                                                // The same "4" is used in the addSmallLog call
                                                // above.
                                                intent.putExtra("type", "4");
                                                intent.putExtra("contentId", entiry.getId());
                                                intent.putExtra("referer",entiry.getPayUrl());
                                                activity.startActivity(intent);
                                                ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
                                            }
                                        }

                                    }
                                }
                            }
                        });


                }

                // Each page view is one RecyclerView built in the loop above. With 0 pages the
                // pager is empty and the indicator is given a count of 0.
                vp_news.setAdapter(new CagegoryViewPagerAdapter(viewPagerList1));
                ll_head.setVisibility(View.VISIBLE);
                vpIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
                // This overrides the visibility set from tabCount above, and it uses a fixed 10
                // rather than ENTRANCESIZE. For area 8809, with 12 per page, 11 entries fit on one
                // page but this still shows the indicator.
                vpIndicator.setVisibility(list.size() > 10 ? View.VISIBLE : View.GONE);
                recycler_small.setLayoutManager(new GridLayoutManager(mContext, 4));
                SmallServiceAdapter smallServiceAdapter = new SmallServiceAdapter(viewPagerList);
                smallServiceAdapter.setOnItemClickListener(new SmallServiceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // postion indexes viewPagerList, the position 10 entries. The small
                        // adapter is built from that same list, so the indices line up.
                        SmallServiceEntity.SmallEntiry entiry = viewPagerList.get(postion);
                        Log.i("tag","url = "+entiry.toString());
                        if (!StringUtils.isEmpty(entiry.getLocationUrl())) { //跳原生
                            smallStartIntent(entiry);
                        } else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台")
                                || entiry.getKeyWords().equals("电视"))) { //将服务号出来类型设有回看的 跳往电台电视
                            VideoProgramActivity.getInstance(activity, entiry.getShareUrl(), entiry.getTitle(), entiry.getKeyWords());
                        } else if (entiry.getKeyWords().contains("司法") || entiry.getKeyWords().contains("条款")
                                || entiry.getKeyWords().contains("法律")) {
                            NewsWorkMainActivity_.getInstance(activity);
                        } else if (entiry.getKeyWords().contains("项目") || entiry.getKeyWords().contains("机会")) {
                            NewsWorkMainActivity.getInstance(activity);
                        } else {
                            boolean isSchool = UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId);
                        if (!isSchool){ //不是入学
                                 if (entiry.getAuthorityType().equals("2")) {
                                    String url = entiry.getH5Url();
                                    if (!StringUtils.isEmpty(url)) {
                                        if (url.contains("?")) {
                                            url = url + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            url = url + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" +  "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }

                                    }
                                    String sharUrl = entiry.getShareUrl();
                                    if (!StringUtils.isEmpty(sharUrl)) {
                                        if (sharUrl.contains("?")) {
                                            sharUrl = sharUrl + "&open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType() ) ? "0" : LoginKeyUtil.getLoginUserType() ) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            sharUrl = sharUrl + "?open=app" + "&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + item.getSmallServiceEntity().getColumId() + "&deviceType=1" + "&contentId=" + entiry.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue +
                                                    "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType() ) ? "0" : LoginKeyUtil.getLoginUserType() ) + "&nickname=" + "" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }
                                    }

                                    String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                    if (!StringUtils.isEmpty(schoolId)) {
                                        url = url + "&schoolId=" + schoolId;
                                        sharUrl = sharUrl + "&schoolId=" + schoolId;
                                    }
                                    AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                    addSmallLogUtil.addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
                                    Intent intent ;
                                    if(TextUtils.equals(entiry.getTitle(),"好人馆")) {
                                        intent = new Intent((FragmentActivity) activity, LandScapeWebActivity.class);
                                    } else {
                                        intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                    }
                                    intent.putExtra("title", entiry.getTitle());
                                    intent.putExtra("url", url);
                                    intent.putExtra("shareUrl", sharUrl);
                                    intent.putExtra("shareTitle", entiry.getShareTitle());
                                    intent.putExtra("isShareClose", entiry.getIsShareClose());
                                    intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                    intent.putExtra("type", "4");
                                    intent.putExtra("contentId", entiry.getId());
                                    intent.putExtra("referer",entiry.getPayUrl());
                                    activity.startActivity(intent);
                                    ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());

                                }


                            }
                        }
                    }
                });
                recycler_small.setAdapter(smallServiceAdapter);

        } else {
            ll_head.setVisibility(View.GONE);
        }
        // item is dereferenced here without a null check. A null item gets through the guard above
        // (the header is hidden) and then throws at this line.
        if (item.getMannerId()!=null && item.getMannerId().equals("17")) {
            final Banner img_bg = holder.getView(R.id.img_bg);
            if (!StringUtils.isEmpty(getBanner())) {
                Gson mgson = new Gson();
                // The JSON is parsed as a list of ColumBean. Only each entry's image URL is shown,
                // and a click passes the whole bean to startIntent.
                final ArrayList<ColumBean> rootBean = (ArrayList<ColumBean>) mgson.fromJson(getBanner(), new
                        TypeToken<ArrayList<ColumBean>>() {
                        }.getType());


                if (rootBean != null && rootBean.size() > 0) {
                    List<String> images = new ArrayList<>();
                    // titles stays empty, so the banner shows images without captions.
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < rootBean.size(); i++) {
                        images.add(rootBean.get(i).getImgUrl());
                    }
                    img_bg.setImageLoader(new BannerImageLoader());
                    img_bg.setImages(images);
                    img_bg.setBannerTitles(titles);
                    img_bg.setBannerAnimation(Transformer.Default);
                    // 0 is passed as the banner style with no indicator or title constant. The
                    // listener is attached after start(), which still works because clicks only
                    // arrive later.
                    img_bg.setBannerStyle(0);
                    img_bg.start();
                    img_bg.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            startIntent(rootBean.get(position), "");
                        }
                    });
                } else
                    getColums(img_bg);

            } else
                getColums(img_bg);

        } else {
            loadBanner(holder);
        }

    }

}
