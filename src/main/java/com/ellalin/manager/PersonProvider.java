/*
 * Serves the upload-resource table as a ContentProvider, with person matching the whole table and
 * person/# one row. Every operation first rejects unknown URIs through check, then narrows
 * single-row URIs through where, which puts the row id in front of any caller selection. Writes
 * notify observers of the URI that was passed in, and query registers that URI on its cursor so
 * those notifications reach it.
 */
package com.ellalin.manager;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 待上传资源的内容提供者：person 为全部记录，person/# 为一条记录
 */
public class PersonProvider extends ContentProvider {

    public static final String AUTHORITY = "com.galmera.dailynews.person";
    public static final Uri PERSON_ALL_URI = Uri.parse("content://" + AUTHORITY + "/person");
    public static final Uri PERSON_ONE_URI = Uri.parse("content://" + AUTHORITY + "/person");

    private static final int ALL = 1;
    private static final int ONE = 2;
    /**
     * URIs matching neither pattern map to NO_MATCH, which check turns into
     * IllegalArgumentException.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "person", ALL);
        MATCHER.addURI(AUTHORITY, "person/#", ONE);
    }

    private DBHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database opens when getReadableDatabase or
        // getWritableDatabase is first called.
        helper = new DBHelper(getContext());
        return true;
    }

    //单条记录时把 id 加进条件
    private static String where(Uri uri, String selection) {
        if (MATCHER.match(uri) != ONE) {
            return selection;
        }
        String byId = DBHelper._ID + "=" + ContentUris.parseId(uri);
        // For person/7 with selection res_type=1 this yields _id=7 AND (res_type=1); the
        // parentheses keep an OR in the caller's selection from escaping the id filter.
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    private static void check(Uri uri) {
        if (MATCHER.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(DBHelper.TABLE_NAME, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Any URI other than person/#, even an unknown one, reports the directory type.
        return MATCHER.match(uri) == ONE ? "vnd.android.cursor.item/person" : "vnd.android.cursor.dir/person";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = helper.getWritableDatabase().insert(DBHelper.TABLE_NAME, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // The new row id is appended to the collection path; SQLiteDatabase.insert reports a
        // failed insert as -1, and that value is appended as is.
        return ContentUris.withAppendedId(PERSON_ALL_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().delete(DBHelper.TABLE_NAME, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        int count = helper.getWritableDatabase().update(DBHelper.TABLE_NAME, values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
