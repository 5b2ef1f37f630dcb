package com.galmera.dailynews.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.ellalin.BaseUtils.CacheManager;

import java.io.IOException;

public class MusicService extends Service {
    private  MediaPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("mytarg","oncreate");
        player=new MediaPlayer();
        try {
            CacheManager cache=CacheManager.getInstance();
            // Reads the audio URL from a cache key. If setting or preparing it fails, the
            // player is released and left null, so onStartCommand does not start it.
            String url=cache.readNewByPageFlag("audiourl23");
            player.setDataSource(url);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            player.release();
            player=null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("mytarg","onStartCommand");
        if (player != null) {
            player.start();
        }
        // START_STICKY makes the system restart the service after it is killed; onCreate then
        // prepares the player again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released.
        if (player != null) {
            player.stop();
            player.release();
            player=null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
