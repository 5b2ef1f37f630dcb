/*
 * Gives each session its own DraftBeanDao: it clones the master's config so identity scopes are
 * not shared between sessions, sets the requested scope type, and registers the DAO for DraftBean.
 * clear empties that scope, so later loads read rows from the database again.
 */
package com.galmera.dailynews.publish.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

        private final DaoConfig draftBeanDaoConfig;

        private final DraftBeanDao draftBeanDao;

        public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
                super(db);

                // Throws if DraftBeanDao was never registered in the master's map.
                draftBeanDaoConfig = daoConfigMap.get(DraftBeanDao.class).clone();
                draftBeanDaoConfig.initIdentityScope(type);

                draftBeanDao = new DraftBeanDao(draftBeanDaoConfig, this);

                registerDao(DraftBean.class, draftBeanDao);
        }
    
        public void clear() {
                draftBeanDaoConfig.clearIdentityScope();
        }

        public DraftBeanDao getDraftBeanDao() {
                return draftBeanDao;
        }

}
