/*
 * Downloads an image in a plain started service and relays listener callbacks through a Handler as
 * messages: what 1 carries the saved path in obj, 2 the progress in arg1, and 0 the exception.
 * onStartCommand reads the same downloadUrl, name and filePath extras as the intent-service
 * variant. onDestroy drops queued messages. Binding is unsupported, so it works only through
 * startService.
 */
package com.galmera.dailynews.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.ellalin.BaseUtils.DownloadUtil;
import com.galmera.dailynews.util.StringUtils;

public class DownloadImgService extends Service {

    private String downloadUrl;
    private String filePath;
    private String name;

   /**
    * Built with the no-argument constructor, so it is tied to the looper of the thread
    * constructing the service, normally the main thread, and handles callbacks there whichever
    * thread the listener runs on.
    */
   private  Handler handler = new Handler(){
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           switch (msg.what){
               case 0:
                   Log.e("Service", "文件路径不对或已被删除");
                   break;
               case 1:
                   Object object = msg.obj;
                   Log.e("Service", object.toString());
                   Log.e("Service", "下载成功");
                   break;
               case 2:
                   // Progress messages are accepted but produce no output; progress is logged
                   // directly in onDownloading instead.
                   break;
           }
       }
   };

    public DownloadImgService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback for this handler, so queued
        // results are not handled after the service ends.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service; in that case no download
        // starts.
        if (intent != null){
            downloadUrl = intent.getStringExtra("downloadUrl");
            name = intent.getStringExtra("name");
            filePath = intent.getStringExtra("filePath");

            DownloadUtil.get().downloadImg(this, downloadUrl, name, filePath, new DownloadUtil.OnDownloadListener(){

                @Override
                public void onDownloadSuccess(String path) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = path;
                    handler.sendMessage(msg);
                    Log.e("Service", filePath);
                }

                @Override
                public void onDownloading(int progress) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.arg1 = progress;
                    handler.sendMessage(msg);
                    Log.e("Service", progress + "..");
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Only failures with a non-empty message reach the handler, so a what 0
                    // message never carries a null exception.
                    if (e != null && !StringUtils.isEmpty(e.getMessage())){
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = e;
                        handler.sendMessage(msg);
                        Log.e("Service", e.getMessage());
                    }
                }
            });
        }
        // Returns Service's default start mode for this request.
        return super.onStartCommand(intent, flags, startId);
    }

}
