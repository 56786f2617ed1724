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

  static String otherColumnType;

  static String twelfthColumn;

  static String fourteenthColumn;

  /**
   * Decodes the column names, types and SQL statements of the schema.
   */
  public static void initColumnStrings(boolean flag) {
    if (flag) AchievementDatabaseOpenCallback.initColumnStrings(false);
    firstColumn = AchievementDatabase_Impl.decode("");
    secondColumn = AchievementDatabase_Impl.decode("");
    sixthColumn = AchievementDatabase_Impl.decode("");
    eighthColumn = AchievementDatabase_Impl.decode("");
    thirdColumn = AchievementDatabase_Impl.decode("");
    ninthColumn = AchievementDatabase_Impl.decode("");
    tenthColumn = AchievementDatabase_Impl.decode("");
    thirteenthColumn = AchievementDatabase_Impl.decode("");
    fifteenthColumn = AchievementDatabase_Impl.decode("");
    keyColumnType = AchievementDatabase_Impl.decode("");
    fourthColumn = AchievementDatabase_Impl.decode("");
    sixteenthColumn = AchievementDatabase_Impl.decode("");
    seventeenthColumn = AchievementDatabase_Impl.decode("");
    seventhColumn = AchievementDatabase_Impl.decode("");
    tableName = AchievementDatabase_Impl.decode("");
    dropTableSql = AchievementDatabase_Impl.decode("");
    secondCreateSql = AchievementDatabase_Impl.decode("");
    eleventhColumn = AchievementDatabase_Impl.decode("");
    fifthColumn = AchievementDatabase_Impl.decode("");
    thirdCreateSql = AchievementDatabase_Impl.decode("");
    otherColumnType = AchievementDatabase_Impl.decode("");
    twelfthColumn = AchievementDatabase_Impl.decode("");
    fourteenthColumn = AchievementDatabase_Impl.decode("");
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("");
    _db.execSQL(secondCreateSql);
    _db.execSQL(thirdCreateSql);
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL(dropTableSql);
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
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase _db) {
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
    _columnsAchievements.put(seventeenthColumn, new TableInfo.Column(seventeenthColumn, otherColumnType, true, 0, StringTable.get(399), TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAchievements = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAchievements = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAchievements = new TableInfo(tableName, _columnsAchievements, _foreignKeysAchievements, _indicesAchievements);
    final TableInfo _existingAchievements = TableInfo.read(_db, tableName);
    if (!_infoAchievements.equals(_existingAchievements)) {
      return new RoomOpenHelper.ValidationResult(false, "" + _infoAchievements + "" + _existingAchievements);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  static {
    AchievementDatabaseOpenCallback.initColumnStrings(false);
  }
}
