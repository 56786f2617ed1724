/*
 * Supplies Room's open helper with the lifecycle steps for one achievements table: creating,
 * dropping, opening and validating it. Column names, type names and SQL text are looked up through
 * AchievementSchema into static fields when the class loads, and the create, drop and validate
 * methods read those fields. onOpen hands the live connection to the owning
 * AchievementDatabase_Impl and starts its invalidation tracker before running the registered open
 * callbacks. onValidateSchema builds the expected table layout, reads the stored one and reports a
 * mismatch with both layouts in the message.
 */
package com.netflix.games.progression.achievements.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.StringTable;

class AchievementDatabaseOpenCallback extends RoomOpenHelper.Delegate {
  /**
   * The database this callback is associated with.
   */
  final AchievementDatabase_Impl database;

  public AchievementDatabaseOpenCallback(AchievementDatabase_Impl db, int version) {
    // The version goes to RoomOpenHelper.Delegate; AchievementDatabase_Impl passes 2.
    super(version);
    database = db;
  }

  static String firstColumn;

  static String secondColumn;

  static String sixthColumn;

  static String eighthColumn;

  static String thirdColumn;

  static String ninthColumn;

  static String tenthColumn;

  static String thirteenthColumn;

  static String fifteenthColumn;

  /**
   * Type name given to the first seven columns and the twelfth in onValidateSchema.
   */
  static String keyColumnType;

  static String fourthColumn;

  static String sixteenthColumn;

  static String seventeenthColumn;

  static String seventhColumn;

  static String tableName;

  static String dropTableSql;

  static String secondCreateSql;

  static String eleventhColumn;

  static String fifthColumn;

  static String thirdCreateSql;

  /**
   * Type name given to the eighth through seventeenth columns, except the twelfth.
   */
  static String otherColumnType;

  static String twelfthColumn;

  static String fourteenthColumn;

  /**
   * Decodes the column names, types and SQL statements of the schema.
   */
  public static void initColumnStrings(boolean flag) {
    // With flag true the method first runs itself with false and then assigns every field again,
    // so both paths end with the same values.
    if (flag) AchievementDatabaseOpenCallback.initColumnStrings(false);
    // The number passed to AchievementSchema.column matches each field's name; the order of these
    // assignments does not matter.
    firstColumn = AchievementSchema.column(1);
    secondColumn = AchievementSchema.column(2);
    sixthColumn = AchievementSchema.column(6);
    eighthColumn = AchievementSchema.column(8);
    thirdColumn = AchievementSchema.column(3);
    ninthColumn = AchievementSchema.column(9);
    tenthColumn = AchievementSchema.column(10);
    thirteenthColumn = AchievementSchema.column(13);
    fifteenthColumn = AchievementSchema.column(15);
    keyColumnType = AchievementSchema.setting("type.text");
    fourthColumn = AchievementSchema.column(4);
    sixteenthColumn = AchievementSchema.column(16);
    seventeenthColumn = AchievementSchema.column(17);
    seventhColumn = AchievementSchema.column(7);
    tableName = AchievementSchema.setting("table");
    dropTableSql = AchievementSchema.setting("sql.dropTable");
    secondCreateSql = AchievementSchema.setting("sql.createMasterTable");
    eleventhColumn = AchievementSchema.column(11);
    fifthColumn = AchievementSchema.column(5);
    thirdCreateSql = AchievementSchema.setting("sql.insertIdentity");
    otherColumnType = AchievementSchema.setting("type.integer");
    twelfthColumn = AchievementSchema.column(12);
    fourteenthColumn = AchievementSchema.column(14);
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // The first create statement is looked up on each call, while the other two come from fields
    // that the static initializer has already filled.
    _db.execSQL(AchievementSchema.setting("sql.createTable"));
    _db.execSQL(secondCreateSql);
    _db.execSQL(thirdCreateSql);
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL(dropTableSql);
    // After the drop, each registered callback is told of the destructive migration; a null list
    // means there is nothing to notify.
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getDropCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase _db) {
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getCreateCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The connection is stored and the invalidation tracker set up before any user open callback
    // runs, so those callbacks run after both steps.
    AchievementDatabase_Impl.setDatabase(database, _db);
    AchievementDatabase_Impl.initInvalidationTracker(database, _db);
    final List<? extends RoomDatabase.Callback> _callbacks = AchievementDatabase_Impl.getOpenCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Removes Room's full-text search sync triggers before migrations run; onPostMigrate adds
    // nothing afterwards.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase _db) {
    // Expected layout of 17 columns. The TableInfo.Column arguments are name, type, not-null flag,
    // primary-key position (0 for none) and default value, so the first and second columns form a
    // two-part primary key, and the eleventh and thirteenth to seventeenth columns are not null.
    final HashMap<String, TableInfo.Column> _columnsAchievements = new HashMap<String, TableInfo.Column>(17);
    _columnsAchievements.put(firstColumn, new TableInfo.Column(firstColumn, keyColumnType, true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(secondColumn, new TableInfo.Column(secondColumn, keyColumnType, true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(thirdColumn, new TableInfo.Column(thirdColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(fourthColumn, new TableInfo.Column(fourthColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(fifthColumn, new TableInfo.Column(fifthColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(sixthColumn, new TableInfo.Column(sixthColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(seventhColumn, new TableInfo.Column(seventhColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(eighthColumn, new TableInfo.Column(eighthColumn, otherColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(ninthColumn, new TableInfo.Column(ninthColumn, otherColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(tenthColumn, new TableInfo.Column(tenthColumn, otherColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(eleventhColumn, new TableInfo.Column(eleventhColumn, otherColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(twelfthColumn, new TableInfo.Column(twelfthColumn, keyColumnType, false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(thirteenthColumn, new TableInfo.Column(thirteenthColumn, otherColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(fourteenthColumn, new TableInfo.Column(fourteenthColumn, otherColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(fifteenthColumn, new TableInfo.Column(fifteenthColumn, otherColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAchievements.put(sixteenthColumn, new TableInfo.Column(sixteenthColumn, otherColumnType, true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Only this column carries a default value, read from the sort-order setting; a stored column
    // without the same default fails the comparison.
    _columnsAchievements.put(seventeenthColumn, new TableInfo.Column(seventeenthColumn, otherColumnType, true, 0, AchievementSchema.setting("column.sortOrder.default"), TableInfo.CREATED_FROM_ENTITY));
    // The expected table has no foreign keys and no indices, so any such entry in the stored table
    // makes the check fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAchievements = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAchievements = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAchievements = new TableInfo(tableName, _columnsAchievements, _foreignKeysAchievements, _indicesAchievements);
    final TableInfo _existingAchievements = TableInfo.read(_db, tableName);
    // On mismatch the message is the expected layout followed directly by the found one, with no
    // separator between them.
    if (!_infoAchievements.equals(_existingAchievements)) {
      return new RoomOpenHelper.ValidationResult(false, "" + _infoAchievements + "" + _existingAchievements);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  static {
    // Fills the static strings as the class loads, before createAllTables, dropAllTables or
    // onValidateSchema can read them.
    AchievementDatabaseOpenCallback.initColumnStrings(false);
  }
}
