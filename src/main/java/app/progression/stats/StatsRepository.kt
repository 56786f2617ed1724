/*
 * Stores game stat records in an encrypted Room database and passes loaded records to an optional
 * analytics sink. Every read and write goes through getDatabase, which opens the database once
 * under a mutex and caches it. When the key source reports a blank key id, it first deletes the
 * existing file. deleteStat first calls fetchAndNotify, so the sink receives the game's records as
 * they stood before the change.
 */
package app.progression.stats

import android.content.Context
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.crypto.DatabaseKey
import app.crypto.DatabaseKeyProvider
import stats.AnalyticsSink
import stats.StatsReporter
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import unnamed.StringTable

internal class StatsRepository(
    private val context: Context,
    private val callback: AnalyticsSink?,
    private val databaseOpener: (DatabaseKey, String) -> StatsDatabase
) {
    /**
     * Key provider passed to databaseOpener. Its keySource supplies the key id checked in
     * getDatabase and, for the secondary constructor, the passphrase.
     */
    private val encryptionHelper = DatabaseKeyProvider(context, StatsStringDecoder.decode(""))

    /**
     * Assigned only while openLock is held, so each repository creates at most one database
     * instance.
     */
    private var cachedDatabase: StatsDatabase? = null

    private val openLock = Mutex()

    /**
     * The cast to DatabaseKeyProvider holds because getDatabase always passes encryptionHelper.
     * SupportFactory makes Room open the file through SQLCipher with the passphrase bytes.
     */
    constructor(
        context: Context,
        reporter: StatsReporter
    ) : this(
        context,
        reporter,
        { key, name ->
            Room.databaseBuilder(
                context,
                StatsDatabase::class.java,
                name
            ).openHelperFactory(
                SupportFactory(
                    SQLiteDatabase.getBytes(
                        (key as DatabaseKeyProvider).keySource.passphrase()
                    )
                )
            ).build()
        }
    )

    /**
     * Calls getDatabase on every read, so each access takes the mutex and blocks.
     */
    val database get() = getDatabase()

    /**
     * runBlocking on Dispatchers.IO blocks the calling thread until the lock is taken and any open
     * finishes.
     */
    @JvmName("openDatabase")
    private fun getDatabase(): StatsDatabase = runBlocking(Dispatchers.IO) {
        openLock.withLock {
            // A blank key id means the old database can no longer be opened, so it is removed first.
            if (cachedDatabase == null && StringUtils.isBlank(encryptionHelper.keySource.keyId())) {
                Log.e(StatsStringDecoder.decode(""), StatsStringDecoder.decode(""))
                // Runs only before the first open, because cachedDatabase is checked first. The
                // new database is then created from scratch under the same name.
                context.deleteDatabase(DATABASE_NAME)
            }

            // Once the instance is cached, later calls return it without checking the key id
            // again.
            cachedDatabase ?: databaseOpener(encryptionHelper, DATABASE_NAME).also {
                cachedDatabase = it
            }
        }
    }

    /**
     * The adapter call commits only if setTransactionSuccessful is reached. If handle throws,
     * endTransaction in finally ends the transaction without committing, and the exception
     * propagates.
     */
    fun deleteStat(stat: Stat): Int {
        fetchAndNotify(stat.gameId)
        val dao = getDatabase().statsDao() as StatsDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            val updated = dao.updateAdapter.handle(stat)
            dao.database.setTransactionSuccessful()
            return updated
        } finally {
            dao.database.endTransaction()
        }
    }

    fun findRecentStats(gameId: String): ArrayList<Stat> {
        val dao = getDatabase().statsDao() as StatsDaoImpl
        // Acquires a pooled query with two bind slots. The release call in finally returns it to
        // the pool.
        val query = RoomSQLiteQuery.acquire(StatsSchema.setting("sql.findRecentByKey"), 2)
        query.bindString(1, gameId)
        // The second argument is fixed at 25 on every call.
        query.bindLong(2, 25)
        dao.database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.database, query, false, null)
        try {
            // Column indexes are resolved once, before the loop. A missing column throws before
            // any row is read.
            val stringColumn1 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.id"))
            val stringColumn2 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.key"))
            val stringColumn3 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.name"))
            val longColumn1 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.startTime"))
            val longColumn2 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.endTime"))
            val intColumn = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.count"))
            val longColumn3 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.timestamp"))
            // The list is sized to the row count. An empty result gives an empty list, never null.
            val stats = ArrayList<Stat>(cursor.count)
            while (cursor.moveToNext()) {
                stats.add(
                    Stat(
                        cursor.getString(stringColumn1),
                        cursor.getString(stringColumn2),
                        cursor.getString(stringColumn3),
                        cursor.getLong(longColumn1),
                        cursor.getLong(longColumn2),
                        cursor.getInt(intColumn),
                        cursor.getLong(longColumn3)
                    )
                )
            }
            return stats
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * A null gameId loads every row through the findAll query. Otherwise the DAO's findStatsByName
     * is queried with that id. Both queries run even when callback is null, and the result is then
     * discarded.
     */
    fun fetchAndNotify(gameId: String?) {
        val stats = if (gameId != null) {
            getDatabase().statsDao().findStatsByName(gameId)
        } else {
            val dao = getDatabase().statsDao() as StatsDaoImpl
            val query = RoomSQLiteQuery.acquire(StatsSchema.setting("sql.findAll"), 0)
            dao.database.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(dao.database, query, false, null)
            try {
                val stringColumn1 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.id"))
                val stringColumn2 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.key"))
                val stringColumn3 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.name"))
                val longColumn1 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.startTime"))
                val longColumn2 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.endTime"))
                val intColumn = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.count"))
                val longColumn3 = CursorUtil.getColumnIndexOrThrow(cursor, StatsSchema.setting("column.timestamp"))
                val allStats = ArrayList<Stat>(cursor.count)
                while (cursor.moveToNext()) {
                    allStats.add(
                        Stat(
                            cursor.getString(stringColumn1),
                            cursor.getString(stringColumn2),
                            cursor.getString(stringColumn3),
                            cursor.getLong(longColumn1),
                            cursor.getLong(longColumn2),
                            cursor.getInt(intColumn),
                            cursor.getLong(longColumn3)
                        )
                    )
                }
                allStats
            } finally {
                cursor.close()
                query.release()
            }
        }
        callback?.sendStats(stats)
    }

    companion object {
        /**
         * Resolved once when the companion is initialized, so every open and delete uses the same
         * file name.
         */
        private val DATABASE_NAME = StatsStringDecoder.decode(StringTable.lookup(7322))
    }
}
