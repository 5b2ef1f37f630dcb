/*
 * Fetches an audio album's details and its comments, likes a comment and posts a new one, each by
 * passing a parameter map and an anonymous callback to a shared HttpProxy. Every callback reports
 * to the AudioDetailView given at construction. Failures reach the view through fail with a code
 * naming the request: 1 for details, 2 for comments, 3 for a like and 4 for a posted comment.
 */
package com.galmera.dailynews.video.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.bean.AudioDetailBean;
import com.galmera.dailynews.video.view.AudioDetailView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioDetailPresenter {

    private HttpProxy httpProxy;
    private AudioDetailView myView;

    public AudioDetailPresenter(AudioDetailView view) {
        httpProxy = new HttpProxy();
        myView = view;
    }

    /**
     * Sends audioId under the albumId key. An empty body, or one whose status is not the string
     * "200", produces no view call at all. Any exception while reading status or data, while
     * parsing with Gson, or inside getAudioDetailSuccess becomes fail(1).
     */
    public void getAudioDetails(String audioId, String areaId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumId", audioId);
        map.put("areaId", areaId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                Logger.d("getAudioDetails", str);
                try {
            if (!StringUtils.isEmpty(str)) {
                JSONObject dataStr = new JSONObject(str);
                if ("200".equals(dataStr.getString("status"))) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the List element type, so Gson builds AudioDetailBean
                    // objects rather than generic maps.
                    List<AudioDetailBean> audioEntity = gson.fromJson(dataStr.getString("data"), new TypeToken<List<AudioDetailBean>>(){}.getType());
                    myView.getAudioDetailSuccess(audioEntity);
                }  
            }
        } catch (Exception e) {
            myView.fail(1);
        }
            }

            @Override
            public void failure(String errorMessage) {
                myView.fail(1);
            }
        };
        httpProxy.getAudioDetail(map, responsStringData);
    }

    /**
     * Only a status of 200 delivers the comment data to the view. Any other status is dropped
     * without a view call, while a transport failure becomes fail(2).
     */
    public void loadComments(String newsId, String pageNum) {
        //获取评论
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {
                if (newComents.getStatus() == 200) {
                    Logger.d("ffff", "loadCommentsSuccess");
                    myView.getCommentsSuccess(newComents.getData());
                }
            }

            @Override
            public void failure(String errorMessage) {
                myView.fail(2);
                Logger.d("ffff", "loadCommentsFail");
            }
        };
        httpProxy.httpGetNewsComments(newsId,pageNum, responsJsonObjectData);
    }

    /**
     * Starts from the shared request parameters returned by TokenUtils.getParams and sends each id
     * under two key names. remarkStatus is not sent; it is kept only to repeat the call.
     */
    public void clickZan(final String newId, final String commentId, final String remarkStatus) {
        HashMap<String, String> paramsMap = TokenUtils.getParams();
        paramsMap.put("zanType", "1");
        paramsMap.put("coreContentId", newId);
        paramsMap.put("coreContentCommentId", commentId);
        paramsMap.put("commentId", commentId);
        paramsMap.put("newId", newId);
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // A body carrying both token markers is a token reply rather than a like
                    // result. The token is handed to TokenUtils.getToken and clickZan runs again
                    // with the same arguments, which is why they are final. Each such reply causes
                    // one more request.
                    if (data.contains(TokenUtils.RESPSIGN) && data.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(data);
                        clickZan(newId, commentId, remarkStatus);
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    // optInt yields 0 when status is absent, so such a reply neither succeeds nor
                    // fails.
                    int code = object.optInt("status");
                    if (200 == code) {
                        myView.commentLikeSuccess();
                    }
                } catch (JSONException e) {
                    myView.fail(3);
                }
            }

            @Override
            public void failure(String failure) {
                myView.fail(3);
            }
        };
        httpProxy.zanComment(paramsMap, responsData);
    }


    /**
     * Unlike clickZan, no token parameters are added. A non-200 status shows the server's message
     * as a toast. A body that is not JSON is ignored without telling the view, and a transport
     * failure shows a toast and calls fail(4).
     */
    public void sendComment(String newId, String comment) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("coreContentId", newId);
        paramMap.put("commentContent", comment);
        paramMap.put("commentType", "1");
        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (200 == jsonObject.optInt("status")) {
                        Logger.d("ffff", "sendCommentSuccess");
                        myView.sendCommentSuccess();
                    } else
                        ToastUtil.show(jsonObject.optString("message"));
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorMessage) {
                ToastUtil.show("网络不给例!");
                myView.fail(4);
            }
        };
        httpProxy.sendCommentForNews(paramMap, response);
    }
}
