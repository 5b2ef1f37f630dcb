/*
 * Downloads one image per start request in an IntentService, which handles queued intents one at a
 * time on a worker thread. The static starter packs the URL, name and target path into extras, and
 * onHandleIntent reads them back and passes them to DownloadUtil.downloadImg. The listener only
 * logs progress, the saved path or a non-empty failure message.
 */
package com.galmera.dailynews.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellalin.BaseUtils.DownloadUtil;
import com.galmera.dailynews.util.StringUtils;

public class DownloadImgIntentService extends IntentService {

    /**
     * Overwritten by each handled intent, so these hold only the latest request's values.
     */
    private String downloadUrl;
    private String filePath;
    private String name;

    public DownloadImgIntentService() {
        super("DownloadImgIntentService");
    }

    /**
     * 用intent启动服务
     */
    public static void getInstance(Context context, String downloadUrl, String nmae, String filePath){
        Intent intent = new Intent(context, DownloadImgIntentService.class);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("name", nmae);
        intent.putExtra("filePath", filePath);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null){
            downloadUrl = intent.getStringExtra("downloadUrl");
            name = intent.getStringExtra("name");
            filePath = intent.getStringExtra("filePath");
            DownloadUtil.get().downloadImg(this, downloadUrl, name, filePath, new DownloadUtil.OnDownloadListener(){

                @Override
                public void onDownloadSuccess(String path) {
                    Log.e("Service", path);
                }

                @Override
                public void onDownloading(int progress) {
                    Log.e("Service", progress + "..");
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Failures with no exception or an empty message are dropped without any log.
                    if (e != null && !StringUtils.isEmpty(e.getMessage()))
                        Log.e("Service", e.getMessage());
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
