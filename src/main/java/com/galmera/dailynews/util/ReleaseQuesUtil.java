/*
 * Sends one request through HttpProxy.commitQues with the form fields, then reads the JSON reply,
 * checking "status" before turning "data" into a CommitEntity with Gson.
 */
package com.galmera.dailynews.util;

import android.app.Activity;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.question.entity.CommitEntity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Publishes an answer to a question (text, and an uploaded picture or video with its cover) for
 * the signed-in user. The listener hears only a successful save; a refusal or failure is shown as
 * a toast.
 */
public class ReleaseQuesUtil {

    public interface ReleaseListener {
        void success(CommitEntity data);
    }

    private Activity activity;
    private HttpProxy httpProxy = new HttpProxy();

    public ReleaseQuesUtil(Activity activity) {
        this.activity = activity;
    }

    public void releaseInfo(String content, String videoCover, String titleFilePath, String parentContentId,
                            final ReleaseListener listener) {
        // Null arguments are sent as empty strings so every field is always present; userId always
        // comes from the signed-in user, not from the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("parentContentId", parentContentId == null ? "" : parentContentId);
        params.put("content", content == null ? "" : content);
        params.put("videoCover", videoCover == null ? "" : videoCover);
        params.put("titleFilePath", titleFilePath == null ? "" : titleFilePath);
        httpProxy.commitQues(params, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 counts as saved; a missing status reads as 0 and is treated
                    // as a refusal.
                    if (jsonObject.optInt("status") == 200) {
                        CommitEntity entity = new Gson().fromJson(jsonObject.optString("data"), CommitEntity.class);
                        if (listener != null) {
                            listener.success(entity);
                        }
                    } else {
                        // The server's "message" is shown on a refusal; it is empty if the reply
                        // has none.
                        ToastUtil.show(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Bad JSON or a data field that Gson cannot map ends here, so the caller's
                    // listener is not called.
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void failure(String error) {
                // A transport failure shows HttpProxy's error text; the listener is not called.
                ToastUtil.show(error);
            }
        });
    }
}
