/*
 * Room database implementation for the achievements store. It builds the SQLite open helper around
 * an AchievementDatabaseOpenCallback at schema version 2, creates the invalidation tracker for the
 * single table, clears that table and lazily builds the DAO. SQL text and identifiers are read
 * into static fields as the class loads. The static accessors give the open callback the
 * connection, tracker setup and callback list, which are protected members of RoomDatabase that
 * the callback cannot reach itself.
 */
package com.netflix.games.progression.achievements.db;

import achievements.AchievementFragment;
import achievements.query.AchievementMigration1To2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDatabase_Impl extends AchievementDatabase {
  // Public alias that forwards to decode.
  public static String __decodeString(String s) { return decode(s); }
  // Volatile, so the unlocked first check in getAchievementDao sees a fully built instance.
  public volatile achievements.AchievementDatabase achievementDao;

  // Key table shared by every decode call; it stays null until the first call builds it.
  public static char[] decodeTable;

  static String invalidationTableName;

  static String identityHash;

  static String clearSql;

  static String checkpointQuery;

  static String legacyHash;

  static String cleanupSql;

  /**
   * Decodes a string by XOR-ing each character with a lazily built key table.
   */
  public static String decode(String str) {
    if (decodeTable == null) {
      decodeTable = new char[32767];
      int seed = 3;
      for (int i = 0; i < 32767; i++) {
        // Each entry follows from the previous seed and the index; seed stays non-negative, so %
        // 63 keeps every entry between 0 and 62.
        seed = ((seed + (seed ^ i)) + 122) % 63;
        decodeTable[i] = (char) seed;
      }
    }

    // The input may be at most 32767 characters long, the size of the key table.
    char[] result = new char[str.length()];
    char[] strChars = str.toCharArray();
    for (int i = 0; i < str.length(); i++) {
      // Character i is XOR-ed with entry i, so the key depends only on position, and decoding a
      // result again gives back the input.
      result[i] += (char) (strChars[i] ^ decodeTable[i]);
    }
    return new String(result);
  }

  static {
    AchievementDatabase_Impl.initStrings(false);
  }

  /**
   * Decodes the SQL statements and identifiers used by this class.
   */
  public static void initStrings(boolean flag) {
    // With flag true the method runs itself with false first and then assigns the same fields
    // again.
    if (flag) AchievementDatabase_Impl.initStrings(false);
    invalidationTableName = AchievementSchema.setting("table");
    identityHash = AchievementSchema.setting("identityHash");
    clearSql = AchievementSchema.setting("sql.clear");
    checkpointQuery = AchievementSchema.setting("sql.checkpoint");
    legacyHash = decode("");
    cleanupSql = AchievementSchema.setting("sql.cleanup");
  }

  // The drop, create and open getters all return the same mCallbacks list.
  public static List getDropCallbacks(AchievementDatabase_Impl d) {
    return d.mCallbacks;
  }

  public static void setDatabase(AchievementDatabase_Impl d, SupportSQLiteDatabase db) {
    d.mDatabase = db;
  }

  public static List getCreateCallbacks(AchievementDatabase_Impl d) {
    return d.mCallbacks;
  }

  public static void initInvalidationTracker(AchievementDatabase_Impl d, SupportSQLiteDatabase db) {
    d.internalInitInvalidationTracker(db);
  }

  public static List getOpenCallbacks(AchievementDatabase_Impl d) {
    return d.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses version 2 and the identity hashes to decide whether the stored schema is
    // created, migrated or rejected.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AchievementDatabaseOpenCallback(this, 2), identityHash, legacyHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so only the one named table is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, invalidationTableName);
  }

  @Override
  public final void clearAllTables() {
    // Must be called off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(clearSql);
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint query runs after the transaction ends, whether or not the clear succeeded,
      // and the cleanup statement runs only when no outer transaction is still open.
      _db.query(checkpointQuery).close();
      if (!_db.inTransaction()) {
        _db.execSQL(cleanupSql);
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AchievementFragment needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(AchievementFragment.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec>
          autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The single automatic migration, from schema version 1 to 2.
    _autoMigrations.add(new AchievementMigration1To2());
    return _autoMigrations;
  }

  @Override
  public final AchievementFragment getAchievementDao() {
    // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the
    // second check inside the lock keeps two threads from each building one.
    if (achievementDao != null) {
      return achievementDao;
    } else {
      synchronized(this) {
        if(achievementDao == null) {
          achievementDao = new achievements.AchievementDatabase(this);
        }
        return achievementDao;
      }
    }
  }

}
