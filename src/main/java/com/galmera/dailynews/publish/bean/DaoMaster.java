/*
 * Opens greenDAO's schema version 1, whose one entity is DraftBean. The constructor registers
 * DraftBeanDao's config in the map that each newSession hands to a DaoSession along with the
 * shared database. OpenHelper creates the tables when the database is first made. DevOpenHelper
 * meets a version change by dropping and recreating them, so stored drafts are lost. newDevSession
 * chains these steps: it opens a writable database through DevOpenHelper, wraps it, and starts a
 * session.
 */
package com.galmera.dailynews.publish.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both helpers; raising it makes an existing database run onUpgrade, which in
     * DevOpenHelper wipes all drafts.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Wraps the Android database in greenDAO's StandardDatabase and delegates to the Database
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must run before any session is made, since DaoSession looks up DraftBeanDao's config in
        // this map.
        registerDaoClass(DraftBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses a session identity scope, so entities loaded through one session are cached by key
        // within it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /**
     * calls dropAllTables() in {@link DevOpenHelper#onUpgrade(Database, int, int)}
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);


        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion
                    + " by dropping all tables");
            // ifExists is true so a missing table does not stop the drop; onCreate then rebuilds
            // the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Creates the underlying database tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DraftBeanDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DraftBeanDao.dropTable(db, ifExists);
    }

    /** Opens the database through a DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        // Opening for writing creates the file if needed and runs onCreate or onUpgrade before
        // returning.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
