/*
 * Keeps achievement entries for each profile guid in one encrypted Room database and exposes
 * reads, writes and observable queries over it. Every method first obtains the database through
 * getDatabase, which opens it once under a mutex and caches it. If no database is open yet and the
 * encryption key is absent, the stored file is deleted before a new one is built. Observing
 * methods defer opening until the returned flow is collected. syncEntries writes the incoming
 * entries and then deletes stored entries whose keys no longer appear.
 */
package com.netflix.games.progression.achievements.db

import achievements.query.AchievementMigration1To2
import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementRepository
import com.netflix.games.progression.achievements.uiInfra.api.getMetric as AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.CompositeMetrics as AchievementFilterType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.b.c.CompositeMetrics as DatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AchievementDbManager(private val context: Context) : AchievementRepository {

    private val dbName = "achievements_db"
    private val keyName = "achievement_encryption_key"

    /**
     * Bound to keyName; getDatabase asks it whether the key exists, and buildDatabase hands it the
     * builder to apply encryption.
     */
    private val encryption = DatabaseEncryption(context, keyName)

    /**
     * Null until the first getDatabase call; it is read and written only while the mutex is held.
     */
    private var database: AchievementDatabase? = null
    private val mutex = Mutex()

    /**
     * Encryption is applied to the builder before the 1-to-2 migration is added and the database
     * is built.
     */
    private fun buildDatabase(context: Context): AchievementDatabase {
        return Room.databaseBuilder(context, AchievementDatabase::class.java, dbName)
            .let { encryption.applyEncryption(it) }
            .addMigrations(AchievementMigration1To2())
            .build()
    }

    /**
     * The mutex makes concurrent first callers share one instance instead of each building their
     * own. The IO dispatcher keeps file deletion off the caller's thread.
     */
    private suspend fun getDatabase(): AchievementDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Without its encryption key the stored database can't be opened, so it is dropped.
            if ((database == null) && !encryption.hasKey()) {
                Log.w(TAG, "Database key not found. Clear Achievements database.")
                context.deleteDatabase(dbName)
            }

            // The new instance goes into both the cached field and
            // AchievementDatabase.openDatabase. Later calls return the cached one without checking
            // the key again.
            database ?: buildDatabase(context).also { database = it; AchievementDatabase.openDatabase = it }
        }
    }

    suspend fun insertEntry(entry: AchievementEntry) {
        getDatabase().achievementDao().insertAll(entry)
    }

    suspend fun replaceEntries(guid: String, entries: List<AchievementEntry>) {
        getDatabase().achievementDao().replaceEntries(guid, entries)
    }

    override suspend fun getEntries(guid: String): List<AchievementEntry> {
        return getDatabase().achievementDao().getEntries(guid)
    }

    suspend fun insertEntries(entries: List<AchievementEntry>) {
        getDatabase().achievementDao().upsertAll(*entries.toTypedArray())
    }

    suspend fun getAllGuids(): List<String> {
        return getDatabase().achievementDao().getAllGuids()
    }

    /**
     * runBlocking holds the calling thread until every table is cleared, so calling this from the
     * main thread stalls it for the whole operation.
     */
    fun clearDatabase() {
        runBlocking {
            getDatabase().clearAllTables()
        }
    }

    suspend fun updateEntries(guid: String, entries: List<AchievementEntry>) {
        getDatabase().achievementDao().updateEntries(guid, entries)
    }

    suspend fun getSnapshot(guid: String): List<AchievementEntry> {
        return getDatabase().achievementDao().getSnapshot(guid)
    }

    /**
     * For example, if stored keys are a, b, c and new keys are a, b, d, then a, b and d are
     * inserted and c is removed.
     */
    override suspend fun syncEntries(newEntries: List<AchievementEntry>) {
        if (newEntries.isEmpty()) return

        val dao = getDatabase().achievementDao()
        // Only the first entry's guid decides which stored entries are compared against the whole
        // new list.
        val guid = newEntries.first().guid()
        val oldEntries = dao.getEntries(guid)
        dao.insertAll(*newEntries.toTypedArray())

        // Handle removals
        if (oldEntries.isEmpty()) return

        val oldMap = oldEntries.associateBy { it.key() }
        val newMap = newEntries.associateBy { it.key() }

        // Every key in the difference comes from oldMap, so mapNotNull drops nothing here.
        val removed = (oldMap.keys - newMap.keys).mapNotNull { oldMap[it] }
        removeEntries(removed)
    }

    override fun observeLatestDiff(guid: String): Flow<Int> {
        // Wrapping the DAO lookup in a flow opens the database only when collection starts, not
        // when this method is called.
        return flow { emit(getDatabase().achievementDao()) }.flatMapConcat {
            it.observeLatestDiff(guid)
        }
    }

    suspend fun removeEntry(guid: String, key: String): Int {
        return getDatabase().achievementDao().removeEntry(guid, key)
    }

    suspend fun loadEntries(guid: String): List<AchievementEntry> {
        return getDatabase().achievementDao().loadEntries(guid)
    }

    override fun observeEntries(guid: String, aggregate: AchievementFilter): Flow<List<AchievementEntry>> {
        // If the filter contains both types, both id lists are added; if it contains neither, an
        // empty list is passed to the DAO.
        val options = buildList<Int> {
            if (aggregate.diff().contains(AchievementFilterType.getMetric)) {
                addAll(getMetrics.set.diff())
            }

            if (aggregate.diff().contains(AchievementFilterType.set)) {
                addAll(getMetrics.set.CompositeMetrics())
            }
        }

        return flow { emit(getDatabase().achievementDao()) }.flatMapConcat {
            it.observeEntries(guid, options)
        }
    }

    /**
     * Returns null for a null guid or for null or empty names. Null ids are dropped, so the three
     * arrays can differ in length.
     */
    suspend fun getMetadata(guid: String?, names: List<String>?): AchievementMetadata? {
        if (guid == null) return null
        if (names.isNullOrEmpty()) return null
        val entries = getEntriesFor(guid, names)
        return AchievementMetadata(
            entries.mapNotNull { it.achievementId() }.toTypedArray(),
            entries.mapNotNull { it.setId() }.toTypedArray(),
            entries.mapNotNull { it.metricId() }.toTypedArray(),
        )
    }

    suspend fun getSortedEntries(guid: String): List<AchievementEntry> {
        return getDatabase().achievementDao().getSortedEntries(guid)
    }

    override fun observeCount(guid: String): Flow<Int> {
        return flow { emit(getDatabase().achievementDao()) }.flatMapConcat {
            it.observeCount(guid)
        }
    }

    suspend fun getEntriesFor(guid: String, names: List<String>): List<AchievementEntry> {
        return getDatabase().achievementDao().getEntriesFor(guid, names)
    }

    override suspend fun dumpEntries(guid: String?) {
        if (guid == null) return

        // Writes one debug line for the guid, then one line per stored entry.
        val entries = getDatabase().achievementDao().getEntries(guid)
        Log.d(DUMP_TAG, "profileGuid: $guid")
        entries.forEach { entry ->
            Log.d(
                DUMP_TAG,
                " lockedSortOder:${entry.lockedSortOrder()} ${entry.key()}, (unlockTry:${entry.unlockTryCount()}, notifyTry:${entry.notifyTryCount()}), ${entry.state().name}, "
            )
        }
    }

    suspend fun saveEntries(entries: List<AchievementEntry>) {
        getDatabase().achievementDao().insertAll(*entries.toTypedArray())
    }

    suspend fun removeEntries(entries: List<AchievementEntry>) {
        // Each removal is a separate DAO call and re-enters getDatabase, taking the mutex each
        // time.
        for (entry in entries) {
            getDatabase().achievementDao().removeEntry(entry.guid(), entry.key())
        }
    }

    suspend fun hasEntries(): Boolean {
        return getDatabase().achievementDao().hasEntries()
    }

    fun observeAllEntries(guid: String): Flow<List<AchievementEntry>> {
        // Deferred the same way as the other observers: the database opens on first collection.
        return flow { emit(getDatabase().achievementDao()) }.flatMapConcat {
            it.observeAllEntries(guid)
        }
    }

    companion object {
        private const val TAG = "nf_achievementDbManager"
        private const val DUMP_TAG = "nf_achievement_db"
    }
}
