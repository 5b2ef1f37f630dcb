/*
 * Maps DraftBean to the DRAFT_BEAN table for greenDAO. Each Properties entry's ordinal is its
 * column position, and createTable, bindValues and readEntity all rely on the same order. Writing
 * binds fields at ordinal + 1 and reading takes them from the cursor at offset + ordinal. The
 * cover list goes through one converter instance in both directions, and insert feeds the new row
 * id back into the entity.
 */
package com.galmera.dailynews.publish.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galmera.dailynews.publish.TuwenEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "DRAFT_BEAN" (greenDAO 3 form). The cover list is stored as one JSON text column
 * through {@link Level_Converter}.
 */
public class DraftBeanDao extends AbstractDao<DraftBean, Long> {

    public static final String TABLENAME = "DRAFT_BEAN";

    /**
     * Properties of entity DraftBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 17 must match the column order below and the indexes used in bindValues
         * and readEntity; adding a column means updating all three.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property FileType = new Property(1, String.class, "fileType", false, "FILE_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property TaskId = new Property(4, String.class, "taskId", false, "TASK_ID");
        public final static Property CircleId = new Property(5, String.class, "circleId", false, "CIRCLE_ID");
        public final static Property ColumnId = new Property(6, String.class, "columnId", false, "COLUMN_ID");
        public final static Property ColumnType = new Property(7, String.class, "columnType", false, "COLUMN_TYPE");
        public final static Property IfReward = new Property(8, String.class, "ifReward", false, "IF_REWARD");
        public final static Property IfPublishHome = new Property(9, String.class, "ifPublishHome", false, "IF_PUBLISH_HOME");
        public final static Property SyncAppSystems = new Property(10, String.class, "syncAppSystems", false, "SYNC_APP_SYSTEMS");
        public final static Property TIds = new Property(11, String.class, "tIds", false, "T_IDS");
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        public final static Property IsSelect = new Property(13, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property FromVideo = new Property(14, boolean.class, "fromVideo", false, "FROM_VIDEO");
        public final static Property ParentContentId = new Property(15, String.class, "parentContentId", false, "PARENT_CONTENT_ID");
        public final static Property Path = new Property(16, String.class, "path", false, "PATH");
        /**
         * Declared as String because the column holds the converted text, not the list itself.
         */
        public final static Property TuwenEntityList = new Property(17, String.class, "tuwenEntityList", false, "TUWEN_ENTITY_LIST");
    }

    /**
     * One converter, reused for every write and read of the list column.
     */
    private final Level_Converter tuwenEntityListConverter = new Level_Converter();

    public DraftBeanDao(DaoConfig config) {
        super(config);
    }

    public DraftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"FILE_TYPE\" TEXT," + // 1: fileType
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"TASK_ID\" TEXT," + // 4: taskId
                "\"CIRCLE_ID\" TEXT," + // 5: circleId
                "\"COLUMN_ID\" TEXT," + // 6: columnId
                "\"COLUMN_TYPE\" TEXT," + // 7: columnType
                "\"IF_REWARD\" TEXT," + // 8: ifReward
                "\"IF_PUBLISH_HOME\" TEXT," + // 9: ifPublishHome
                "\"SYNC_APP_SYSTEMS\" TEXT," + // 10: syncAppSystems
                "\"T_IDS\" TEXT," + // 11: tIds
                "\"TIME\" INTEGER NOT NULL ," + // 12: time
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 13: isSelect
                "\"FROM_VIDEO\" INTEGER NOT NULL ," + // 14: fromVideo
                "\"PARENT_CONTENT_ID\" TEXT," + // 15: parentContentId
                "\"PATH\" TEXT," + // 16: path
                "\"TUWEN_ENTITY_LIST\" TEXT);"); // 17: tuwenEntityList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftBean entity) {
        // Clearing first makes every value skipped below go in as NULL, instead of a value left
        // from the previous entity bound to the same statement.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            // Leaving _id unbound on insert lets SQLite pick the key, which updateKeyAfterInsert
            // then copies back.
            stmt.bindLong(1, _id);
        }
        // Statement indexes are 1-based, so each value sits at its ordinal + 1; Title, ordinal 2,
        // is bound at 3.
        bindString(stmt, 2, entity.getFileType());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getContent());
        bindString(stmt, 5, entity.getTaskId());
        bindString(stmt, 6, entity.getCircleId());
        bindString(stmt, 7, entity.getColumnId());
        bindString(stmt, 8, entity.getColumnType());
        bindString(stmt, 9, entity.getIfReward());
        bindString(stmt, 10, entity.getIfPublishHome());
        bindString(stmt, 11, entity.getSyncAppSystems());
        bindString(stmt, 12, entity.getTIds());
        stmt.bindLong(13, entity.getTime());
        // Booleans are stored as 1 or 0.
        stmt.bindLong(14, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(15, entity.getFromVideo() ? 1L : 0L);
        bindString(stmt, 16, entity.getParentContentId());
        bindString(stmt, 17, entity.getPath());
        List<TuwenEntity> tuwenEntityList = entity.getTuwenEntityList();
        if (tuwenEntityList != null) {
            // A null list stays unbound and is stored as NULL.
            stmt.bindString(18, tuwenEntityListConverter.convertToDatabaseValue(tuwenEntityList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftBean entity) {
        // Same bindings as the DatabaseStatement version above; greenDAO uses whichever matches
        // its statement, so both must change together.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        bindString(stmt, 2, entity.getFileType());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getContent());
        bindString(stmt, 5, entity.getTaskId());
        bindString(stmt, 6, entity.getCircleId());
        bindString(stmt, 7, entity.getColumnId());
        bindString(stmt, 8, entity.getColumnType());
        bindString(stmt, 9, entity.getIfReward());
        bindString(stmt, 10, entity.getIfPublishHome());
        bindString(stmt, 11, entity.getSyncAppSystems());
        bindString(stmt, 12, entity.getTIds());
        stmt.bindLong(13, entity.getTime());
        stmt.bindLong(14, entity.getIsSelect() ? 1L : 0L);
        stmt.bindLong(15, entity.getFromVideo() ? 1L : 0L);
        bindString(stmt, 16, entity.getParentContentId());
        bindString(stmt, 17, entity.getPath());
        List<TuwenEntity> tuwenEntityList = entity.getTuwenEntityList();
        if (tuwenEntityList != null) {
            stmt.bindString(18, tuwenEntityListConverter.convertToDatabaseValue(tuwenEntityList));
        }
    }

    /**
     * Skips null values so they stay NULL after clearBindings, since a null string cannot be bound
     * directly.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DraftBean readEntity(Cursor cursor, int offset) {
        // Builds an empty draft and fills it with the overload below.
        DraftBean entity = new DraftBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftBean entity, int offset) {
        // Column N of the entity's block is read at offset + N; offset is non-zero when the block
        // sits after other columns in a joined row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCircleId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColumnId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColumnType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIfReward(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIfPublishHome(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSyncAppSystems(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTIds(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No null checks here because these three columns are NOT NULL.
        entity.setTime(cursor.getLong(offset + 12));
        // Any non-zero value reads as true.
        entity.setIsSelect(cursor.getShort(offset + 13) != 0);
        entity.setFromVideo(cursor.getShort(offset + 14) != 0);
        entity.setParentContentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // A NULL column gives a null list, and anything else goes back through the same converter
        // used for writing.
        entity.setTuwenEntityList(cursor.isNull(offset + 17) ? null : tuwenEntityListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DraftBean entity, long rowId) {
        // Copies the new row id into the entity, so a later save updates this row instead of
        // inserting another.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftBean entity) {
        // True once the draft has been inserted or loaded; false marks it as new.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update calls write changed drafts back to their rows.
        return true;
    }

}
