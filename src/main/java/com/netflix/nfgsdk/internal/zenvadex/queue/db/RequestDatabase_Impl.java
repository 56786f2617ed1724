/*
 * Room database implementation for the request queue, built around
 * RequestDatabaseOpenHelperDelegate. createOpenHelper hands the delegate to a RoomOpenHelper
 * together with the identity hashes. The static accessors give the delegate the callback list,
 * connection slot and tracker setup it needs during open, create and drop. The table name and the
 * SQL used by clearAllTables are set at class load by initStrings, and requestDao lazily creates
 * one shared DAO.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.zenvadex.db.RequestDao;
import app.zenvadex.db.RequestDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestDatabase_Impl extends RequestDatabase {
  static String tableName;
  static String identityHash;
  static String legacyHash;
  static String clearSql;
  static String postClearQuery;
  static String postClearSql;
  /**
   * Volatile so that the unsynchronized first check in requestDao sees a fully built instance
   * published by another thread.
   */
  public volatile RequestDaoImpl _requestDao;

  static {
    initStrings(false);
  }

  /**
   * Fills the string constants used by this class.
   */
  public static void initStrings(boolean reinit) {
    if (reinit) {
      initStrings(false);
    }
    tableName = RequestEntry.decode("");
    identityHash = RequestEntry.decode("");
    clearSql = RequestEntry.decode("");
    postClearQuery = RequestEntry.decode("");
    legacyHash = RequestEntry.decode("");
    postClearSql = RequestEntry.decode("");
  }

  // Accessors for the open helper delegate, which lives outside RoomDatabase's package.
  public static List callbacksForDrop(RequestDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(RequestDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  public static List callbacksForCreate(RequestDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(RequestDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  public static List callbacksForOpen(RequestDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; RoomOpenHelper compares these hashes with the hash stored in the database
    // file when it opens that file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RequestDatabaseOpenHelperDelegate(this, 1), identityHash, legacyHash);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the actual helper, and the database file name comes from
    // config.name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tableName is observed; no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableName);
  }

  @Override
  public final void clearAllTables() {
    // Must not run on the main thread; the clear itself happens inside one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(clearSql);
      super.setTransactionSuccessful();
    } finally {
      // Runs even when clearSql throws. The transaction is ended first, then postClearQuery runs
      // and its cursor is closed. postClearSql executes only when no outer transaction is still
      // open, because inTransaction stays true while a caller's transaction wraps this one.
      super.endTransaction();
      _db.query(postClearQuery).close();
      if (!_db.inTransaction()) {
        _db.execSQL(postClearSql);
      }
    }
  }

  @Override
  public final RequestDao requestDao() {
    if (_requestDao != null) {
      return _requestDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two racing callers from each building a separate
        // DAO.
        if(_requestDao == null) {
          _requestDao = new RequestDaoImpl(this);
        }
        return _requestDao;
      }
    }
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // Returns an empty list because the schema declares no auto migrations.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RequestDao is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(RequestDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
