/*
 * Drives a news detail screen by sending HTTP requests through one HttpProxy and turning each
 * reply into calls on the INewDetailView given to the constructor. Most loaders take an optional
 * url. When it is empty, they send the logged-in ids from LoginKeyUtil to the proxy's default
 * endpoint; otherwise they forward the caller's url, userId and areaId to a proxy overload. On a
 * usable reply, the four-argument detail load first requests the author's badges and recommended
 * small services and only then hands the detail to the view. Replies are parsed either by typed
 * ResponsJsonObjectData callbacks or by hand with org.json and Gson, and several paths end without
 * any view callback.
 */
package com.galmera.dailynews.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.INewDetailView;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.TipsPopWindow;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDetailPresenter {
    /**
     * Receives every result this presenter produces; it is set once in the constructor and never
     * replaced.
     */
    private INewDetailView mNewDetailView;
    private HttpProxy httpProxy;

    /**
     * Each presenter builds its own HttpProxy, so requests from different screens do not share a
     * proxy instance.
     */
    public NewDetailPresenter(INewDetailView mNewDetailView) {
        httpProxy = new HttpProxy();
        this.mNewDetailView = mNewDetailView;
    }

    /**
     * 加载专栏作家的粉丝数量接口
     *
     * @param url           外系统url
     * @param currentUserId 外系统userId
     * @param areaId        外系统areaId
     * @param mNewDetail    当前数据详情包含外系统依依的userId
     */
    public void loadCreater(String url, String currentUserId, String areaId, NewDetail mNewDetail) {
        // Loads the fan count of the detail's author. mNewDetail.getData() is dereferenced in both
        // branches, so the detail must already be loaded before this is called.
        HashMap<String, String> newsMap = new HashMap<String, String>();
        ResponsStringData responStrCreater = new ResponsStringData() {

            @Override
            public void success(String t) {
                try {
                    JSONObject jsonRoot = new JSONObject(t);
                    JSONObject jsonData = jsonRoot.getJSONObject("data");
                    if (jsonData != null) {
                        // A reply such as {"data":{"fans":12}} reaches the view as 12; a missing
                        // "data" or "fans" throws JSONException and is reported below as 0.
                        mNewDetailView.loadCreaterSuccess(jsonData.getInt("fans"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors and request failures both report 0 fans through the same
                    // success callback, so the view cannot tell a real zero from an error.
                    mNewDetailView.loadCreaterSuccess(0);
                }
            }

            @Override
            public void failure(String error) {
                mNewDetailView.loadCreaterSuccess(0);
            }
        };
        // An empty url selects the in-app endpoint, which identifies the viewer by the logged-in
        // user id instead of a caller-supplied one.
        if (StringUtils.isEmpty(url)) {
            newsMap.put("userId", mNewDetail.getData().getCreateById());
            newsMap.put("currentUserId", LoginKeyUtil.getUserID());
            httpProxy.getCreaterInfor(newsMap, responStrCreater);
        } else {
            // The external branch also sends the caller's areaId, which the in-app branch omits.
            newsMap.put("userId", mNewDetail.getData().getCreateById());
            newsMap.put("currentUserId", currentUserId);
            newsMap.put("areaId", areaId);
            httpProxy.getCreaterInfor(url, newsMap, responStrCreater);
        }
    }

    /***
     * 通过newsId加载数据详情
     *
     * @param url   外系统url
     * @param userId外系统userId
     * @param areaId外系统areaId
     * @param nesId 新闻id
     */
    public void loadDetail(String url, String userId, String areaId, String nesId, boolean isHasCache) {
        // A reply counts as usable only when it has data with a non-empty createById; anything
        // else is reported as loadDetailFail with an empty message.
        ResponsJsonObjectData<NewDetail> responstNewDetail = new ResponsJsonObjectData<NewDetail>() {

            @Override
            public void success(NewDetail t) {
                if (t != null && t.getData() != null && !TextUtils.isEmpty(t.getData().getCreateById())) {
                    // The badge and recommendation requests start before the view is told, and
                    // each reports separately through its own view callback.
                    findBadgeList(t.getData().getCreateById());
                    // The detail's key labels are joined with "," and passed, with the author id
                    // and the requested news id, to the three-argument getRecommendSmalls.
                    String keyLabels = StringUtils.join(t.getData().getKeyLabels(), ",");
                    NewDetailPresenter.this.getRecommendSmalls(t.getData().getCreateById(), nesId, keyLabels);
                    mNewDetailView.loadDetailSuccess(isHasCache, t);
                } else {
                    mNewDetailView.loadDetailFail("");
                }

            }

            @Override
            public void failure(String error) {
                mNewDetailView.loadDetailFail(error);
            }
        };
        // The in-app branch uses the business user id from LoginKeyUtil; the external branch uses
        // the caller's userId and adds areaId to the query map.
        if (StringUtils.isEmpty(url)) {
            HashMap<String, String> map = new HashMap<String, String>();
            if ("4".equals(HttpRequest.getCenterId())) {
                map.put("removeVideoTag", "false");
            } else {
                map.put("removeVideoTag", "false");
            }
            httpProxy.httpGetNews(LoginKeyUtil.getBizUserId(), nesId, map, responstNewDetail);
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("removeVideoTag", "false");
            map.put("areaId", areaId);
            httpProxy.httpGetNews(url, userId, nesId, map, responstNewDetail);
        }
    }

    /**
     * 只支持外系统使用
     *
     * @param url
     * @param areaId
     * @param isHasCache
     */
    public void loadDetail(String url, String areaId, boolean isHasCache) {
        // Requests a detail by url alone. Unlike the four-argument version, it starts no badge or
        // recommendation requests, and the view gets only the success or fail callback.
        ResponsJsonObjectData<NewDetail> responstNewDetail = new ResponsJsonObjectData<NewDetail>() {

            @Override
            public void success(NewDetail t) {
                if (t != null && t.getData() != null && !TextUtils.isEmpty(t.getData().getCreateById())) {
                    mNewDetailView.loadDetailSuccess(isHasCache, t);
                } else {
                    mNewDetailView.loadDetailFail("");
                }

            }

            @Override
            public void failure(String error) {
                mNewDetailView.loadDetailFail(error);
            }
        };
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("removeVideoTag", "false");
        map.put("areaId", areaId);
        httpProxy.httpGetNews(url, map, responstNewDetail);
    }

    /***
     * 加载公益的详情
     *
     * @param contentId
     */

    public void loadPublicityDetail(String contentId, boolean isHasCache) {
        // Loads a public-welfare detail by contentId with the same usability check as loadDetail.
        // It requests the author's badges but no recommendations.
        ResponsJsonObjectData<NewDetail> responstNewDetail = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail t) {
                if (t != null && t.getData() != null && !TextUtils.isEmpty(t.getData().getCreateById())) {
                    findBadgeList(t.getData().getCreateById());
                    // Whatever share flag the server sent is overwritten with 1 before the view
                    // sees the detail.
                    t.getData().setIsShare(1);
                    mNewDetailView.loadDetailSuccess(isHasCache, t);
                } else {
                    mNewDetailView.loadDetailFail("");
                }

            }

            @Override
            public void failure(String error) {
                mNewDetailView.loadDetailFail(error);
            }
        };
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("contentId", contentId);
        httpProxy.loadPublicityDetail(LoginKeyUtil.getBizUserId(), map, responstNewDetail);
    }

    /***
     * 关联推荐
     *
     * @param url
     * @param areaId
     * @param newsId
     */

    public void findRecommend(String url, String userId, String areaId, String newsId) {
        // Fetches items related to newsId. The reply's "data" must be a JSON array of Rows
        // objects; it is delivered only when present.
        HashMap<String, String> newsMap = new HashMap<String, String>();
        newsMap.put("id", newsId);
        ResponsStringData responStrRecommend = new ResponsStringData() {

            @Override
            public void success(String t) {
                try {
                    JSONObject jsonRoot = new JSONObject(t);
                    Gson gson = new Gson();
                    // optJSONArray returns null when "data" is missing or is not an array, and in
                    // that case no view callback is made.
                    JSONArray jsonMain = jsonRoot.optJSONArray("data");
                    if (jsonMain != null) {
                        ArrayList<Rows> recommend = gson.fromJson(jsonMain.toString(), new TypeToken<List<Rows>>() {
                        }.getType());

                        // Every row is tagged with the url, userId and areaId of this request, so
                        // a recommended item carries the same routing values that fetched it.
                        for (Rows row : recommend) {
                            Log.i("newdetailadtype=======", row.getFileType() + "");
                            row.setOutsideSystemUrl(url);
                            row.setOutsideSystemUserId(userId);
                            row.setOutsideSystemAreaId(areaId);
                        }
                        mNewDetailView.findRecommendSuccess(recommend);
                    }
                } catch (JSONException e) {

                }
            }

            // Request failures and JSON parse errors are both dropped, leaving the view with no
            // recommendation callback.
            @Override
            public void failure(String error) {

            }
        };

        if (StringUtils.isEmpty(url)) {
            newsMap.put("userId", LoginKeyUtil.getBizUserId());
            httpProxy.findRecommend(newsMap, responStrRecommend);
        } else {
            newsMap.put("userId", userId);
            newsMap.put("areaId", areaId);
            httpProxy.findRecommend(url, newsMap, responStrRecommend);
        }
    }

    /***
     * 评论接口
     *
     * @param url
     * @param areaId
     * @param newsId
     * @param pageNew
     */

    public void loadComments(String url, String userId, String areaId, final String newsId, final int pageNew) {
        // Loads one page of comments, with the page size fixed at 50. Each successful page is
        // serialised back to JSON and cached before the view receives it.
        ResponsJsonObjectData<NewComents> responstNewComments = new ResponsJsonObjectData<NewComents>() {

            @Override
            public void success(NewComents t) {
                Gson gson = new Gson();
                String comentJsonStr = gson.toJson(t);
                // The cache key joins "details", the news id and "23"; for example, newsId "88"
                // gives "details8823". Each page written for the same news id replaces the
                // previous entry.
                CacheManager.getInstance().saveNewByPageFlag("details" + newsId + "23", comentJsonStr);
                // pageNew is passed back so the view knows which page this reply answers.
                mNewDetailView.loadCommentsSuccess(pageNew, t);

            }

            @Override
            public void failure(String error) {
                mNewDetailView.loadCommentsFail();
            }
        };
        // The in-app branch passes page and size as direct arguments, while the external branch
        // puts them in the query map together with user and test fields.
        if (StringUtils.isEmpty(url)) {
            httpProxy.httpGetNewsComments(newsId, pageNew + "", "50", responstNewComments);
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", userId);
            map.put("areaId", areaId);
            map.put("user", LoginKeyUtil.getBizUserName());
            map.put("page", pageNew + "");
            map.put("pageSize", "50");
            map.put("isTest", "0");
            httpProxy.httpGetNewsComments(url, newsId, map, responstNewComments);
        }
    }

    /**
     * A shared callback used by both getAdInfo and getAdInfoHead, so both ad slots report through
     * the same getAdInfoSuccess. Only a reply whose "status" reads "200" is forwarded, and
     * everything else is silently ignored.
     */
    private ResponsStringData responstAd = new ResponsStringData() {
        @Override
        public void success(String t) {
            try {
                JSONObject root = new JSONObject(t);
                String status = root.getString("status");
                if ("200".equals(status)) {
                    Gson gson = new Gson();
                    // The whole reply text is deserialised as AdBaseBean, not just its data field.
                    AdBaseBean response = gson.fromJson(t, AdBaseBean.class);
                    mNewDetailView.getAdInfoSuccess(response);
                }
            } catch (JSONException e) {

            }
        }

        @Override
        public void failure(String error) {

        }
    };

    /***
     * 详情分享的广告位
     *
     * @param url
     * @param areaId
     */
    public void getAdInfo(String url, String userId, String areaId) {
        // The share ad slot differs from the head slot only in positionId, "1" here versus "19".
        HashMap<String, String> newsMap = new HashMap<String, String>();
        newsMap.put("positionId", "1");
        if (StringUtils.isEmpty(url)) {
            httpProxy.loadSearchAd(newsMap, responstAd);
        } else {
            newsMap.put("userId", userId);
            newsMap.put("areaId", areaId);
            httpProxy.loadSearchAd(url, newsMap, responstAd);
        }
    }

    /***
     * 评论详情头部的广告位
     *
     * @param url
     * @param areaId
     */
    public void getAdInfoHead(String url, String userId, String areaId) {
        // Uses the same routing as getAdInfo and the same shared responstAd callback.
        HashMap<String, String> newsMap = new HashMap<String, String>();
        newsMap.put("positionId", "19");
        if (StringUtils.isEmpty(url)) {
            httpProxy.loadSearchAd(newsMap, responstAd);
        } else {
            newsMap.put("userId", userId);
            newsMap.put("areaId", areaId);
            httpProxy.loadSearchAd(url, newsMap, responstAd);
        }
    }

    /**
     * Used only by the four-argument getRecommendSmalls. It expects a wrapper object with "status"
     * and deserialises the whole reply as SmallServiceEntity.
     */
    private ResponsStringData responstServiceList = new ResponsStringData() {
        @Override
        public void success(String t) {
            try {
                JSONObject root = new JSONObject(t);
                String status = root.getString("status");
                if ("200".equals(status)) {
                    Gson gson = new Gson();
                    SmallServiceEntity response = gson.fromJson(t, SmallServiceEntity.class);
                    mNewDetailView.getRecommendSmallsSuccess(response);
                }
            } catch (JSONException e) {

            }
        }

        @Override
        public void failure(String error) {

        }
    };

    /**
     * The four-argument overload keys the request by contentId and reports through the shared
     * responstServiceList callback.
     */
    public void getRecommendSmalls(String url, String userId, String areaId, String contentId) {

        HashMap<String, String> newsMap = new HashMap<String, String>();
        newsMap.put("contentId", contentId);
        if (StringUtils.isEmpty(url)) {
            httpProxy.getRecommendSmalls(newsMap, responstServiceList);
        } else {
            newsMap.put("userId", userId);
            newsMap.put("areaId", areaId);
            httpProxy.getRecommendSmalls(url, newsMap, responstServiceList);
        }
    }


    public void getRecommendSmalls(String userId, String contentId, String keyLabels) {
        // This local callback hides the responstServiceList field of the same name. It expects the
        // reply to be a bare JSON array of SmallEntiry items, not the wrapper object the field
        // parses.
        ResponsStringData responstServiceList = new ResponsStringData() {
            @Override
            public void success(String t) {
                try {
                    Logger.d("getRecommendSmalls", t);
                    if (!StringUtils.isEmpty(t)) {
                        Gson gson = new Gson();
                        // The parsed list is wrapped in a fresh SmallServiceEntity, so the view
                        // gets the same type from both overloads.
                        SmallServiceEntity response = new SmallServiceEntity();
                        List<SmallServiceEntity.SmallEntiry> data = gson.fromJson(t,
                                new TypeToken<List<SmallServiceEntity.SmallEntiry>>() {
                                }.getType());
                        // An empty array or null result is not delivered, so the view keeps
                        // whatever it showed before.
                        if (data != null && data.size() > 0) {
                            response.setData(data);
                            mNewDetailView.getRecommendSmallsSuccess(response);
                        }
                    }
                } catch (Exception e) {
                    Logger.e("getRecommendSmalls_e", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.getNewRecommendSmalls(contentId, userId, keyLabels, responstServiceList);
    }

    //弹窗提示
    public void tipsPopShow(final Context context, String keyId, final View view) {
        // The popup shows only when the reply's "code", not "status", is "200" and the parsed
        // bean's status is "1". The caller supplies both the Context used to build the popup and
        // the view it anchors to.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("keyId", keyId);
        ResponsStringData responsTipsPopWindow = new ResponsStringData() {

            @Override
            public void success(String t) {
                Log.e("tipsPopShow", t);
                try {
                    if (!StringUtils.isEmpty(t)) {

                        JSONObject jsonObject = new JSONObject(t);
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {

                            Gson gson = new Gson();

                            // The "data" value is read back as a string and parsed again by Gson
                            // into a TipsWindowBean.
                            TipsWindowBean mTipsWindowBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<TipsWindowBean>() {
                            }.getType());
                            if ("1".equals(mTipsWindowBean.getStatus())) {
                                new TipsPopWindow(context, mTipsWindowBean).showPop(view);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findTipsWindow", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                Logger.e("findTipsWindow", error);
            }
        };
        httpProxy.findTipsWindow(map, responsTipsPopWindow);
    }

    //查询奖章
    public void findBadgeList(final String id) {
        // An empty author id sends no request, and the view gets no badge callback.
        if (!StringUtils.isEmpty(id)) {
            ResponsStringData responsFindBadgeList = new ResponsStringData() {

                @Override
                public void success(String t) {
                    try {
                        if (!StringUtils.isEmpty(t)) {
                            Logger.e("findAccountLog", t);
                            JSONObject jsonObject = new JSONObject(t);
                            // A non-200 status shows the server's "message" as a toast, while
                            // parse errors and request failures stay silent.
                            if ("200".equals(jsonObject.getString("status"))) {
                                if (!StringUtils.isEmpty(jsonObject.getString("data"))) {
                                    Gson gson = new Gson();
                                    List<BadgeListBean> mBadgeListBeans = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<BadgeListBean>>() {
                                    }.getType());
                                    // An empty badge list is not delivered, so the view is only
                                    // told when there is at least one badge.
                                    if (mBadgeListBeans != null && mBadgeListBeans.size() > 0) {
                                        mNewDetailView.findBadgeList(mBadgeListBeans);
                                    }
                                }
                            } else {
                                ToastUtil.show(jsonObject.getString("message"));
                            }
                        }
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void failure(String error) {

                }
            };
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", id);
            // The area comes from HttpRequest.getAreaId() rather than from the caller, including
            // for details loaded from an external url.
            map.put("areaId", HttpRequest.getAreaId());
            httpProxy.findAppbackHonor(map, responsFindBadgeList);
        }
    }


    //信息详情分享配置
    public void getShareConfig(String contentId) {
        // Share settings reach the view only on status "200"; every other outcome makes no
        // callback.
        ResponsStringData responsFindBadgeList = new ResponsStringData() {

            @Override
            public void success(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if ("200".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        InfoShareConfigBean data = gson.fromJson(jsonObject.getString("data"), new TypeToken<InfoShareConfigBean>() {
                        }.getType());
                        mNewDetailView.loadShareConfig(data);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {

            }
        };
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("contentId", contentId);
        httpProxy.getShareConfig(map, responsFindBadgeList);
    }

    //保存转载
    public void saveReprint(String contentId) {
        // Every outcome ends in a toast: success text, the server's message on a non-200 status,
        // or the failure text on a parse error or request failure.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if ("200".equals(jsonObject.getString("status"))) {
                        ToastUtil.show("转载成功");
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("转载失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("转载失败");
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", contentId);
        // The county name sent with the reprint is the current city name from HttpUrl.
        map.put("countyName", HttpUrl.getCityName());
        httpProxy.saveReprint(map, callback);
    }


    /***
     * 获取积分系统的请求地址接口
     */
    public void findIntegralUrl() {
        // On status "200" the view receives the whole raw reply string, not just its data, so it
        // must parse the url out itself.
        ResponsStringData responsFindBadgeList = new ResponsStringData() {

            @Override
            public void success(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if ("200".equals(jsonObject.getString("status"))) {
                        mNewDetailView.findIntegralUrl(t);
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A parse error and a request failure show the same failure toast.
                    ToastUtil.show("积分系统地址获取失败失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("积分系统地址获取失败失败");
            }
        };
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.findIntegralUrl(map, responsFindBadgeList);
    }
}
