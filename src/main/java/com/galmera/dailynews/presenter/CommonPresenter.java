/*
 * Wraps a news app's user actions into HttpProxy requests: likes, comments, follows, collections,
 * votes, dislike feedback, share and view counting, and author events. A method typically builds a
 * map of string form fields and an anonymous ResponsStringData callback, then hands both to one
 * HttpProxy call. Many methods come in pairs: one posts to HttpProxy's own endpoint, and the other
 * takes a url, userId and areaId, adds the latter two as fields and passes the url through.
 * Several success handlers parse a JSON body with a status field, report earned points through the
 * static Common helpers and toasts, and notify an optional HttpResponeInterface. The share methods
 * build one ShareDialog and listener per presenter on first use, and the showShareLocal overloads
 * then reuse them.
 */
package com.galmera.dailynews.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPresenter {

    /**
     * The context given at construction. Callbacks use it for the points dialogs, and the like
     * methods cast it to Activity, so those methods need an Activity here.
     */
    private Context context;
    /**
     * One HttpProxy per presenter; every request in this class goes through it.
     */
    private HttpProxy httpProxy;
    /**
     * Created on the first initSharedDlg call and reused after that. The showShareLocal overloads
     * and concleShare act on this same instance.
     */
    ShareDialog shareDialog;
    /**
     * Public, so a caller can preset it. When it is non-null before initSharedDlg, that listener
     * is used instead of a new CustomShareListener.
     */
    public UMShareListener mShareListener;

    public CommonPresenter(Context context){

        this.context = context;
        httpProxy = new HttpProxy();
    }

    /**
     * 点赞和取消点赞
     * @param areaId 区域id
     * @param id 新闻id
     * @param type 点赞类型
     */
    public void externalClickZan(final String url, final String userId, final String areaId, final String id, final String type) {
        // TokenUtils.getParams() supplies the base map and the like fields are added on top of it.
        // The userId argument is not put into this map; it goes to newsPraise as its own argument.
        final HashMap<String, String> params = TokenUtils.getParams();
        params.put("coreContentId",id);
        params.put("operType", type);
        // type is fixed at "1", while operType carries the caller's like or unlike type.
        params.put("type", "1");
        params.put("areaId", areaId);

        final ResponsStringData callback  = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // A body holding both TokenUtils.RESPSIGN and TokenUtils.CODE is handled as an
                    // expired token. After getToken(response), the whole call repeats with the
                    // same arguments and rebuilds params from TokenUtils.getParams() instead of
                    // reusing this map.
                    if(response.contains(TokenUtils.RESPSIGN)&&response.contains(TokenUtils.CODE)){
                        // 令牌失效时刷新后重新请求
                        TokenUtils.getToken(response);
                        externalClickZan(url, userId, areaId, id, type);
                    }else {
                        JSONObject object = new JSONObject(response);
                        // optInt returns 0 when status is absent, so such a body is handled like
                        // any non-200 reply and nothing is shown.
                        int status = object.optInt("status");
                        if (status == 200) {
                            JSONObject data  =object.optJSONObject("data");
                            if(data != null){
                                String getpoints = data.optString("points");

                                // The parsed points go into the shared static
                                // Common.task_number_like before integralDialog is called with the
                                // TASK_LIKE key. The cast needs context to be an Activity, and
                                // getCurrentFocus() may give the dialog a null view.
                                Common.task_number_like = Common.getPoints(getpoints);
                                Common.integralDialog(((Activity) context).getCurrentFocus(), context, "TASK_LIKE");
                            }
                        }
                    }

                } catch (JSONException e) {

                }
            }

            // Network failures get no toast and no retry.
            @Override
            public void failure(String response) {

            }
        };

        // The url form of newsPraise is used here, with userId passed next to the map.
        httpProxy.newsPraise(url, userId, params, callback);
    }

    /**
     * 点赞和取消点赞
     * @param id 新闻id
     * @param type 点赞类型
     */
    public void clickZan(final String id, final String type) {
        // Same flow as externalClickZan, including the token retry and the points dialog, but
        // without areaId and on HttpProxy's default praise endpoint.
        final HashMap<String, String> params = TokenUtils.getParams();
        params.put("coreContentId",id);
        params.put("operType", type);
        params.put("type", "1");

        final ResponsStringData callback  = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if(response.contains(TokenUtils.RESPSIGN)&&response.contains(TokenUtils.CODE)){
                        // 令牌失效时刷新后重新请求
                        TokenUtils.getToken(response);
                        clickZan(id, type);
                    }else {
                        JSONObject object = new JSONObject(response);
                        int status = object.optInt("status");
                        if (status == 200) {
                            JSONObject data  =object.optJSONObject("data");
                            if(data != null){
                                String getpoints = data.optString("points");

                                Common.task_number_like = Common.getPoints(getpoints);
                                Common.integralDialog(((Activity) context).getCurrentFocus(), context, "TASK_LIKE");
                            }
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.newsPraise(params, callback);
    }

    /**
     * Sized overload. The listener is built only while mShareListener is null, so its title,
     * content and small image stay those of the first call on this presenter. The dialog, by
     * contrast, receives fresh share data on every call before show().
     */
    public void initSharedDlg(final Activity context, final String title, final String content, final String pic_url, final String share_url, final String small_img, int size){
        if(mShareListener == null)
            mShareListener = new  CustomShareListener(context,title,content,small_img);
        if(shareDialog == null)
            shareDialog = new ShareDialog(context);
        shareDialog.setShareData(title,pic_url,share_url,small_img,content,size,mShareListener);
        shareDialog.show();
    }

    /**
     * Same as the sized overload, except setShareData is called without size.
     */
    public void initSharedDlg(final Activity context, final String title, final String content, final String pic_url, final String share_url, final String small_img){
        if(mShareListener == null)
            mShareListener = new  CustomShareListener(context,title,content,small_img);
        if(shareDialog == null)
            shareDialog = new ShareDialog(context);
        shareDialog.setShareData(title,pic_url,share_url,small_img,content,mShareListener);
        shareDialog.show();
    }


    /**
     * Watermark overload. setShareData receives title, pic_url, waterMark, small_img, share_url,
     * content in that order, while the overloads without a watermark pass share_url third.
     */
    public void initSharedDlg(final Activity context, final String title, final String content, final String pic_url, final String waterMark,final String share_url, String small_img,int size){
        if(mShareListener == null)
            mShareListener = new  CustomShareListener(context,title,content,small_img);
        if(shareDialog == null)
            shareDialog = new ShareDialog(context);
        shareDialog.setShareData(title,pic_url,waterMark,small_img,share_url,content,size,mShareListener);
        shareDialog.show();
    }


    /**
     * Watermark overload without size. It passes the arguments to setShareData in the same order
     * as the sized watermark variant.
     */
    public void initSharedDlg(final Activity context, final String title, final String content, final String pic_url, final String waterMark,final String share_url, String small_img){
        if(mShareListener == null)
            mShareListener = new  CustomShareListener(context,title,content,small_img);
        if(shareDialog == null)
            shareDialog = new ShareDialog(context);
        shareDialog.setShareData(title,pic_url,waterMark,small_img,share_url,content,mShareListener);
        shareDialog.show();
    }

    public void showShareLocal(Rows rows){
        // TypeUtil.getContentStyle runs on the rows before the local share view opens. shareDialog
        // must already exist from an initSharedDlg call, because this method has no null check.
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }


    public void showShareLocal(CountryAllEntity.Rows rows){
        // Same as the Rows overload, for the country entity's Rows type; it needs the same prior
        // initSharedDlg call.
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }

    public void showShareLocal(int type, List<RelayUserList> user_list){
        // Common.setUser_list stores the type and relay user list before the local share view
        // opens. shareDialog must already exist here too.
        Common.setUser_list(type,user_list);
        shareDialog.showShareLocal();
    }

    /**
     * 取消分享
     */
    public void concleShare(){

        // The null check lets this run even if no share dialog was ever created. After dismissal
        // the dialog object is kept, and the next initSharedDlg reuses it.
        if(shareDialog != null){
            shareDialog.dismiss();
        }
    }

    /**
     * 评论点赞 踩
     * @param newsId 新闻id
     * @param zanType 点赞类型
     * @param commentId 评论id
     */
    public void zanAndcai(String newsId,int zanType,String commentId) {
        // The news id is sent under both coreContentId and newId, and the comment id under both
        // coreContentCommentId and commentId. zanType becomes a string by concatenation, so 1 is
        // sent as "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("zanType",""+ zanType);
        params.put("coreContentId", newsId);
        params.put("coreContentCommentId", commentId);
        params.put("commentId", commentId);
        params.put("newId", newsId);

        // Both callback bodies are empty, so neither the caller nor the user learns the result.
        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.zanComment(params, callBack);
    }

    /**
     * 评论点赞 踩
     * @param areaId //区域id
     * @param newsId 新闻id
     * @param zanType 点赞类型
     * @param commentId 评论id
     */
    public void zanAndcai(String url, String userId, String areaId, String newsId,int zanType,String commentId) {
        // Same fields as the default overload plus userId and areaId, posted through the url form
        // of zanComment.
        HashMap<String, String> params = new HashMap<>();
        params.put("zanType",""+ zanType);
        params.put("coreContentId", newsId);
        params.put("coreContentCommentId", commentId);
        params.put("commentId", commentId);
        params.put("newId", newsId);
        params.put("userId", userId);
        params.put("areaId", areaId);
        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.zanComment(url, params, callBack);
    }

    /**
     *
     * @param attentUserId 被关注人id
     * @param attentUserName 被关注人名字
     * @param hasFollow 回调
     */
    public void unFollowMe(final String attentUserId, final String attentUserName, final HttpResponeInterface hasFollow) {
        // attentType "2" marks an unfollow, against "1" in followMe. Unlike followMe,
        // attentUserName is put into the map as given, null included.
        HashMap<String, String> params = new HashMap<>();
        params.put("attentUserId", attentUserId);
        params.put("attentUserName", attentUserName);
        params.put("attentType", "2");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // The caller is notified on any success callback without the body being read.
                // Failures are not passed on, so hasFollow hears nothing when the request fails.
                if (hasFollow != null) {
                    hasFollow.success();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.followMe(params, callback);
    }

    /**
     *
     * @param areaId 区域id
     * @param attentUserId 被关注人id
     * @param attentUserName 被关注人名字
     * @param hasFollow 回调
     */
    public void unFollowMe(final String url, final String userId, final String
            areaId, final String attentUserId, final String attentUserName, final HttpResponeInterface hasFollow) {
        // Url variant: adds userId and areaId and sends the request to the given url.
        HashMap<String, String> params = new HashMap<>();
        params.put("attentUserId", attentUserId);
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("attentUserName", attentUserName);
        params.put("attentType", "2");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (hasFollow != null) {
                    hasFollow.success();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.followMe(url, params, callback);
    }

    /**
     *
     * @param areaId 区域id
     * @param attentUserId 被关注人id
     * @param attentUserName 被关注人名字
     * @param hasFollow 回调
     */
    public void followMe(final String url, final String userId, final String areaId, final String
            attentUserId,final String attentUserName, final HttpResponeInterface hasFollow) {
        HashMap<String, String> params = new HashMap<>();
        params.put("attentUserId", attentUserId);
        params.put("userId", userId);
        params.put("areaId", areaId);
        // A null name is replaced with "" before it goes into the map.
        params.put("attentUserName", attentUserName == null ? "" : attentUserName);
        params.put("attentType", "1");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (hasFollow != null) {
                    hasFollow.success();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.followMe(url, params, callback);
    }

    /**
     *
     * @param attentUserId 被关注人id
     * @param attentUserName 被关注人名字
     * @param hasFollow 回调
     */
    public void followMe(final String attentUserId,final String attentUserName, final HttpResponeInterface hasFollow) {
        // Default-endpoint follow, sending only the three follow fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("attentUserId", attentUserId);
        params.put("attentUserName", attentUserName == null ? "" : attentUserName);
        params.put("attentType", "1");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (hasFollow != null) {
                    hasFollow.success();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.followMe(params, callback);
    }

    /**
     * 统计所有的收藏操作
     * @param id 新闻id
     */
    public void collectNews(String id) {
        // Starts from a plain map holding only the content id; no TokenUtils base map, and so no
        // token retry.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", id);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    JSONObject object = new JSONObject(response);
                    int status = object.optInt("status");
                    // Only status 200 together with a data object leads to the points dialog. A
                    // missing data object returns early without any feedback.
                    if (status == 200){
                        JSONObject data  =object.optJSONObject("data");
                        if (data == null) return;
                        String getpoints = data.optString("points");

                        // Points are stored in Common.task_number_collect. integralDialog gets a
                        // null view here, unlike in the like methods, so this path does not cast
                        // context.
                        Common.task_number_collect = Common.getPoints(getpoints);
                        Common.integralDialog(null, context, "TASK_COLLECT");
                    }
                }catch (JSONException e){
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.collectNews(params, callback);
    }

    public void addLssueVote(TwoSlidesVoteBean item, int voteType, final HttpResponeInterface backResult){
        HashMap<String, String> params = new HashMap<>();
        // item.getId() is turned into a string. The user id comes from LoginKeyUtil.getBizUserId()
        // rather than from a parameter.
        params.put("lssueId", String.valueOf(item.getId()));
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("voteType", String.valueOf(voteType));
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // An empty response skips parsing, and backResult is not called.
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        // This endpoint signals success through a code field compared as the
                        // string "200". getString throws when code is missing; the catch of
                        // Exception absorbs that along with parse errors.
                        String code = object.getString("code");
                        if(TextUtils.equals(code,"200")) {
                            if (backResult != null)
                                backResult.success();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                // Failure shows the raw failure text as a toast; backResult is not called.
                ToastUtil.show(response);
            }
        };
        httpProxy.addLssueVote(params,callback);
    }

    /**
     * 统计所有的收藏操作
     * @param areaId  //区域id
     * @param newsID 新闻id
     */
    public void collectNews(final String url, final String userId, final String
            areaId, String newsID) {
        // Url variant of collectNews with areaId and userId added. Its success handling matches
        // the default overload.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newsID);
        params.put("areaId", areaId);
        params.put("userId", userId);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    JSONObject object = new JSONObject(response);
                    int status = object.optInt("status");
                    if (status == 200){
                        JSONObject data  =object.optJSONObject("data");
                        if (data == null) return;
                        String getpoints = data.optString("points");

                        Common.task_number_collect = Common.getPoints(getpoints);
                        Common.integralDialog(null, context, "TASK_COLLECT");
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.collectNews(url, params, callback);
    }

    /**
     * 统计所有的取消收藏操作
     * @param newsId 新闻id
     */
    public void unCollectNews(String newsId) {
        // The result of removing a collection is not checked.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newsId);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.deleteCollect(params, callback);
    }

    /**
     * 统计所有的取消收藏操作
     * @param areaId  路径中区域id
     * @param newsId 新闻id
     */
    public void unCollectNews(final String url, final String userId, final String
            areaId, String newsId) {
        // Url variant of unCollectNews that adds userId and areaId.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newsId);
        params.put("userId", userId);
        params.put("areaId", areaId);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.deleteCollect(url, params, callback);
    }

    /**
     * 取消所有的收藏操作
     * @param id 新闻id
     */
    public void cancleCollectNews(String id) {
        // Posts to cancleCollectNews, a different HttpProxy call from the deleteCollect used by
        // unCollectNews. The result is ignored here as well.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", id);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {

            }
        };

        httpProxy.cancleCollectNews(params, callback);

    }

    /**
     * @param newsId 新闻id
     * @param webUserId 标题文件路径
     * @param content 提交信息
     * @param tids 用户id
     */
    public void sendComment(final String url, final String areaId, final String newsId, final String content,
                            String webUserId, String tids, final HttpResponeInterface backResult) {
        // Starts from TokenUtils.getParams(). The tids argument is always sent as userId, and also
        // as tIds when it is non-empty. webUserId is sent as titleFilePath.
        HashMap<String, String> params = TokenUtils.getParams();
        params.put("coreContentId", newsId);
        params.put("titleFilePath", webUserId);
        params.put("commentContent", content);
        params.put("commentType", "1");
        params.put("userId", tids);
        params.put("areaId", areaId);
        if (!TextUtils.isEmpty(tids)) {
            params.put("tIds", tids);
        }

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

                try{

                    // The return is what stops this attempt from reaching the backResult call
                    // after the try block, so the caller is notified once, by the retried request.
                    if(response.contains(TokenUtils.RESPSIGN)&&response.contains(TokenUtils.CODE)){
                        // 令牌失效时刷新后重新请求，回调由重新请求负责
                        TokenUtils.getToken(response);
                        sendComment(url, areaId, newsId, content, webUserId, tids, backResult);
                        return;
                    }else {
                        JSONObject object = new JSONObject(response);
                        // On status 200 the toast depends on HttpRequest.getCenterId(): "4" gives
                        // the plain success text, and any other value adds the under-review
                        // notice. Any other status shows the server's message field.
                        if (200 == object.optInt("status")) {
                            if ("4".equals(HttpRequest.getCenterId())) {
                                ToastUtil.show("评论成功");
                            } else {
                                ToastUtil.show("评论成功,正在审核中.....");
                            }
                            JSONObject data = object.optJSONObject("data");
                            if(data != null){
                                String getpoints = data.optString("points");

                                // Points go into Common.task_number_remark before the TASK_REMARK
                                // dialog.
                                Common.task_number_remark = Common.getPoints(getpoints);
                                Common.integralDialog(null, context, "TASK_REMARK");
                            }

                        } else {
                            ToastUtil.show(object.optString("message"));
                        }
                    }

                }catch (JSONException e){

                }

                // Reached after a 200 reply, a non-200 status or a JSON error. Every response that
                // is not a token refresh therefore triggers backResult exactly once, whatever the
                // outcome.
                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {

                // Failure also calls success() on the caller, before the network toast, so the
                // listener cannot tell a failed send from a sent one.
                if (backResult != null) {
                    backResult.success();
                }
                ToastUtil.show("网络不给例!");
            }
        };
        // Posts through sendCommentForNews_1 with the given url.
        httpProxy.sendCommentForNews_1(url, params, callback);
    }

    /**
     * @param newsId 新闻id
     * @param webUserId 标题文件路径
     * @param content 提交信息
     * @param tids 用户id
     */
    public void sendComment(String newsId, String content, String webUserId, String tids, final HttpResponeInterface backResult) {
        // Default variant without userId or areaId. It has the same token retry and toasts and
        // posts through sendCommentForNews.
        HashMap<String, String> params = TokenUtils.getParams();
        params.put("coreContentId", newsId);
        params.put("titleFilePath", webUserId);
        params.put("commentContent", content);
        params.put("commentType", "1");
        if (!TextUtils.isEmpty(tids)) {
            params.put("tIds", tids);
        }
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try{

                    if(response.contains(TokenUtils.RESPSIGN)&&response.contains(TokenUtils.CODE)){
                        // 令牌失效时刷新后重新请求，回调由重新请求负责
                        TokenUtils.getToken(response);
                        sendComment(newsId, content, webUserId, tids, backResult);
                        return;
                    }else {

                        JSONObject object = new JSONObject(response);
                        if (200 == object.optInt("status")) {
                            if ("4".equals(HttpRequest.getCenterId())) {
                                ToastUtil.show("评论成功");
                            } else {
                                ToastUtil.show("评论成功,正在审核中.....");
                            }
                            JSONObject data = object.optJSONObject("data");
                            if(data != null){
                                String getpoints = data.optString("points");

                                Common.task_number_remark = Common.getPoints(getpoints);
                                Common.integralDialog(null, context, "TASK_REMARK");
                            }
                        } else {
                            ToastUtil.show(object.optString("message"));
                        }
                    }

                }catch (JSONException e){

                }

                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {
                if (backResult != null) {
                    backResult.success();
                }
                ToastUtil.show("网络不给例!");
            }
        };
        httpProxy.sendCommentForNews(params, callback);
    }

    /**
     * 点赞
     * @param type 对象id
     * @param backResult 回调
     */
    public void countryclickZan(String type, final HttpResponeInterface backResult) {
        // The argument named type is sent as objectId. The caller hears success on any success
        // callback; failures are silent.
        HashMap<String, String> params = new HashMap<>();
        params.put("objectId", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.countryDianZan(params, callback);
    }

    /**
     * 取消点赞
     * @param type 对象id
     */
    public void countryclickUnZan(String type) {
        // objectId again. This method takes no callback, so the caller is never told the outcome.
        HashMap<String, String> params = new HashMap<>();
        params.put("objectId", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.optString("message");
                    if ("成功".equals(message)) {

                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.countryUnDianZan(params, callback);
    }

    /**
     * 活动参加
     * @param type 活动id
     */
    public void joinActivity(String type, final HttpResponeInterface httpResponeInterface) {
        HashMap<String, String> params = new HashMap<>();
        // The activity id is sent under id. httpResponeInterface fires only for status 200, and a
        // body that is not JSON is only printed through printStackTrace.
        params.put("id", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.optInt("status");
                    if (200 == status) {
                        if (httpResponeInterface != null) {
                            httpResponeInterface.success();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.joinActy(params, callback);
    }

    /**
     * 评论
     * @param twoId 评论类容的两级id
     * @param content 评论类容
     * @param backResult 回调接口
     */
    public void sendCountryComment(String twoId, String content, final HttpResponeInterface backResult) {
        HashMap<String, String> params = new HashMap<>();
        // twoId goes out as objectId and the text as content.
        params.put("objectId", twoId);
        params.put("content", content);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.optInt("status");
                    if (200 == status) {
                        ToastUtil.show("评论成功");
                    } else {
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {

                }
                // backResult runs after either branch of the status check and after a JSON error.
                // It also runs from failure, where the raw failure text is toasted.
                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {
                if (backResult != null) {
                    backResult.success();
                }
                ToastUtil.show(response);
            }
        };
        httpProxy.countryAddComment(params, callback);
    }

    /**
     *
     * @param id 新闻id
     * @param catalogId 栏目id
     * @param typeId 类型
     */
    public void sendUnlike(String id, String catalogId, String typeId) {
        HashMap<String, String> map = new HashMap<>();
        // Field names differ from parameter names: id goes as contentId, typeId as dislikeId and
        // catalogId as type.
        map.put("contentId", id);
        map.put("dislikeId", typeId);
        map.put("type", catalogId);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // The confirmation toast shows on any success callback without reading the body.
                ToastUtil.show("提交成功");
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.setDislike(map, callback);
    }

    /**
     *
     * @param areaId  //区域id
     * @param id 新闻id
     * @param catalogId 栏目id
     * @param typeId 类型
     */
    public void sendUnlike(final String url, final String userId, final String
            areaId, String id, String catalogId, String typeId) {
        // Url variant of sendUnlike; adds userId and areaId with the same field mapping.
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", id);
        map.put("dislikeId", typeId);
        map.put("type", catalogId);
        map.put("userId", userId);
        map.put("areaId", areaId);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                ToastUtil.show("提交成功");
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.setDislike(url, map, callback);
    }

    /**
     * 分享统计
     */
    public void shareCount(String coreContentId, String platform,
                           String type, String link, String shareCode) {
        // All five arguments are sent as given. Responses are only written to the log at error
        // level, tagged share or share_failure.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", coreContentId);
        params.put("platform", platform);
        params.put("type", type);
        params.put("link", link);
        params.put("shareCode", shareCode);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                Log.e("share", response);
            }

            @Override
            public void failure(String response) {
                Log.e("share_failure", response);
            }
        };
        httpProxy.set_share_count(params, callback);
    }

    /**
     * 浏览
     */
    public void seeCount(String id) {
        // seeCount, readCount and downSeeCount share countUserOper and differ only in the type
        // code: "7" here, "8" for reading and "9" for downloads. None of them reads the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("contentIds", id);
        params.put("type", "7");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.countUserOper(params, callback);
    }
    /**
     * 下载统计
     */
    public void downSeeCount(String id) {
        HashMap<String, String> params = new HashMap<>();
        // 9代表下载
        params.put("contentIds", id);
        params.put("type", "9");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.countUserOper(params, callback);
    }

    /**
     * 阅读
     */
    public void readCount(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("contentIds", id);
        params.put("type", "8");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.countUserOper(params, callback);
    }


    /**
     * 阅读
     */
    public void readCount(String url, String userId, String
            areaId, String id) {
        // Url variant of readCount, with userId and areaId added.
        HashMap<String, String> params = new HashMap<>();
        params.put("contentIds", id);
        params.put("type", "8");
        params.put("userId", userId);
        params.put("areaId", areaId);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.countUserOper(url, params, callback);
    }

    /**
     * 直播点击量统计
     */
    public void liveClickCount(String id) {

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        // The id goes straight to liveClickCount without a field map; both callbacks are empty.
        httpProxy.liveClickCount(id, callback);
    }

    /**
     * 直播评论
     */
    public void liveComment(String id, String comment) {
        // Live and TV comments send the same two fields to different endpoints. Both toast the
        // pending-review message on any success callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", id);
        params.put("commentContent", comment);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                ToastUtil.show("发送成功！审核中");
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.liveComment(params, callback);
    }

    /**
     * 电视评论
     */
    public void tvComment(String id, String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", id);
        params.put("commentContent", comment);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                ToastUtil.show("发送成功！审核中");
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.tvComment(params, callback);
    }

    /**
     * 印象关注
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhFollow(String fromUserName, String toUserName) {
        HashMap<String, String> params = new HashMap<>();
        // The fromUserName argument is stored under the toUserName key and toUserName under
        // fromUserName. Every rmh method maps the two this way, and the event field names the
        // action.
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        params.put("event", "subscribe");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     * 印象取消关注
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhUnFollow(String fromUserName, String toUserName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        params.put("event", "unsubscribe");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     * 私信
     * @param fromUserName 固定
     * @param toUserName 平台id
     * @param content 私信内容
     */
    public void rmhPriMsg(String fromUserName, String toUserName, String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        params.put("event", "letter");
        // The message text travels in eventKey.
        params.put("eventKey", content);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     *
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhComeAuthor(String fromUserName, String toUserName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        // Same swapped name mapping, with event "come"; the result is ignored.
        params.put("event", "come");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     *
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhLeaveAuthor(String fromUserName, String toUserName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        // Counterpart of rmhComeAuthor with event "leave".
        params.put("event", "leave");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     *
     * @param fromUserName 固定
     * @param toUserName 平台id
     * @param date 扫描码
     */
    public void rmhScan(String fromUserName, String toUserName, String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        // date is sent as eventKey along with the scan event.
        params.put("eventKey", date);
        params.put("event", "scan");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     *
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhUpAddress(String fromUserName, String toUserName) {
        // eventKey joins the static LocationUtils coordinates at call time, so latitude 30.5 and
        // longitude 114.3 give "location_30.5,114.3".
        String eventKey = "location_" + LocationUtils.latitudeValue + "," + LocationUtils.longitudeValue;

        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        params.put("eventKey", eventKey);
        params.put("event", "location");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     *
     * @param fromUserName 固定
     * @param toUserName 平台id
     */
    public void rmhClickMenu(String fromUserName, String toUserName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUserName", fromUserName);
        params.put("fromUserName", toUserName);
        // Sends event "click" with no eventKey.
        params.put("event", "click");

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {

            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.rmhEvent(params, callback);
    }

    /**
     * 得到要收听的文本内容
     */
    public String getSpeakContent(String str) {
        // Whitespace runs are removed first, including spaces between words, and only then are
        // tags stripped. So "<p>Hello world</p>\n" becomes "<p>Helloworld</p>" and then
        // "Helloworld". str must not be null, since Pattern.matcher throws on null.
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        String dest = m.replaceAll("");
        // 去掉html标签
        Pattern p_html = Pattern.compile("<[^>]*>");
        Matcher m_html = p_html.matcher(dest);
        return m_html.replaceAll("");
    }

    public void loadDislikeList(final HttpBackInterface backResult){
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optJSONArray("data") != null) {
                        // The body is cached under the page flag "dislike" only when data is a
                        // JSON array. The raw response still goes to backResult whether or not it
                        // parsed.
                        CacheManager.getInstance().saveNewByPageFlag("dislike", response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (backResult != null) {
                    backResult.getResponsStringData(response);
                }
            }

            @Override
            public void failure(String response) {
                if (backResult != null) {
                    // On failure the caller receives an empty string instead of a body.
                    backResult.getResponsStringData("");
                }
            }
        };
        httpProxy.loadDislikeList(callback);
    }

    /**
     * 关注志愿者
     * @param fansAppId 作为followAppId提交
     * @param followAppId 作为fansAppId提交
     * @param type 类型
     */
    public void followVolunteer(String fansAppId, String followAppId, String type, final HttpResponeInterface backResult) {
        HashMap<String, String> params = new HashMap<>();
        params.put("followAppId", fansAppId);
        params.put("fansAppId", followAppId);
        params.put("type", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                // Only the success callback reaches backResult, and the body is not inspected.
                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {
            }


        };
        httpProxy.followVolunteer(params, callback);
    }

    /**
     * 取消关注志愿者
     * @param fansAppId 作为followAppId提交
     * @param followAppId 作为fansAppId提交
     * @param type 类型
     */
    public void unFollowVolunteer(String fansAppId, String followAppId, String type, final HttpResponeInterface backResult) {
        HashMap<String, String> params = new HashMap<>();
        // Same field mapping as followVolunteer, sent to unFollowVolunteer; only success is
        // reported back.
        params.put("followAppId", fansAppId);
        params.put("fansAppId", followAppId);
        params.put("type", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                if (backResult != null) {
                    backResult.success();
                }
            }

            @Override
            public void failure(String response) {
            }
        };
        httpProxy.unFollowVolunteer(params, callback);
    }
}
