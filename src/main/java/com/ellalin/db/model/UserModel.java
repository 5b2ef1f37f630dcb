/*
 * Stores BasicsBean records in the login_data table, mapping key to the keys column and id to the
 * ids column. Lookups go by keys, and the schema does not make keys unique, so several rows can
 * share a key. getUserBeanBykeys returns the first such row, while getUserBeanById returns all of
 * them. Writes go through BaseModel's insert, insertMore, update and delete helpers.
 */
package com.ellalin.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.ellalin.db.bean.BasicsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserModel extends BaseModel {

	public static final String TABLE_NAME = "login_data";
	/**
	 * Maps each column name to its SQL type and constraint. All data columns are NOT NULL, so a
	 * bean with a null field is rejected on insert.
	 */
	private static Map<String, String> paramsMap = new HashMap<String, String>();
	static {
		paramsMap.put("_id", "integer primary key autoincrement");
		paramsMap.put("keys", "TEXT NOT NULL");
		paramsMap.put("value", "TEXT NOT NULL");
		paramsMap.put("name", "TEXT NOT NULL");
		paramsMap.put("ids", "TEXT NOT NULL");
	}

	@Override
	protected String getTableName() {
		return TABLE_NAME;
	}

	@Override
	protected Map<String, String> getParamsMap() {
		return paramsMap;
	}

	// 转为带引号并转义的SQL字符串
	private static String toSqlLiteral(final String value) {
		// String.valueOf maps null to the text "null", and sqlEscapeString quotes the value and
		// doubles embedded single quotes.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	//插入数据
	public void insertUser(final BasicsBean basicsBean){
		if (basicsBean != null){
			ContentValues values = new ContentValues();
			values.put("keys", basicsBean.key);
			values.put("value", basicsBean.value);
			values.put("name", basicsBean.name);
			values.put("ids", basicsBean.id);
			insert(TABLE_NAME, values);
		}
	}

	/**
	 * Rewrites every row whose keys value equals basicsBean1.key, which can be more than one row,
	 * with all four fields from basicsBean.
	 */
	public void updateUser(final BasicsBean basicsBean, final BasicsBean basicsBean1){
		if (basicsBean != null){

			ContentValues values = new ContentValues();
			values.put("keys", basicsBean.key);
			values.put("value", basicsBean.value);
			values.put("name", basicsBean.name);
			values.put("ids", basicsBean.id);

			String whereClause = "keys=?";
			String[] whereArgs = new String[] { basicsBean1.key };
			update(TABLE_NAME, values, whereClause, whereArgs);
		}
	}

	//插入多条数据
	public void insertMore(final List<BasicsBean> basicsBeans){
		// An empty list skips the write. Otherwise each bean becomes one ContentValues entry in
		// list order, and the whole batch goes to BaseModel.insertMore.
		if (basicsBeans.size() != 0){
			List<ContentValues> contentValues = new ArrayList<>();
			for (int i = 0; i < basicsBeans.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("keys", basicsBeans.get(i).key);
				values.put("value", basicsBeans.get(i).value);
				values.put("name", basicsBeans.get(i).name);
				values.put("ids", basicsBeans.get(i).id);
				contentValues.add(values);
			}
			insertMore(TABLE_NAME, contentValues);
		}
	}

	/**
	 * Returns the first row with that key, or null when none matches or select returns null.
	 */
	public BasicsBean getUserBeanBykeys(final String keys){
		String sql = "select * from " + TABLE_NAME + " where keys = " + toSqlLiteral(keys);
		Cursor cursor = select(sql);
		if (cursor != null) {
			BasicsBean basicsBean = null;
			if (cursor.moveToNext()) {
				basicsBean = new BasicsBean();
				basicsBean.key = cursor.getString(cursor.getColumnIndex("keys"));
				basicsBean.value = cursor.getString(cursor.getColumnIndex("value"));
				basicsBean.name = cursor.getString(cursor.getColumnIndex("name"));
				basicsBean.id = cursor.getString(cursor.getColumnIndex("ids"));
			}
			cursor.close();
			return basicsBean;
		}
		return null;
	}

	public List<BasicsBean> getListById(){
		List<BasicsBean> list = new ArrayList<>();
		// Reads every row with no filter.
		String sql = "SELECT * FROM " + TABLE_NAME;
		Cursor cursor = select(sql);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				BasicsBean basicsBean = new BasicsBean();
				basicsBean.key = cursor.getString(cursor.getColumnIndex("keys"));
				basicsBean.value = cursor.getString(cursor.getColumnIndex("value"));
				basicsBean.name = cursor.getString(cursor.getColumnIndex("name"));
				basicsBean.id = cursor.getString(cursor.getColumnIndex("ids"));
				list.add(basicsBean);
			}
			cursor.close();
		}
		return list;
	}

	//根据keys删除数据
	public void deleteByKes(final String keys){
		// Removes every row that has this key.
		delete(TABLE_NAME, "keys = ?", new String[] { keys });
	}

	/**
	 * Filters on the keys column using the type argument and returns all matching rows. The list
	 * is empty, never null, when nothing matches.
	 */
	public List<BasicsBean> getUserBeanById(final String type){
		List<BasicsBean> list = new ArrayList<>();
		String sql = "select * from " + TABLE_NAME + " where keys = " + toSqlLiteral(type);
		Cursor cursor = select(sql);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				BasicsBean basicsBean = new BasicsBean();
				basicsBean.key = cursor.getString(cursor.getColumnIndex("keys"));
				basicsBean.value = cursor.getString(cursor.getColumnIndex("value"));
				basicsBean.name = cursor.getString(cursor.getColumnIndex("name"));
				basicsBean.id = cursor.getString(cursor.getColumnIndex("ids"));
				list.add(basicsBean);
			}
			cursor.close();
		}
		return list;
	}

	public void clear(){
		clear(TABLE_NAME);
	}
}
