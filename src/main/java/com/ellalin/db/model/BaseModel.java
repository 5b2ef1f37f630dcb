/*
 * Base for table models: a subclass names its table and maps column names to SQL types,
 * getCreateTableSql turns that into a CREATE statement, and the protected helpers run inserts,
 * updates, deletes and raw queries on the writable database from DBHelper.
 */
package com.ellalin.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellalin.db.DBHelper;

import java.util.List;
import java.util.Map;

/**
 * 表模型的基类：子类给出表名与列定义，这里建表并做增删改查
 */
public abstract class BaseModel {

    protected abstract String getTableName();

    //列名 -> 列类型
    protected abstract Map<String, String> getParamsMap();

    /**
     * 建表语句
     */
    public String getCreateTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append(" (");
        boolean first = true;
        // Columns follow the map's iteration order, e.g. {id: INTEGER, name: TEXT} gives "CREATE
        // TABLE IF NOT EXISTS t (id INTEGER, name TEXT)". At least one column is needed, since
        // SQLite rejects "()".
        for (Map.Entry<String, String> entry : getParamsMap().entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append(' ').append(entry.getValue());
        }
        return sb.append(")").toString();
    }

    protected SQLiteDatabase getDatabase() {
        return DBHelper.getInstence().getWritableDatabase();
    }

    protected long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 when the row is not inserted.
        return getDatabase().insert(table, null, values);
    }

    protected void insertMore(String table, List<ContentValues> valuesList) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (ContentValues values : valuesList) {
                // insert reports a failed row as -1 instead of throwing, so such rows are skipped
                // while the rest commit; only an exception escaping the loop rolls back the whole
                // batch.
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getDatabase().update(table, values, whereClause, whereArgs);
    }

    protected int delete(String table, String whereClause, String[] whereArgs) {
        return getDatabase().delete(table, whereClause, whereArgs);
    }

    //清空表
    protected void clear(String table) {
        getDatabase().delete(table, null, null);
    }

    protected Cursor select(String sql) {
        // The caller owns the returned Cursor and must close it.
        return getDatabase().rawQuery(sql, null);
    }
}
