package com.netflix.games.progression.stats;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for SQLCipher's native library (libsqlcipher.so, built for Android's C library only), which the
 * Robolectric host can't load: the Room databases the SDK opens through SQLCipher's SupportFactory (stats,
 * achievements) are opened with the platform's SQLite instead, unencrypted; the passphrase the SDK derives is
 * still handed to the factory. Registered in robolectric.properties.
 */
@Implements(SupportFactory.class)
public class SqlCipherStandIn {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
