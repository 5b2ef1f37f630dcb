package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

/**
 * Abstract multi-type adapter for the home feed. This part fills the small-service block
 * (fillItem38), and the adapter also acts as a WebViewIntent.ScanInterface.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{

    private String columId,tabId;//栏目id
    private Activity activity;

    /**
     * Builds the service tiles for one feed item. Only entries whose position is 1 are shown. With
     * 1 or 2 such entries each tile gets a wider layout with a remark line. With 3 or more,
     * compact tiles are used, and above 5 they go into the separate "more" container.
     */
    private void fillItem38(BaseViewHolder helper, SmallServiceEntity entity) {

        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_service);
        LinearLayout layout_service_more=(LinearLayout)helper.getView(R.id.ll_service_more);
        // The view holder is recycled between items, so old tiles must be cleared from both
        // containers first. Without this, tiles from an earlier bind would pile up.
        layout.removeAllViews();
        layout_service_more.removeAllViews();
        int number = 0, ignoredNumber = 0;
        // Counts the entries that will be rendered (position == 1). This count, not
        // entity.data.size(), picks the layout and the container below.
        for (SmallServiceEntity.SmallEntiry entiry : entity.data) {
            number = (entiry.getPosition() == 1) ? ++number : number;
        }

        // The number of position-1 entries decides the tile layout. For example, 1 entry uses
        // item_service_near_item_1_new and 2 entries use item_service_near_item_3, always in
        // ll_service.
        if (number <= 2) {//就2条 或者1条数据的时候
            for (SmallServiceEntity.SmallEntiry entiry1 : entity.data) {
                if (entiry1.getPosition() == 1) {
                    ++ignoredNumber;
                    if (ignoredNumber > 5) {
                        break;
                    }
                    // Weight 1 with MATCH_PARENT gives every tile an equal share of the row.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View child = LayoutInflater.from(activity).inflate(number == 1 ? R.layout.item_service_near_item_1_new : R.layout.item_service_near_item_3, null, false);
                    child.setLayoutParams(layoutParams);
                    layout.addView(child);

                    ImageView imageView = child.findViewById(R.id.image_view);
                    TextView textView = child.findViewById(R.id.text_view);
                    TextView text_view2 = child.findViewById(R.id.text_view2);
                    GlideUtil.with(UriUtil.checkUri(entiry1.getIconUrl()), imageView);
                    textView.setText(entiry1.getTitle());
                    text_view2.setText(StringUtils.isEmpty(entiry1.getRemarks()) ? "" : entiry1.getRemarks());
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("tag", "url = " + entiry1.getH5Url());
                            // A non-empty locationUrl takes priority over all other routing. Only
                            // when it is empty is the click logged through saveUserLogs.
                            if (!StringUtils.isEmpty(entiry1.getLocationUrl())) {
                                smallStartIntent(entiry1);
                            } else {
                                saveUserLogs(entiry1.getId(), "click");
                                // "电台" and "电视" must match exactly. The other keyword checks below
                                // match substrings.
                                if (!StringUtils.isEmpty(entiry1.getKeyWords()) && (entiry1.getKeyWords().equals("电台") || entiry1.getKeyWords().equals("电视"))) {

                                    // This branch passes the H5 URL to VideoProgramActivity, while
                                    // the same case in the 3+ branch passes the share URL.
                                    VideoProgramActivity.getInstance(activity, entiry1.getH5Url(), entiry1.getTitle(), entiry1.getKeyWords());

                                } else if (entiry1.getKeyWords().contains("司法") || entiry1.getKeyWords().contains("条款") || entiry1.getKeyWords().contains("法律")) {
                                    NewsWorkMainActivity_.getInstance(activity);
                                } else if (entiry1.getKeyWords().contains("项目") || entiry1.getKeyWords().contains("机会")) {
                                    NewsWorkMainActivity.getInstance(activity);
                                } else {
                                    // A mini-program id takes priority over in-app or web
                                    // navigation. wxPath is passed along as it stands.
                                    if (entiry1.getLocationParamMap() != null && !StringUtils.isEmpty(entiry1.getLocationParamMap().getWxId())) {
                                        WXAppletsUtils.openWXApplets(activity, entiry1.getLocationParamMap().getWxId(), entiry1.getLocationParamMap().getWxPath());
                                    } else {
                                        // getServiceNameIntent reports whether it already
                                        // navigated. The web page is opened only when it returns
                                        // false and authorityType is "2". The adapter's columId
                                        // and tabId go here, but the web URLs below use
                                        // entity.getColumId().
                                        boolean isIntentTo = UiNavigateUtil.getServiceNameIntent(mContext, entiry1.getH5Url(), entiry1.getId() + "", entiry1.getTitle(), columId,entiry1.getLocationParamMap()!=null?entiry1.getLocationParamMap().getManaerId():"", tabId);
                                        if (!isIntentTo && entiry1.getAuthorityType().equals("2")) {
                                                String url = entiry1.getH5Url();
                                                if (!StringUtils.isEmpty(url)) {
                                                    // The separator depends on whether the URL already
                                                    // has a query. For example, "page" becomes
                                                    // "page?open=app&userId=…" and "page?a=1" becomes
                                                    // "page?a=1&open=app&userId=…". deviceType is always
                                                    // 1, and userType falls back to "0" when no login
                                                    // type is stored.
                                                    if (url.contains("?")) {
                                                        url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }
                                                // The share URL gets the same parameter set as the
                                                // page URL, so a shared page carries the same
                                                // context.
                                                String shareUrl = entiry1.getShareUrl();
                                                if (!StringUtils.isEmpty(shareUrl)) {
                                                    if (shareUrl.contains("?")) {
                                                        shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    } else {
                                                        shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version="
                                                                + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" +
                                                                "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry1.getId() + "" +
                                                                "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                                                + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" +
                                                                "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName()
                                                                + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + ""
                                                                + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                    }
                                                }
                                                // schoolId is read from shared preferences and is
                                                // appended to both URLs only when it is non-empty.
                                                // It always starts with '&'.
                                                String school = SpUtil.getStringSP(activity, "schoolId", "");
                                                if (!StringUtils.isEmpty(school)) {
                                                    url+="&schoolId="+school;
                                                    shareUrl+="&schoolId="+school;
                                                }
                                                // The service visit is logged before the web page is
                                                // launched.
                                                new AddSmallLogUtil().addSmallLog(entiry1.getId(), entiry1.getTitle(), entity.getColumId(), "", "4", "1");
                                                // The cast needs activity to be a FragmentActivity.
                                                // Any other Activity throws ClassCastException here.
                                                Intent intent = new Intent((FragmentActivity)activity, SimpleWebActivity.class);
                                                intent.putExtra("title", entiry1.getTitle());
                                                intent.putExtra("url", url);
                                                intent.putExtra("shareUrl", shareUrl);
                                                intent.putExtra("shareTitle", entiry1.getShareTitle());
                                                intent.putExtra("isShareClose", entiry1.getIsShareClose());
                                                intent.putExtra("shareImgUrl", entiry1.getShareImgUrl());
                                                // Type "4" matches the type used in the addSmallLog
                                                // call above.
                                                intent.putExtra("type", "4");
                                                intent.putExtra("contentId", entiry1.getId());
                                                intent.putExtra("referer", entiry1.getPayUrl());
                                                activity.startActivity(intent);
                                                // The report uses the raw H5 URL, not the one with
                                                // the added parameters.
                                                String url1 = entiry1.getH5Url();
                                                ReportActionUtils.gotoService(entiry1.getTitle(), url1);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

        } else {//超过2条的时候
            // More than 5 entries switch to ll_service_more and hide ll_service. With 3 to 5
            // entries, ll_service is shown and the other container is hidden.
            if (number > 5) {
                layout_service_more.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            } else {
                layout_service_more.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
            // Every position-1 entry is rendered here with no upper limit. Only the container
            // changes.
            for (SmallServiceEntity.SmallEntiry entiry2 : entity.data) {
                if (entiry2.getPosition() == 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    View child = LayoutInflater.from(activity).inflate(R.layout.item_service_near_item_1, null, false);
                    child.setLayoutParams(layoutParams);
                    // This must use the same threshold as the visibility switch above, or tiles
                    // land in the hidden container.
                    if (number > 5) {
                        layout_service_more.addView(child);
                    } else {
                        layout.addView(child);
                    }

                    ImageView imageView = (ImageView) child.findViewById(R.id.image_view);
                    TextView textView = (TextView) child.findViewById(R.id.text_view);
                    // The icon goes through the same checkUri call as in the 1–2 entry branch.
                    GlideUtil.with(UriUtil.checkUri(UriUtil.checkUri(entiry2.getIconUrl())), imageView);
                    textView.setText(entiry2.getTitle());
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("tag", "url = " + entiry2.getH5Url());
                            if (!StringUtils.isEmpty(entiry2.getLocationUrl())) {
                                smallStartIntent(entiry2);
                            } else {
                                saveUserLogs(entiry2.getId(), "click");
                                // In this branch any entry with a non-empty title opens the hot
                                // list for this column. The keyword routing below is reached only
                                // for entries with an empty title.
                                if (!StringUtils.isEmpty(entiry2.getTitle())) {//更多的服务
                                    NewHotListActivity.getInstance(activity, columId, entiry2.getTitle());
                                } else {
                                    if (!StringUtils.isEmpty(entiry2.getKeyWords()) && (entiry2.getKeyWords().equals("电台") || entiry2.getKeyWords().equals("电视"))) {
                                        // The share URL, not the H5 URL, is handed to
                                        // VideoProgramActivity here.
                                        VideoProgramActivity.getInstance(activity, entiry2.getShareUrl(), entiry2.getTitle(), entiry2.getKeyWords());
                                    } else if (entiry2.getKeyWords().contains("司法") || entiry2.getKeyWords().contains("条款") || entiry2.getKeyWords().contains("法律")) {
                                        NewsWorkMainActivity_.getInstance(activity);
                                    } else if (entiry2.getKeyWords().contains("项目") || entiry2.getKeyWords().contains("机会")) {
                                        NewsWorkMainActivity.getInstance(activity);
                                    } else {
                                        if (entiry2.getLocationParamMap() != null && !StringUtils.isEmpty(entiry2.getLocationParamMap().getWxId())) {
                                            WXAppletsUtils.openWXApplets(activity, entiry2.getLocationParamMap().getWxId(), entiry2.getLocationParamMap().getWxPath());
                                        } else {
                                            // The navigation rule is the same as in the 1–2 entry
                                            // branch. The web page opens only when nothing else
                                            // handled the click and authorityType is "2".
                                            boolean isIntentTo = UiNavigateUtil.getServiceNameIntent(mContext, entiry2.getH5Url(), entiry2.getId() + "", entiry2.getTitle(), columId, entiry2.getLocationParamMap()!=null? entiry2.getLocationParamMap().getManaerId():"", tabId);
                                            if (!isIntentTo && entiry2.getAuthorityType().equals("2")) {
                                                    String url = entiry2.getH5Url();
                                                    if (!StringUtils.isEmpty(url)) {
                                                        // The query separator is chosen as in the 1–2 entry
                                                        // branch: '?' is added only when the URL has no
                                                        // query yet.
                                                        if (url.contains("?")) {
                                                            url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        } else {
                                                            url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        }
                                                    }
                                                    String shareUrl = entiry2.getShareUrl();
                                                    if (!StringUtils.isEmpty(shareUrl)) {
                                                        if (shareUrl.contains("?")) {
                                                            shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        } else {
                                                            shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "" + "&columId=" + entity.getColumId() + "&deviceType=" + 1 + "&contentId=" + entiry2.getId() + "" + "&longitude=" + String.valueOf(LocationUtils.longitudeValue) + "&latitude=" + String.valueOf(LocationUtils.latitudeValue) + "" + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "" + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                                        }
                                                    }
                                                    // schoolId is appended to both URLs only when the
                                                    // stored value is non-empty.
                                                    String school = SpUtil.getStringSP(activity, "schoolId", "");
                                                    if (!StringUtils.isEmpty(school)) {
                                                        url += "&schoolId=" + school;
                                                        shareUrl+="&schoolId="+school;
                                                    }
                                                    new AddSmallLogUtil().addSmallLog(entiry2.getId(), entiry2.getTitle(), entity.getColumId(), "", "4", "1");
                                                    // activity must be a FragmentActivity for this cast
                                                    // to succeed.
                                                    Intent intent = new Intent((FragmentActivity)activity, SimpleWebActivity.class);
                                                    intent.putExtra("title", entiry2.getTitle());
                                                    intent.putExtra("url", url);
                                                    intent.putExtra("shareUrl", shareUrl);
                                                    intent.putExtra("shareTitle", entiry2.getShareTitle());
                                                    intent.putExtra("isShareClose", entiry2.getIsShareClose());
                                                    intent.putExtra("shareImgUrl", entiry2.getShareImgUrl());
                                                    intent.putExtra("type", "4");
                                                    intent.putExtra("contentId", entiry2.getId());
                                                    intent.putExtra("referer", entiry2.getPayUrl());
                                                    activity.startActivity(intent);
                                                    String url1 = entiry2.getH5Url();
                                                    ReportActionUtils.gotoService(entiry2.getTitle(), url1);
                                            }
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
