package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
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
import com.galmera.dailynews.adapter.EntranceAdapter;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Activity activity;
    private String tabId;
    private String columId;

    //38.服务入口
    private void fillItem38_(BaseViewHolder baseViewHolder, SmallServiceEntity data) {

        final LinearLayout ll_head = baseViewHolder.getView(R.id.ll_head);
        final ViewPager viewPager = baseViewHolder.getView(R.id.vp_news);
        final ViewPagerIndicator viewPagerIndicator = baseViewHolder.getView(R.id.viewPagerIndicator);
        List<SmallServiceEntity.SmallEntiry> userList_ = new ArrayList<>();

        if (data == null) {
            return;
        }
        if (data.data == null || data.data.size() <= 0) {
            return;
        }

        final int size = data.data.size();

        if (size > 1) {
            for (SmallServiceEntity.SmallEntiry music : data.data) {
                if (music.getPosition() == 1) {
                    userList_.add(music);
                }
            }

            double allcount = userList_.size() * 1.0;
            double x = allcount / 10;  // 计算页数
            int pagecount = (int) Math.ceil(x);  // page总数
            List<View> lists = new ArrayList<>();   // 包括所有page的集合

            for (int i = 0; i < pagecount; i++) {

                RecyclerView rvMenu = (RecyclerView) LayoutInflater.from(this.mContext).inflate(R.layout.item_home_entrance_vp, viewPager, false);

                if (userList_.size() < 5) {
                    rvMenu.setLayoutManager(new GridLayoutManager(this.mContext, userList_.size()));
                } else {
                    rvMenu.setLayoutManager(new GridLayoutManager(this.mContext, 5));
                }
                EntranceAdapter entranceAdapter = new EntranceAdapter(mContext,
                        userList_, i, 10);
                rvMenu.setAdapter(entranceAdapter);
                lists.add(rvMenu); //添加每一个VIEW 多个VIEW 循环
                //点击事件
                entranceAdapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(SmallServiceEntity.SmallEntiry item) {

                        Log.i("tag", "url = " + item.toString());
                        //移动微站
                        if (!StringUtils.isEmpty(item.getLocationUrl())) {
                            smallStartIntent(item);
                        } else {

                            saveUserLogs(item.getId(), "click");
                            if (!StringUtils.isEmpty(item.getKeyWords()) && item.getKeyWords().equals("查公交")) {
                                WebViewBaseBean baseBean = new WebViewBaseBean();
                                baseBean.contentId = "";
                                baseBean.contentName = "查公交";
                                baseBean.interfaceType = "searchBus";
                                baseBean.showNavigation = "1";
                                WebViewIntent.getInstance().intentActivity(activity, baseBean);
                            } else if (!StringUtils.isEmpty(item.getKeyWords()) && item.getKeyWords().equals("热榜")) {
                                NewHotListActivity.getInstance(activity, columId, item.getTitle());
                            } else if (!StringUtils.isEmpty(item.getKeyWords()) && (item.getKeyWords().equals("电台") || item.getKeyWords().equals("电视"))) {//电台

                                VideoProgramActivity.getInstance(activity, item.getShareUrl(), item.getTitle(), item.getKeyWords());

                            } else if (item.getKeyWords().contains("司法") || item.getKeyWords().contains("条款") || item.getKeyWords().contains("法律")) {
                                NewsWorkMainActivity_.getInstance(activity);

                            } else if (item.getKeyWords().contains("项目") || item.getKeyWords().contains("机会")) {
                                NewsWorkMainActivity.getInstance(activity);
                            } else {
                                if (item.getLocationParamMap() != null && !StringUtils.isEmpty(item.getLocationParamMap().getWxId())) {
                                    WXAppletsUtils.openWXApplets(activity, item.getLocationParamMap().getWxId(), item.getLocationParamMap().getWxPath());
                                } else {
                                    if (UiNavigateUtil.getServiceNameIntent(mContext, item.getH5Url(), item.getId() + "", item.getTitle(), columId, item.getLocationParamMap() != null ? item.getLocationParamMap().getManaerId() : "", tabId)) {
                                        return;
                                    }
                                    if (item.getAuthorityType().equals("2")) {
                                        String url = item.getH5Url();
                                        if (!StringUtils.isEmpty(url)) {
                                            if (url.contains("?")) {
                                                url = url + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                url = url + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        String shareUrl = item.getShareUrl();
                                        if (!StringUtils.isEmpty(shareUrl)) {
                                            if (shareUrl.contains("?")) {
                                                shareUrl = shareUrl + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                shareUrl = shareUrl + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                        + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + item.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                        "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                        + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                        + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }

                                        String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                        if (!StringUtils.isEmpty(schoolId)) {
                                            url = url + "&schoolId=" + schoolId;
                                            shareUrl = shareUrl + "&schoolId=" + schoolId;
                                        }

                                        //添加点击量
                                        AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                        addSmallLogUtil.addSmallLog(item.getId(), item.getTitle(), data.getColumId(), "", "4", "1");

                                        Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                        intent.putExtra("title", item.getTitle());
                                        intent.putExtra("url", url);
                                        intent.putExtra("shareUrl", shareUrl);
                                        intent.putExtra("shareTitle", item.getShareTitle());
                                        intent.putExtra("isShareClose", item.getIsShareClose());
                                        intent.putExtra("shareImgUrl", item.getShareImgUrl());
                                        intent.putExtra("type", "4");
                                        intent.putExtra("contentId", item.getId());
                                        intent.putExtra("referer", item.getPayUrl());
                                        activity.startActivity(intent);
                                        ReportActionUtils.gotoService(item.getTitle(), item.getH5Url());
                                    }
                                }
                            }
                        }

                    }
                });
            }

            viewPager.setAdapter(new CagegoryViewPagerAdapter(lists)); // 为viewpager 设置adapter

            viewPagerIndicator.setViewPager(viewPager, viewPager.getAdapter().getCount(), false);

            viewPagerIndicator.setVisibility(userList_.size() > 10 ? View.VISIBLE : View.GONE); //如果只有一页 则隐藏指示器
            if (App.getInstance().getIsGrayColor() == 1) {
                viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
            }
        } else {

            int count = 0;
            for (SmallServiceEntity.SmallEntiry music : data.data) {
                if (music.getPosition() == 1) {
                    count++;
                }
            }
            for (final SmallServiceEntity.SmallEntiry small : data.data) {
                if (small.getPosition() == 1) {
                    ll_head.removeAllViews();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                    View view1 = LayoutInflater.from(activity).inflate(count == 1 ? R.layout.item_service_near_item_1_new : R.layout.item_service_near_item_3, null, false);
                    view1.setLayoutParams(layoutParams);
                    ll_head.addView(view1);

                    ImageView image_view_1 = (ImageView) view1.findViewById(R.id.image_view);
                    TextView image_text_1 = (TextView) view1.findViewById(R.id.text_view);
                    TextView image_text_2 = (TextView) view1.findViewById(R.id.text_view2);
                    GlideUtil.with(UriUtil.checkUri(small.getIconUrl()), image_view_1);
                    image_text_1.setText(small.getTitle());
                    image_text_2.setText(StringUtils.isEmpty(small.getRemarks()) ? "" : small.getRemarks());
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.i("tag", "url = " + small.getH5Url());
                            //移动微站
                            if (!StringUtils.isEmpty(small.getLocationUrl())) {
                                smallStartIntent(small);
                            } else {

                                // 保存点击记录
                                saveUserLogs(small.getId(), "click");

                                if (!StringUtils.isEmpty(small.getKeyWords()) && (small.getKeyWords().equals("电台") || small.getKeyWords().equals("电视"))) {
                                    VideoProgramActivity.getInstance(activity, small.getH5Url(), small.getTitle(), small.getKeyWords());
                                } else if (small.getKeyWords().contains("司法") || small.getKeyWords().contains("条款") || small.getKeyWords().contains("法律")) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (small.getKeyWords().contains("项目") || small.getKeyWords().contains("机会")) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    if (small.getLocationParamMap() != null && !StringUtils.isEmpty(small.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, small.getLocationParamMap().getWxId(), small.getLocationParamMap().getWxPath());
                                    } else {
                                        if (UiNavigateUtil.getServiceNameIntent(mContext, small.getH5Url(), small.getId() + "", small.getTitle(), columId, small.getLocationParamMap() != null ? small.getLocationParamMap().getManaerId() : "", tabId)) {
                                            return;
                                        }
                                        if (small.getAuthorityType().equals("2")) {
                                            String url = small.getH5Url();
                                            if (!StringUtils.isEmpty(url)) {
                                                if (url.contains("?")) {
                                                    url = url + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                } else {
                                                    url = url + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                }
                                            }

                                            String shareUrl = small.getShareUrl();
                                            if (!StringUtils.isEmpty(shareUrl)) {
                                                if (shareUrl.contains("?")) {
                                                    shareUrl = shareUrl + "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                } else {
                                                    shareUrl = shareUrl + "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                                            + "&columId=" + data.getColumId() + "&deviceType=1" + "&contentId=" + small.getId() + "&longitude=" + LocationUtils.longitudeValue +
                                                            "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                            + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                                            + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                }
                                            }

                                            String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
                                            if (!StringUtils.isEmpty(schoolId)) {
                                                url = url + "&schoolId=" + schoolId;
                                                shareUrl = shareUrl + "&schoolId=" + schoolId;
                                            }

                                            //添加点击量
                                            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                            addSmallLogUtil.addSmallLog(small.getId(), small.getTitle(), data.getColumId(), "", "4", "1");

                                            Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
                                            intent.putExtra("title", small.getTitle());
                                            intent.putExtra("url", url);
                                            intent.putExtra("shareUrl", shareUrl);
                                            intent.putExtra("shareTitle", small.getShareTitle());
                                            intent.putExtra("isShareClose", small.getIsShareClose());
                                            intent.putExtra("shareImgUrl", small.getShareImgUrl());
                                            intent.putExtra("type", "4");
                                            intent.putExtra("contentId", small.getId());
                                            intent.putExtra("referer", small.getPayUrl());
                                            activity.startActivity(intent);
                                            ReportActionUtils.gotoService(small.getTitle(), small.getH5Url());
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            }
        }
    }
}
