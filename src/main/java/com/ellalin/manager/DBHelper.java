/*
 * Creates the one SQLite table behind PersonProvider, one row per resource queued for upload, with
 * its name, id, file path, type, message columns, creation time and upload state.
 */
package com.ellalin.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 待上传资源表（PersonProvider 的数据）
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "person_res.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "person";
    public static final String _ID = "_id";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing when the table already exists; _id is the column
        // PersonProvider filters on for person/# URIs.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "res_name TEXT, res_id TEXT, filepath TEXT, res_type INTEGER, "
                + "msg_4 TEXT, msg_5 TEXT, msg_6 TEXT, createTime TEXT, msg_expand TEXT, "
                + "upload_stat INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
