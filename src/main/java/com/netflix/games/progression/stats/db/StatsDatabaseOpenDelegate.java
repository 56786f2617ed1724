/*
 * Acts as Room's open-helper delegate for the stats database: it creates the tables and index,
 * drops them, relays create, open and destructive-migration events to the database's registered
 * callbacks, and checks that the stored table matches an expected seven-column layout. The SQL and
 * the table and column names come from static fields filled once at class initialization, from
 * StatsDatabase_Impl.decryptString and StatsSchema.setting. The delegate keeps the owning
 * StatsDatabase_Impl so that onOpen can hand it the live connection before any open callback runs.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class StatsDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    final StatsDatabase_Impl database;

    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        columnNameSeven = StatsDatabase_Impl.decryptString("");
        tableName = StatsDatabase_Impl.decryptString("");
        createTableSql = app.progression.stats.StatsSchema.setting("sql.createMasterTable");
        dropTableSql = StatsDatabase_Impl.decryptString("");
        createIndexSql = app.progression.stats.StatsSchema.setting("sql.createIndex");
        columnTypeOne = StatsDatabase_Impl.decryptString("");
        idColumnName = StatsDatabase_Impl.decryptString("");
        columnNameSix = StatsDatabase_Impl.decryptString("");
        columnTypeTwo = StatsDatabase_Impl.decryptString("");
        columnNameThree = StatsDatabase_Impl.decryptString("");
        createStatsTableSql = app.progression.stats.StatsSchema.setting("sql.createTable");
        columnNameTwo = StatsDatabase_Impl.decryptString("");
        columnNameFour = StatsDatabase_Impl.decryptString("");
        columnNameFive = StatsDatabase_Impl.decryptString("");
    }
    static {
        initStrings(false);
    }
    /**
     * v is the schema version given to Room; StatsDatabase_Impl.createOpenHelper supplies 1.
     */
    public StatsDatabaseOpenDelegate(StatsDatabase_Impl database_Impl, int v) {
        super(v);
        this.database = database_Impl;
    }

    static String createIndexSql;

    static String createStatsTableSql;

    static String createTableSql;

    static String dropTableSql;


    static String columnTypeOne;

    static String columnTypeTwo;

    static String idColumnName;

    static String tableName;

    static String columnNameTwo;

    static String columnNameThree;

    static String columnNameFour;

    static String columnNameFive;

    static String columnNameSix;

    static String columnNameSeven;

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The index statement runs last, after both table statements.
        db.execSQL(createStatsTableSql);
        db.execSQL(createTableSql);
        db.execSQL(createIndexSql);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(dropTableSql);
        // The three callback getters on StatsDatabase_Impl all return the same mCallbacks list,
        // which may be null, hence the check here and in the other event methods.
        var callbacks = StatsDatabase_Impl.getDestructiveCallbacks(this.database);
        if (callbacks != null) {
            var iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        var callbacks = StatsDatabase_Impl.getCreateCallbacks(this.database);
        if (callbacks != null) {
            var iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the database before the invalidation tracker is set up and
        // the open callbacks run, so both act on this db.
        StatsDatabase_Impl.setDatabase(this.database, db);
        StatsDatabase_Impl.initInvalidationTracker(this.database, db);
        var callbacks = StatsDatabase_Impl.getOpenCallbacks(this.database);
        if (callbacks != null) {
            var iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase arg1) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room calls this before running migrations; it removes any FTS sync triggers before the
        // schema is changed.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        var columns = new HashMap(7);
        // Each Column takes name, type, not-null, primary-key position, default and created-from;
        // only the id column has position 1, making it the sole primary key, and all seven are NOT
        // NULL with no default.
        var idColumn = new TableInfo.Column(idColumnName, columnTypeOne, true, 1, null, 1);
        columns.put((idColumnName), idColumn);
        var columnTwo = new TableInfo.Column(columnNameTwo, columnTypeOne, true, 0, null, 1);
        columns.put((columnNameTwo), columnTwo);
        var columnThree = new TableInfo.Column(columnNameThree, columnTypeOne, true, 0, null, 1);
        columns.put((columnNameThree), columnThree);
        // Columns two and three share the id column's type, while the remaining four use
        // columnTypeTwo.
        var columnSix = new TableInfo.Column(columnNameSix, columnTypeTwo, true, 0, null, 1);
        columns.put((columnNameSix), columnSix);
        var columnFive = new TableInfo.Column(columnNameFive, columnTypeTwo, true, 0, null, 1);
        columns.put((columnNameFive), columnFive);
        var columnFour = new TableInfo.Column(columnNameFour, columnTypeTwo, true, 0, null, 1);
        columns.put((columnNameFour), columnFour);
        var columnSeven = new TableInfo.Column(columnNameSeven, columnTypeTwo, true, 0, null, 1);
        columns.put((columnNameSeven), columnSeven);
        var expectedInfo = new TableInfo(tableName, columns,
                new HashSet(0), new HashSet(0));
        // TableInfo.read loads the columns actually stored under tableName; any difference from
        // this expected layout fails validation.
        var existingInfo = TableInfo.read(db, tableName);
        if (!expectedInfo.equals(existingInfo)) {
            // The failure message joins the expected and found table descriptions so the mismatch
            // can be read off directly.
            return new RoomOpenHelper.ValidationResult(false, ("" + expectedInfo + "" + existingInfo));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
