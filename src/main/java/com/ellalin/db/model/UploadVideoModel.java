/*
 * Maps PersonRes records to the upload_data table, relying on BaseModel for create SQL, insert,
 * update, delete, select and clear. A row is identified by its filePath and userId pair;
 * PersonRes.res_content goes to res_type and res_id goes to userId. The select queries embed
 * strings through toSqlLiteral, while update and delete pass ? placeholders with arguments.
 */
package com.ellalin.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.ellalin.manager.PersonRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadVideoModel extends BaseModel {

	public static final String TABLE_NAME = "upload_data";
	/**
	 * Maps each column name to its SQL type and constraint. _id autoincrements and every other
	 * column is NOT NULL, so SQLite rejects a record with any null field.
	 */
	private static Map<String, String> paramsMap = new HashMap<String, String>();
	static {
		paramsMap.put("_id", "integer primary key autoincrement");
		paramsMap.put("res_name", "TEXT NOT NULL");
		paramsMap.put("upload_stat", "TEXT NOT NULL");
		paramsMap.put("res_type", "TEXT NOT NULL");
		paramsMap.put("filePath", "TEXT NOT NULL");
		paramsMap.put("userId", "TEXT NOT NULL");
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
		// String.valueOf turns a null argument into the text "null", so the query matches that
		// word rather than SQL NULL. sqlEscapeString wraps the value in quotes and doubles
		// embedded single quotes, turning it's into 'it''s'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	//插入视频数据
	public void insertPerson(final PersonRes personRes){
		if (personRes != null){
			ContentValues values = new ContentValues();
			values.put("res_name", personRes.res_name);
			// upload_stat is numeric in PersonRes but the column is TEXT, so SQLite stores the
			// number as text and getInt converts it back on read.
			values.put("upload_stat", personRes.upload_stat);
			values.put("res_type", personRes.res_content);
			values.put("filePath", personRes.filePath);
			values.put("userId", personRes.res_id);
			insert(TABLE_NAME, values);
		}
	}

	//根据视频路径查询视频信息
	public PersonRes findFile(final String filePath, final String userId){
		String sql = "select * from " + TABLE_NAME + " where filePath = "
				+ toSqlLiteral(filePath) + " and userId = " + toSqlLiteral(userId);
		Cursor cursor = select(sql);
		if (cursor != null) {
			PersonRes personRes = null;
			// Only the first matching row is read. The result is null when no row matches or when
			// select returns null.
			if (cursor.moveToNext()) {
				personRes = new PersonRes();
				personRes.res_name = cursor.getString(cursor.getColumnIndex("res_name"));
				personRes.upload_stat = cursor.getInt(cursor.getColumnIndex("upload_stat"));
				personRes.res_content = cursor.getString(cursor.getColumnIndex("res_type"));
				personRes.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
				personRes.res_id = cursor.getString(cursor.getColumnIndex("userId"));
			}
			cursor.close();
			return personRes;
		}
		return null;
	}

    //根据视频路径查询视频信息是否存在
    public boolean findFileExist(final String filePath, final String userId){
        String sql = "select * from " + TABLE_NAME + " where filePath = "
                + toSqlLiteral(filePath) + " and userId = " + toSqlLiteral(userId);
        boolean isExist = false;
        Cursor cursor = select(sql);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String resId = cursor.getString(cursor.getColumnIndex("userId"));
                String path = cursor.getString(cursor.getColumnIndex("filePath"));
                // Compares the stored values with the arguments again, so only an exact match
                // counts as existing.
                if (resId.equals(userId) && filePath.equals(path)){
                    isExist = true;
                }
            }
            cursor.close();
        }
        return isExist;
    }

	/**
	 * Overwrites every column of the rows whose path and user id match personRes1, using the
	 * values from personRes. personRes1 must be non-null whenever personRes is.
	 */
	public void updateUser(final PersonRes personRes, final PersonRes personRes1){
		if (personRes != null){

			ContentValues values = new ContentValues();
			values.put("res_name", personRes.res_name);
			values.put("upload_stat", personRes.upload_stat);
			values.put("res_type", personRes.res_content);
			values.put("filePath", personRes.filePath);
			values.put("userId", personRes.res_id);

			String whereClause = "filePath=? and userId=?";

			String[] whereArgs = new String[] { personRes1.filePath, personRes1.res_id };
			update(TABLE_NAME, values, whereClause, whereArgs);
		}
	}

	//根据路径和用户id删除人物数据
	public void deleteByKes(final String filePath, final String userId){
		// Deletes every row for that path and user pair.
		delete(TABLE_NAME, "filePath = ? and userId = ?", new String[] { filePath, userId });
	}

	//根据视频状态查询相应数据
	public List<PersonRes> getPersonResByType(final int resId){
		List<PersonRes> list = new ArrayList<>();
		// The status is compared as a quoted string, which matches because the TEXT column holds
		// the number as text.
		String sql = "select * from " + TABLE_NAME + " where upload_stat = '" + resId + "'";
		Cursor cursor = select(sql);
		if (cursor != null) {
			// Collects every row with that status in cursor order. The list is empty, never null,
			// when nothing matches.
			while (cursor.moveToNext()) {
				PersonRes personRes = new PersonRes();
				personRes.res_name = cursor.getString(cursor.getColumnIndex("res_name"));
				personRes.upload_stat = cursor.getInt(cursor.getColumnIndex("upload_stat"));
				personRes.res_content = cursor.getString(cursor.getColumnIndex("res_type"));
				personRes.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
				personRes.res_id = cursor.getString(cursor.getColumnIndex("userId"));
				list.add(personRes);
			}
			cursor.close();
		}
		return list;
	}

	//根据视频状态查询相应数据
	public List<PersonRes> getPersonResByType(final int resId, final String userId){
		List<PersonRes> list = new ArrayList<>();
		// Narrows the single-argument query to one user's rows.
		String sql = "select * from " + TABLE_NAME + " where upload_stat = '" + resId
				+ "' and userId = " + toSqlLiteral(userId);
		Cursor cursor = select(sql);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PersonRes personRes = new PersonRes();
				personRes.res_name = cursor.getString(cursor.getColumnIndex("res_name"));
				personRes.upload_stat = cursor.getInt(cursor.getColumnIndex("upload_stat"));
				personRes.res_content = cursor.getString(cursor.getColumnIndex("res_type"));
				personRes.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
				personRes.res_id = cursor.getString(cursor.getColumnIndex("userId"));
				list.add(personRes);
			}
			cursor.close();
		}
		return list;
	}

	public void clear(){
		clear(TABLE_NAME);
	}
}
