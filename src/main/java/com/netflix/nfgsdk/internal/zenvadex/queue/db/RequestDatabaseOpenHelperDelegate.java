/*
 * Tells Room how to build, drop, open and check the request queue database for
 * RequestDatabase_Impl. The SQL text and column names are read from CloudSaveSchema settings into
 * static fields when the class loads, and the lifecycle methods use those fields. Open, create and
 * drop events are passed on to the callbacks registered on the owning database through its static
 * accessors. onValidateSchema compares the live table with the expected seven-column layout.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open helper delegate that creates, drops and validates the request table.
 */
class RequestDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    static String secondCreateSql;
    static String dropSql;
    static String valueColumn3;
    static String keyColumn2;
    static String valueColumn2;
    static String firstCreateSql;
    static String thirdCreateSql;
    static String valueColumnType;
    static String nullableColumn;
    static String keyColumn1;
    static String valueColumn1;
    static String tableName;
    static String keyColumnType;
    static String keyColumn3;
    /**
     * The owning database, whose callback list, connection slot and invalidation tracker the
     * lifecycle methods reach.
     */
    final RequestDatabase_Impl database;

    static {
        initStrings(false);
    }

    public RequestDatabaseOpenHelperDelegate(RequestDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Fills the string constants used by this class.
     */
    public static void initStrings(boolean reinit) {
        // With reinit true, the nested call with false assigns every field first, and the body
        // below then assigns them all again.
        if (reinit) {
            initStrings(false);
        }
        secondCreateSql = app.zenvadex.CloudSaveSchema.setting("request.sql.createMasterTable");
        dropSql = app.zenvadex.CloudSaveSchema.setting("request.sql.drop");
        valueColumn3 = app.zenvadex.CloudSaveSchema.setting("request.column.status");
        keyColumn2 = app.zenvadex.CloudSaveSchema.setting("request.column.requestPath");
        valueColumn2 = app.zenvadex.CloudSaveSchema.setting("request.column.timestamp");
        firstCreateSql = app.zenvadex.CloudSaveSchema.setting("request.sql.createTable");
        thirdCreateSql = app.zenvadex.CloudSaveSchema.setting("request.sql.createMasterRow");
        valueColumnType = app.zenvadex.CloudSaveSchema.setting("request.column.integerType");
        nullableColumn = app.zenvadex.CloudSaveSchema.setting("request.column.payload");
        keyColumn1 = app.zenvadex.CloudSaveSchema.setting("request.column.requestName");
        valueColumn1 = app.zenvadex.CloudSaveSchema.setting("request.column.id");
        tableName = app.zenvadex.CloudSaveSchema.setting("request.table");
        keyColumnType = app.zenvadex.CloudSaveSchema.setting("request.column.textType");
        keyColumn3 = app.zenvadex.CloudSaveSchema.setting("request.column.queueName");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The three creation statements run in a fixed sequence: createTable, then
        // createMasterTable, then createMasterRow.
        db.execSQL(firstCreateSql);
        db.execSQL(secondCreateSql);
        db.execSQL(thirdCreateSql);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs dropSql first, then lets each registered callback react to the destructive
        // migration; a null callback list is skipped.
        db.execSQL(dropSql);
        final List<? extends RoomDatabase.Callback> callbacks = RequestDatabase_Impl.callbacksForDrop(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> callbacks = RequestDatabase_Impl.callbacksForCreate(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the database before the invalidation tracker is set up and
        // before the callbacks run, so both see the open database.
        RequestDatabase_Impl.setDatabase(database, db);
        RequestDatabase_Impl.initInvalidationTracker(database, db);
        final List<? extends RoomDatabase.Callback> callbacks = RequestDatabase_Impl.callbacksForOpen(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before Room runs a migration.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(
            SupportSQLiteDatabase db) {
        // Expected layout of seven columns. The fourth Column argument is the primary-key
        // position, so keyColumn1, keyColumn2 and keyColumn3 form a three-part key in that order;
        // position 0 means a column is not part of the key. Only nullableColumn may hold null. The
        // value columns use valueColumnType, and every other column uses keyColumnType.
        final HashMap<String, TableInfo.Column> _columnsRequests = new HashMap<String, TableInfo.Column>(7);
        _columnsRequests.put(valueColumn1, new TableInfo.Column(valueColumn1, valueColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(keyColumn1, new TableInfo.Column(keyColumn1, keyColumnType, true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(keyColumn2, new TableInfo.Column(keyColumn2, keyColumnType, true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(nullableColumn, new TableInfo.Column(nullableColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(valueColumn2, new TableInfo.Column(valueColumn2, valueColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(keyColumn3, new TableInfo.Column(keyColumn3, keyColumnType, true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequests.put(valueColumn3, new TableInfo.Column(valueColumn3, valueColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequests = new TableInfo(tableName, _columnsRequests, _foreignKeysRequests, _indicesRequests);
        // Reads the live table description; TableInfo.equals compares the table name, columns and
        // foreign keys, so a missing, extra or retyped column fails the check.
        final TableInfo _existingRequests = TableInfo.read(db, tableName);
        if (!_infoRequests.equals(_existingRequests)) {
            // On a mismatch, the message is the expected description directly followed by the
            // found one, with no separator text.
            return new RoomOpenHelper.ValidationResult(false, "" + _infoRequests + "" + _existingRequests);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
