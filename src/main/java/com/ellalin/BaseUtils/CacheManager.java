/*
 * Keeps per-page-flag strings and per-id read markers in one private SharedPreferences file.
 * Access goes through a lazily created singleton that is bound to the application context.
 */
package com.ellalin.BaseUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmera.dailynews.App;

/**
 * 缓存管理：按标记保存/读取字符串，记录已读的详情
 */
public class CacheManager {

    private static final String CACHE_NAME = "page_flag_cache";
    /**
     * Read markers share the file with the page-flag strings; the prefix stops an id from
     * colliding with a flag of the same text.
     */
    private static final String READ_PREFIX = "detail_read_";

    private static CacheManager instance;

    private final SharedPreferences preferences;

    private CacheManager(Context context) {
        preferences = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; App.getInstance() must
     * already be available when this is first called.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(App.getInstance().getApplicationContext());
        }
        return instance;
    }

    //按标记保存
    public void saveNewByPageFlag(String flag, String value) {
        // apply writes to disk in the background, but the in-memory copy changes at once, so a
        // read right after sees the new value.
        preferences.edit().putString(flag, value).apply();
    }

    //按标记读取，没有时返回空串
    public String readNewByPageFlag(String flag) {
        return preferences.getString(flag, "");
    }

    //记录详情已读
    public void saveNewDetail(String id) {
        // Only true is ever stored, and nothing here clears a marker.
        preferences.edit().putBoolean(READ_PREFIX + id, true).apply();
    }

    //详情是否已读
    public boolean isDetailRead(String id) {
        return preferences.getBoolean(READ_PREFIX + id, false);
    }
}
