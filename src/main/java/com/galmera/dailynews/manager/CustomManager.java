/*
 * Creates managers lazily: the first getCustomManager call for a key creates the instance and
 * stores it in the static map, and later calls get the same one. Every static method locks on the
 * class, so map changes and listener swaps on different threads do not interleave. The release
 * methods act through the manager's current listener, so a player must have set itself as the
 * listener before pause, resume or release can reach it.
 */
package com.galmera.dailynews.manager;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One video manager per player key, so several players (feed, TV, ...) can each keep their own
 * playing view; the static methods pause, resume and release them by key or all together.
 */
public class CustomManager extends GSYVideoBaseManager {

    /**
     * Shared by all the static methods and guarded by the class lock. Entries stay until
     * clearAllVideo empties the map.
     */
    private static Map<String, CustomManager> sMap = new HashMap<>();

    public static synchronized CustomManager getCustomManager(String key) {
        CustomManager customManager = sMap.get(key);
        if (customManager == null) {
            customManager = new CustomManager();
            sMap.put(key, customManager);
        }
        return customManager;
    }

    /**
     * The listener is detached before onCompletion runs, so callbacks fired during completion no
     * longer reach it. The media player is released afterwards. The entry stays in the map, so the
     * same key later returns this same instance. An unknown key does nothing.
     */
    public static synchronized void releaseAllVideos(String key) {
        CustomManager customManager = sMap.get(key);
        if (customManager != null) {
            GSYMediaPlayerListener listener = customManager.listener();
            customManager.setListener(null);
            if (listener != null) {
                listener.onCompletion();
            }
            customManager.releaseMediaPlayer();
        }
    }

    /**
     * Only managers that currently have a listener are paused.
     */
    public static synchronized void onPauseAll() {
        for (CustomManager customManager : sMap.values()) {
            if (customManager.listener() != null) {
                customManager.listener().onVideoPause();
            }
        }
    }

    /**
     * Resumes the player of the key; seek is kept for the callers' form (the position is not moved).
     */
    public static synchronized void onResume(String key, boolean seek) {
        CustomManager customManager = sMap.get(key);
        if (customManager != null && customManager.listener() != null) {
            customManager.listener().onVideoResume();
        }
    }

    public static synchronized void clearAllVideo() {
        // The keys are copied to an array first. A callback run during the release could call
        // getCustomManager with a new key and change the map in the middle of the loop.
        for (String key : sMap.keySet().toArray(new String[0])) {
            releaseAllVideos(key);
        }
        // Runs after every key has been released, so later lookups create fresh managers.
        sMap.clear();
    }
}
