/*
 * Stores per-user online-duration records in the online_data table and converts rows to and from
 * UserOnLineBean. Writes build ContentValues from a bean's four data fields and pass them to the
 * inherited insert and update helpers. Reads build a SELECT string, walk the returned cursor, copy
 * the same four columns into beans and close the cursor. The table name and column definitions
 * reach the base class through getTableName and getParamsMap.
 */
package com.ellalin.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ellalin.db.bean.UserOnLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOnLineModel extends BaseModel {

    public static final String TABLE_NAME = "online_data";

    /**
     * Maps each column name to its SQL type and constraint; _id is filled in by the database, so
     * no write method sets it.
     */
    private static Map<String, String> paramsMap = new HashMap<String, String>();
    static {
        paramsMap.put("_id", "integer primary key autoincrement");
        paramsMap.put("duration", "TEXT NOT NULL");
        paramsMap.put("date", "TEXT NOT NULL");
        paramsMap.put("userId", "TEXT NOT NULL");
        paramsMap.put("remarks", "TEXT NOT NULL");
    }

    /*
     * 添加在线时长记录
     */
    public void insertUser(UserOnLineBean bean) {
        if (bean != null) {
            ContentValues values = new ContentValues();
            values.put("duration", bean.duration);
            values.put("date", bean.date);
            values.put("userId", bean.userId);
            values.put("remarks", bean.remarks);
            insert(TABLE_NAME, values);
        }
    }

    /*
     * 根据 whereBean 的 date 和 userId 更新在线时长记录
     */
    public void updateUser(UserOnLineBean bean, UserOnLineBean whereBean) {
        if (bean != null) {
            ContentValues values = new ContentValues();
            values.put("duration", bean.duration);
            values.put("date", bean.date);
            values.put("userId", bean.userId);
            values.put("remarks", bean.remarks);
            // Every matching row is overwritten in all four columns, date and userId included, so
            // an update can move a record to a new key; a null bean makes the call do nothing.
            update(TABLE_NAME, values, "date=? and userId=?", new String[]{whereBean.date, whereBean.userId});
        }
    }

    /*
     * 根据 userId 和 date 查询在线时长记录
     */
    public UserOnLineBean getUserBeanBykeys(String userId, String date) {
        // Both values are inlined as quoted literals after escaping and must equal the stored text
        // exactly.
        String sql = "select * from " + TABLE_NAME + " where userId = " + "'" + escape(userId) + "'" + " and date = " + "'" + escape(date) + "'";
        UserOnLineBean bean = null;
        Cursor cursor = select(sql);
        if (cursor != null) {
            // Only the first matching row is read; null is returned when nothing matches or select
            // returns no cursor.
            if (cursor.moveToNext()) {
                bean = new UserOnLineBean();
                bean.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                bean.date = cursor.getString(cursor.getColumnIndex("date"));
                bean.userId = cursor.getString(cursor.getColumnIndex("userId"));
                bean.remarks = cursor.getString(cursor.getColumnIndex("remarks"));
            }
            cursor.close();
        }
        return bean;
    }

    /*
     * 查询全部在线时长记录
     */
    public List<UserOnLineBean> getListById() {
        // Takes no id and reads every row; an empty table gives an empty list, never null.
        String sql = "SELECT * FROM " + TABLE_NAME;
        List<UserOnLineBean> list = new ArrayList<UserOnLineBean>();
        Cursor cursor = select(sql);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserOnLineBean bean = new UserOnLineBean();
                bean.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                bean.date = cursor.getString(cursor.getColumnIndex("date"));
                bean.userId = cursor.getString(cursor.getColumnIndex("userId"));
                bean.remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    /*
     * 根据userId删除数据
     */
    public void deleteByKes(String userId) {
        // Removes every record of the user; the value is passed as a bound argument, so it needs
        // no escaping.
        delete(TABLE_NAME, "userId = ?", new String[]{userId});
    }

    /*
     * 根据 userId 查询在线时长记录
     */
    public List<UserOnLineBean> getUserBeanById(String userId) {
        String sql = "select * from " + TABLE_NAME + " where userId = " + "'" + escape(userId) + "'";
        List<UserOnLineBean> list = new ArrayList<UserOnLineBean>();
        Cursor cursor = select(sql);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                UserOnLineBean bean = new UserOnLineBean();
                bean.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                bean.date = cursor.getString(cursor.getColumnIndex("date"));
                bean.userId = cursor.getString(cursor.getColumnIndex("userId"));
                bean.remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    /*
     * 清除表
     */
    public void clear() {
        clear(TABLE_NAME);
    }

    // 转义单引号，使值可安全放入SQL字符串字面量
    private static String escape(String value) {
        // For example a'b becomes a''b, which keeps the quote inside the literal; String.valueOf
        // turns null into the four letters null, so a null argument is compared against that text.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected Map<String, String> getParamsMap() {
        return paramsMap;
    }
}
