/*
 * Posts a task's content to the "saveTaskContent" service and passes the raw success or failure
 * text straight on to the caller's SaveCallBack.
 */
package com.galmera.dailynews.task;

import android.content.Context;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;

import java.util.HashMap;

/**
 * Saves a content made for a task (picture-text or video) as the task's content.
 */
public class SaveTaskContentUtils {

    private final HttpProxy httpProxy;

    public SaveTaskContentUtils(Context context) {
        httpProxy = new HttpProxy();
    }

    /**
     * Sends params (which hold the taskId and the content) to the task service; the callback gets
     * the raw answer.
     */
    public void saveContent(HashMap<String, String> params, final SaveCallBack callBack) {
        // This writes into the caller's own map, replacing any serviceName already in it.
        params.put("serviceName", "saveTaskContent");
        httpProxy.saveTaskContent(params, new ResponsStringData() {
            @Override
            public void success(String result) {
                // callBack is used without a null check, so callers must always pass one.
                callBack.success(result);
            }

            @Override
            public void failure(String result) {
                callBack.failure(result);
            }
        });
    }

    /**
     * Gets the unparsed answer text, so any check of status or message is up to the caller.
     */
    public interface SaveCallBack {
        void success(String result);

        void failure(String result);
    }
}
