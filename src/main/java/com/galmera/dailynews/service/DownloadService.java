/*
 * Downloads the splash advertisement video through DownloadUtil.download and records where it was
 * saved. Listener callbacks post messages to a Handler. What 1 stores the saved path in
 * CacheManager under splashAPPADVideo, and 0 stores an empty string there so a failed download
 * clears any earlier path. What 2 logs the progress as a percentage. Only the downloadUrl and name
 * extras are read, and the target location is left to DownloadUtil.
 */
package com.galmera.dailynews.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DownloadUtil;

public class DownloadService extends Service {

    private String downloadUrl;
    /**
     * Not read from the intent; it is filled in by the handler from a successful download's path.
     */
    private String filePath;
    private String name;

   /**
    * Bound to the looper of the thread that constructs the service, so the CacheManager writes
    * happen there rather than on the thread DownloadUtil calls back on.
    */
   private  Handler handler = new Handler(){
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           switch (msg.what){
               case 0:
                   Log.e("Service", "文件路径不对或已被删除");
                   // An empty string replaces any earlier path, so readers of this key find no
                   // video after a failure.
                   CacheManager.getInstance().saveNewByPageFlag("splashAPPADVideo","");//保存视频存放路径
                   break;
               case 1:
                   Object object = msg.obj;
                   Log.e("Object", object.toString());
                   Log.e("Service", "下载成功");
                   filePath = object.toString();
                   CacheManager.getInstance().saveNewByPageFlag("splashAPPADVideo",filePath);//保存视频存放路径
                   break;
               case 2:
                   // arg1 holds the raw value from onDownloading; for example, 42 is logged as
                   // 42%.
                   Log.e("progressBar", msg.arg1+"%");
                   break;
           }
       }
   };

    public DownloadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Messages still queued when the service is destroyed are dropped and never reach the
        // cache.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null){
            downloadUrl = intent.getStringExtra("downloadUrl");
            name = intent.getStringExtra("name");
            DownloadUtil.get().download(this, downloadUrl, name, new DownloadUtil.OnDownloadListener(){


                @Override
                public void onDownloadSuccess(String path) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = path;
                    handler.sendMessage(msg);
                }

                @Override
                public void onDownloading(int progress) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.arg1 = progress;
                    handler.sendMessage(msg);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Every failure is posted, even a null exception, because case 0 never reads
                    // obj.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = e;
                    handler.sendMessage(msg);
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
