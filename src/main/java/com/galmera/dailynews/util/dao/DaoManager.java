/*
 * Lazily opens one greenDAO database and session and shares them through a synchronized singleton.
 * init must run before the first getDaoSession, because the open helper is built from the context
 * it stores. Keeping the application context means no activity is held.
 */
package com.galmera.dailynews.util.dao;

import android.content.Context;

import com.galmera.dailynews.publish.bean.DaoMaster;
import com.galmera.dailynews.publish.bean.DaoSession;

/**
 * The app's one greenDAO database (the publishing drafts): opened once on init, after which
 * getDaoSession gives the shared session.
 */
public class DaoManager {

    private static final String DB_NAME = "draft.db";

    private static DaoManager manager;

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static synchronized DaoManager getInstance() {
        if (manager == null) {
            manager = new DaoManager();
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first callers do not open two helpers. Later calls return
     * the same session.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
                daoMaster = new DaoMaster(helper.getWritableDatabase());
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
