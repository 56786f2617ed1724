/*
 * Builds the cloud save database's open helper and gives out its single DAO. createOpenHelper
 * wires CloudSaveDatabaseOpenDelegate into RoomOpenHelper. The static accessors let that delegate
 * reach RoomDatabase's protected state, which a class outside the subclass cannot reach directly.
 * a() creates the slot DAO lazily, once per database object.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alrenex.SlotDatabaseImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of the cloud save database (the class Room looks up by name at run time): one slot
 * table, whose access is app.alrenex.SlotDatabaseImpl.
 */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
  static final String TABLE_NAME = "Slot";

  static final String IDENTITY_HASH = "c1a5e0d3b7f24a6e9d8c0b1a2f3e4d5c";

  public volatile SlotDatabaseImpl _slotDao;

  // Accessors for the open helper delegate.
  public static List callbacks(CloudSaveDatabase_Impl impl) {
    // mCallbacks is protected in RoomDatabase, so the delegate reads it through here; it may be
    // null when no callbacks were added.
    return impl.mCallbacks;
  }

  public static void setDatabase(CloudSaveDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  public static void initInvalidationTracker(CloudSaveDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2. The same hash is passed as both identity and legacy hash, so
    // RoomOpenHelper accepts a stored hash only if it equals IDENTITY_HASH.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CloudSaveDatabaseOpenDelegate(this, 2), IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is whatever the builder was given, such as the SQLCipher SupportFactory that
    // CompositeMetrics sets, so any encryption takes effect here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE_NAME);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + TABLE_NAME + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even if the delete failed. VACUUM is skipped
      // while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final SlotDao a() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the
    // synchronized block ensures only one SlotDatabaseImpl is made.
    if (_slotDao != null) {
      return _slotDao;
    }
    synchronized (this) {
      if (_slotDao == null) {
        _slotDao = new SlotDatabaseImpl(this);
      }
      return _slotDao;
    }
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SlotDao needs no type converters.
    _typeConvertersMap.put(SlotDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
