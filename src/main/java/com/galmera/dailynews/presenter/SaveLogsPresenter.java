/*
 * Sends user behaviour log entries to the server through one lazily created shared instance. The
 * map overload posts the given fields and only logs the reply. The two-string overload builds a
 * map of positionId and behaviorType on a background thread and passes it to the map overload.
 */
package com.galmera.dailynews.presenter;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveLogsPresenter {
    private static SaveLogsPresenter logsPresenter = null;
    private HttpProxy httpProxy = new HttpProxy();

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static SaveLogsPresenter getInstance() {
        if (logsPresenter == null) {
            logsPresenter = new SaveLogsPresenter();
        }
        return logsPresenter;
    }

    /***
     * 保存埋点日志
     *
     * @param newsMap
     */
    public void saveUserLogs(HashMap<String, String> newsMap) {
        ResponsStringData callBack = new ResponsStringData() {

            @Override
            public void success(String t) {
                // The reply is only logged and parsed, and parse errors and request failures are
                // ignored, so callers get no feedback.
                try {
                    Logger.d("saveUserLogs", t);
                    JSONObject jsonRoot = new JSONObject(t);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.saveUserLogs(newsMap, callBack);
    }

    /***
     * 异步保存日志
     *
     * @param positionId
     * @param behaviorType
     */

    public void saveUserLogs(final String positionId, final String behaviorType) {
        // Each call creates its own single-thread executor. Calling shutdown right after execute
        // still lets the submitted task run, and then the thread ends, so no executor stays alive
        // between calls.
        ExecutorService logPool = Executors.newSingleThreadExecutor();
        logPool.execute(new Runnable() {

            @Override
            public void run() {
                HashMap<String, String> newsMap = new HashMap<String, String>();
                newsMap.put("positionId", positionId);
                newsMap.put("behaviorType", behaviorType);
                saveUserLogs(newsMap);
            }
        });
        logPool.shutdown();
    }

}
