/*
 * Wraps the DaoManager returned by DaoManager.getInstance() to insert, update, delete and read
 * DraftBean records. Each constructor call initialises that manager with the given context before
 * any query runs. Write methods report success as a boolean, while reads return the session's
 * results directly.
 */
package com.galmera.dailynews.util.dao;

import android.content.Context;
import android.util.Log;

import com.galmera.dailynews.publish.bean.DraftBean;

import java.util.List;

public class DaoUtils {
    private final static String TAG = DaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public DaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    public boolean insertDraftBean(DraftBean user) {
        boolean flag = false;
        // The insert result is a row id, and -1 counts as failure. Unlike update and delete, an
        // exception here is not caught and reaches the caller.
        flag = mManager.getDaoSession().getDraftBeanDao().insert(user) == -1 ? false : true;
        Log.i(TAG, "insert  :" + flag + "-->" + user.toString());
        return flag;
    }

    public boolean updateDraftBean(DraftBean user) {
        boolean flag = false;
        // Any exception is logged and turned into a false result.
        try {
            mManager.getDaoSession().update(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteDraftBean(DraftBean user) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(DraftBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<DraftBean> queryAll() {
        return mManager.getDaoSession().loadAll(DraftBean.class);
    }

    public DraftBean queryDraftBeanById(long id) {
        return mManager.getDaoSession().load(DraftBean.class, id);
    }

}
