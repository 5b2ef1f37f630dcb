/*
 * Holds the database name, the schema version and the class names of the table models that
 * DBHelper instantiates to create each table.
 */
package com.ellalin.db;

import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.db.model.UserModel;
import com.ellalin.db.model.UserOnLineModel;

public class Constants {

    public static final String DB_NAME = "ydnews_db";// 数据库名称

    /**
     * Raising this value makes DBHelper.onUpgrade run once per version step on an existing
     * database.
     */
    public static final int DB_VERSION = 4; // 数据库版本号

    public static String[] TABLES = { UserModel.class.getName(), UploadVideoModel.class.getName(), UserOnLineModel.class.getName()
    };// 全部表
}
