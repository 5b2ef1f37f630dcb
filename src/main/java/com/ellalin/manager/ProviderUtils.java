/*
 * Maps PersonRes fields onto PersonProvider's columns and inserts, updates or deletes rows through
 * a ContentResolver. Address, phone and content go into the generic columns msg_5, msg_6 and
 * msg_4, and the task id goes into msg_expand.
 */
package com.ellalin.manager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.ellalin.BaseUtils.DateUtil;

public class ProviderUtils {

    /**
     * Does not write _id or fileUri, and discards the row Uri that insert returns.
     */
    public static void insert(ContentResolver resolver, PersonRes res) {
        ContentValues values = new ContentValues();
        System.out.println("======>" + res.toString());
        values.put("res_name", res.res_name);
        values.put("res_id", res.res_id);
        values.put("filepath", res.filePath);
        values.put("res_type", res.res_type);
        values.put("msg_4",res.res_content);
        values.put("msg_5",res.address); // 地址
        values.put("msg_6",res.phone); //电话
        // A null or empty createTime is replaced with DateUtil.getCurrent2(), so every inserted
        // row has a creation time.
        if(TextUtils.isEmpty(res.createTime)){
            values.put("createTime", DateUtil.getCurrent2());
        }else{
            values.put("createTime", res.createTime);
        }
        values.put("msg_expand", res.res_task_id); //如果是成长档案的id，则存在这里
        values.put("upload_stat", res.upload_stat);
        resolver.insert(PersonProvider.PERSON_ALL_URI, values);
    }

    /**
     * The row is addressed by appending the id to PERSON_ONE_URI, so id 7 gives that Uri followed
     * by /7. No extra selection is passed.
     */
    public static void delete(ContentResolver resolver, int id) {
        resolver.delete(ContentUris.withAppendedId(PersonProvider.PERSON_ONE_URI, id), null, null);
    }

    /**
     * Writes the same columns as insert except createTime, so the stored creation time stays. Null
     * fields are put as nulls and replace the values already in the row.
     */
    public static void update(ContentResolver resolver, int id, PersonRes res) {
        Uri uri = ContentUris.withAppendedId(PersonProvider.PERSON_ONE_URI, id);
        ContentValues values = new ContentValues();
        System.out.println("======>" + res.toString());
        values.put("res_name", res.res_name);
        values.put("res_id", res.res_id);
        values.put("filepath", res.filePath);
        values.put("res_type", res.res_type);
        values.put("msg_4",res.res_content);
        values.put("msg_5",res.address); // 地址
        values.put("msg_6",res.phone); //电话
        values.put("msg_expand", res.res_task_id); //如果是成长档案的id，则存在这里
        values.put("upload_stat", res.upload_stat);
        resolver.update(uri, values, null, null);
    }
}
