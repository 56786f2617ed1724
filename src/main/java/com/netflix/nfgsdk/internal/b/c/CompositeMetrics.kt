package com.netflix.nfgsdk.internal.b.c

import android.content.Context
import androidx.room.RoomDatabase
import app.crypto.DatabaseKeyProvider
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/** Opens a Room database through SQLCipher with the key kept under keyName. */
interface putMetric {
    /** Whether the key is already kept. */
    fun diff(): Boolean

    /** Sets SQLCipher's open-helper factory with the key on the builder. */
    fun <T : RoomDatabase> diff(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T>
}

class CompositeMetrics(context: Context, keyName: String) : putMetric {
    private val key = DatabaseKeyProvider(context, keyName)

    override fun diff(): Boolean = key.keySource.keyId() != null

    override fun <T : RoomDatabase> diff(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        builder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(key.keySource.passphrase())))

    fun hasKey(): Boolean = diff()

    fun <T : RoomDatabase> applyEncryption(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> = diff(builder)
}
