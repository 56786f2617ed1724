/*
 * Implements the Room stats database: it builds the SQLite open helper around a
 * StatsDatabaseOpenDelegate at schema version 1, hands out a single lazily created stats DAO,
 * clears stored data inside a transaction, and tracks changes to one table. Static helpers give
 * the delegate the connection setter, invalidation tracker setup and callback list. decryptString
 * fills the static SQL, hash and table-name fields once at class initialization.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.progression.stats.StatDaoProvider;
import app.progression.stats.StatsDao_Impl;

public final class StatsDatabase_Impl extends StatsDatabase {
    // XORs each char with a lazily generated key stream.
    public static String decryptString(String s) {
        // The key is built once and shared; each entry is d modulo 63, and d never goes negative,
        // so every key char lies in 0 to 62.
        if (xorKey == null) {
            xorKey = new char[32767];
            int d = 3;
            for (int i = 0; i < 32767; i++) {
                d = (d + (d ^ i) + 91) % 63;
                xorKey[i] = (char)d;
            }
        }

        // Inputs longer than 32767 chars would index past the key and throw
        // ArrayIndexOutOfBoundsException; an empty input yields an empty string.
        char[] xor = new char[s.length()];
        char[] ca = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            // xor starts zero-filled, so += stores the XOR result as it is.
            xor[i] += (char)(ca[i] ^ xorKey[i]);
        }

        return new String(xor);
    }

    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        legacyIdentityHash = decryptString("");
        verifyQuery = decryptString("");
        identityHash = decryptString("");
        deleteAllSql = decryptString("");
        postDeleteSql = decryptString("");
        tableName = decryptString("");
    }
    static {
        initStrings(false);
    }
    public static char[] xorKey;

    static String tableName;

    public StatsDatabase_Impl() {
        super();
    }

    public static void setDatabase(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        var shadowTables = new HashMap(0);
        var viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, tableName );
    }

    public volatile StatsDao_Impl statsDao;

    static String verifyQuery;

    static String postDeleteSql;

    static String deleteAllSql;

    static String identityHash;

    static String legacyIdentityHash;

    @Override
    public final void clearAllTables() {
        // Room's check throws when this is called on the main thread.
        assertNotMainThread();
        var db = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            db.execSQL(deleteAllSql);
            this.setTransactionSuccessful();
        } finally {
            this.endTransaction();
            db.query(verifyQuery).close();
            if (!db.inTransaction()) {
                db.execSQL(postDeleteSql);
            }
        }
    }

    @Override
    public final StatDaoProvider statsDao() {
        // Double-checked locking: the volatile field lets callers skip the lock once the DAO
        // exists, and the second null check inside the lock ensures only one StatsDao_Impl is
        // created.
        if (statsDao != null) return statsDao;
        synchronized(this) {
            if (statsDao == null) {
                statsDao = new StatsDao_Impl(this);
            }
            return statsDao;
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        var converters = new HashMap();
        // The DAO class is registered with an empty converter list, so Room has no type converters
        // to supply for it.
        converters.put(StatDaoProvider.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the stored schema against identityHash, falling back to
        // legacyIdentityHash, and drives the delegate's create, open, migrate and validate
        // methods.
        var openHelper = new RoomOpenHelper(configuration,
                new com.netflix.games.progression.stats.db
                        .StatsDatabaseOpenDelegate(this, 1),
                identityHash, legacyIdentityHash);
        var helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    public static List getOpenCallbacks(StatsDatabase_Impl statsDatabaseImpl) {
        return statsDatabaseImpl.mCallbacks;
    }

    public static List getCreateCallbacks(StatsDatabase_Impl statsDatabaseImpl) {
        return statsDatabaseImpl.mCallbacks;
    }

    public static List getDestructiveCallbacks(StatsDatabase_Impl statsDatabaseImpl) {
        return statsDatabaseImpl.mCallbacks;
    }
}
