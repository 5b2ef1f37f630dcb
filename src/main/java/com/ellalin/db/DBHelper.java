/*
 * Opens the app's SQLite database through a lazily created singleton and builds its schema from
 * model classes. On a fresh install, onCreate instantiates each class named in Constants.TABLES by
 * reflection and runs its create-table SQL. On an existing database, onUpgrade replays each
 * version step after the old one, adding the tables introduced at steps 2 and 4.
 */
package com.ellalin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.db.model.BaseModel;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.db.model.UserOnLineModel;
import com.galmera.dailynews.App;

public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper dbHelper;

    /**
     * Builds the helper on the first call from the application context, so it does not hold on to
     * an activity.
     */
    public static DBHelper getInstence() {
        if (dbHelper == null)
            dbHelper = new DBHelper(App.getInstance()
                    .getApplicationContext());
        return dbHelper;
    }

    // 构造
    private DBHelper(Context context) {
        super(context, Constants.DB_NAME, null, Constants.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        BaseModel baseModel = null;
        try {
            // An exception on any table ends the loop and is only printed, so tables later in the
            // list are not created.
            for (int i = 0; i < Constants.TABLES.length; i++) {
                baseModel = (BaseModel) Class.forName(Constants.TABLES[i])
                        .newInstance();
                db.execSQL(baseModel.getCreateTableSql());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
        Logger.d("sqLiteDatabase", arg2 + "  "+ arg1);
        // Walks every version after the old one up to the new one. For example, upgrading from 1
        // to 4 runs steps 2, 3 and 4: step 2 creates the upload table, step 3 has no case, and
        // step 4 creates the online table.
        for(int i = arg1 + 1; i <= arg2; i++) {
            switch (i) {
                case 2:
                    try {
                        Logger.d("sqLiteDatabase", arg2 + "  "+ arg1);
                        BaseModel baseModel1 = (BaseModel) Class
                                .forName(UploadVideoModel.class.getName()).newInstance();
                        arg0.execSQL(baseModel1.getCreateTableSql());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        BaseModel baseModel2 = (BaseModel) Class
                                .forName(UserOnLineModel.class.getName()).newInstance();
                        arg0.execSQL(baseModel2.getCreateTableSql());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The SQLiteOpenHelper default throws, so a lower DB_VERSION than the stored one fails to
        // open the database.
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
