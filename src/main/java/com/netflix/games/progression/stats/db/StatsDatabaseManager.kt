/*
 * Holds one cached, key-protected StatsDatabase and offers blocking calls over it. Each public
 * method runs openDatabase on Dispatchers.IO under runBlocking, so the caller's thread waits, then
 * calls through diff() on the returned database. countFor and replaceStats first pass the current
 * rows to the optional callback.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

class StatsDatabaseManager(
    private val context: Context,
    private val callback: com.netflix.games.progression.stats.b.putMetric? = null,
    val databaseFactory: (
        com.netflix.nfgsdk.internal.b.c.putMetric,
        String) -> StatsDatabase = { keyProvider, dbName ->
        buildDatabase(
            context,
            keyProvider,
            dbName,
        )
    },
) {
    private var database: StatsDatabase? = null

    private val encryptionKeyName = "stats_encryption_key"

    // Built from the context and the key name above; the same provider gates deletion in
    // openDatabase and configures the Room builder.
    private val keyProvider = com.netflix.nfgsdk.internal.b.c.CompositeMetrics(context, encryptionKeyName)

    private val mutex: Mutex = Mutex()

    private suspend fun openDatabase(): StatsDatabase {
        // The lock makes the null check and the assignment atomic, so concurrent first callers
        // share one database; unlocking in finally frees it even if the factory throws.
        mutex.lock()
        try {
            // Without its encryption key the existing database can't be opened, so it is dropped
            if (database == null && !keyProvider.diff()) {
                Log.CompositeMetrics("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(DATABASE_NAME)
            }

            return database ?: databaseFactory(keyProvider, DATABASE_NAME).also {
                database = it
            }
        } finally {
            mutex.unlock()
        }
    }

    // A null key takes the no-argument read instead of the per-key one; the loaded list reaches
    // callback before the caller's own operation runs.
    private fun loadStats(key: String?) {
        val stats = if (key != null) {
            runBlocking(Dispatchers.IO) {
                openDatabase()
            }.diff().diff(key)
        } else {
            runBlocking(Dispatchers.IO) {
                openDatabase()
            }.diff().diff()
        }
        callback?.diff(stats)
    }

    fun keys(): List<String> =
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().set()

    fun countFor(stat: Stat): Int {
        loadStats(stat.key)
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().diff(stat)
    }

    fun statsFor(key: String): List<Stat> =
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().diff(key)

    fun recentStats(key: String): List<Stat> {
        return runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().set(key, 25)
    }

    fun saveStat(stat: Stat) {
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().CompositeMetrics(stat)
    }

    fun replaceStats(stats: List<Stat>) {
        loadStats(null)
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().diff(stats)
    }

    fun updateStat(stat: Stat) {
        // A zero timestamp counts as unset and is replaced by a newly obtained value before the
        // write.
        val timestamp = if (stat.timestamp == 0L) {
            com.netflix.games.progression.stats.set.diff.CompositeMetrics()
        } else {
            stat.timestamp
        }
        // The prefix increment also changes the caller's Stat: a count of 4 writes 5, and
        // stat.count reads 5 afterwards.
        runBlocking(Dispatchers.IO) {
            openDatabase()
        }.diff().putMetric(
            stat.id,
            ++stat.count,
            timestamp,
        )
    }

    companion object {
        private const val DATABASE_NAME = "stats_db"

        private fun buildDatabase(
            context: Context,
            keyProvider: com.netflix.nfgsdk.internal.b.c.putMetric,
            dbName: String,
        ): StatsDatabase {
            val builder = Room.databaseBuilder(
                context,
                StatsDatabase::class.java,
                dbName,
            )
            return keyProvider.diff(builder).build()
        }
    }
}
