/*
 * Supplies Room's open helper with the schema steps for the single cloud save table and forwards
 * each lifecycle event to the callbacks registered on the database. RoomOpenHelper calls
 * createAllTables and onCreate for a new file, dropAllTables on a destructive migration, and
 * onValidateSchema to compare the table on disk with the expected shape. onOpen installs the
 * opened database into CloudSaveDatabase_Impl before any callback runs.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops and validates the slot table: the seven columns of Slot in table order, keyed by the
 * profile (a) and the slot (b_4).
 */
class CloudSaveDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * Column order here is the index order that onValidateSchema uses to decide each column's type,
   * nullability and primary-key position.
   */
  static final String[] COLUMNS = {"a", "b_4", "c", "d", "e", "f", "g"};

  final CloudSaveDatabase_Impl database;

  CloudSaveDatabaseOpenDelegate(CloudSaveDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // The primary key spans three columns, a, b_4 and d, in that order; these positions must match
    // the ones given in onValidateSchema.
    db.execSQL("CREATE TABLE IF NOT EXISTS `" + CloudSaveDatabase_Impl.TABLE_NAME + "` (`a` TEXT NOT NULL, `b_4` TEXT NOT NULL, "
        + "`c` TEXT, `d` INTEGER NOT NULL, `e` TEXT, `f` TEXT, `g` TEXT, PRIMARY KEY(`a`, `b_4`, `d`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 stores the identity hash that RoomOpenHelper compares with IDENTITY_HASH on later
    // opens.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {CloudSaveDatabase_Impl.IDENTITY_HASH});
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `" + CloudSaveDatabase_Impl.TABLE_NAME + "`");
    // Event 2 makes run call onDestructiveMigration after the table is gone.
    run(db, 2);
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    run(db, 0);
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // Order matters: the database is set and the invalidation tracker started before any
    // callback's onOpen runs against it.
    CloudSaveDatabase_Impl.setDatabase(database, db);
    CloudSaveDatabase_Impl.initInvalidationTracker(database, db);
    run(db, 1);
  }

  // Hands the event to the callbacks the builder was given: 0 create, 1 open, 2 destructive migration.
  private void run(SupportSQLiteDatabase db, int event) {
    // Null when the builder got no callbacks; in that case no event is forwarded.
    List callbacks = CloudSaveDatabase_Impl.callbacks(database);
    if (callbacks == null) {
      return;
    }
    for (Object callback : callbacks) {
      RoomDatabase.Callback c = (RoomDatabase.Callback) callback;
      if (event == 0) {
        c.onCreate(db);
      } else if (event == 1) {
        c.onOpen(db);
      } else {
        // Any event other than 0 or 1 lands here; only dropAllTables passes 2.
        c.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
    for (int i = 0; i < COLUMNS.length; i++) {
      String name = COLUMNS[i];
      boolean notNull = i < 2 || i == 3;
      // Primary-key position is 1 for a, 2 for b_4, 3 for d and 0 for the rest, and d alone is
      // INTEGER. For i = 3 this gives d, INTEGER, not null, position 3; for i = 2 it gives c,
      // TEXT, nullable, position 0.
      columns.put(name, new TableInfo.Column(name, i == 3 ? "INTEGER" : "TEXT", notNull, i < 2 ? i + 1 : i == 3 ? 3 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // No foreign keys and no indices are expected, so an index found on disk would also fail the
    // comparison.
    TableInfo expected = new TableInfo(CloudSaveDatabase_Impl.TABLE_NAME, columns, new HashSet<>(0), new HashSet<>(0));
    TableInfo existing = TableInfo.read(db, CloudSaveDatabase_Impl.TABLE_NAME);
    if (!expected.equals(existing)) {
      // The message carries both the expected and the found table, so a schema mismatch can be
      // read from the error.
      return new RoomOpenHelper.ValidationResult(false, CloudSaveDatabase_Impl.TABLE_NAME + "\n Expected:\n" + expected + "\n Found:\n" + existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
