/*
 * Keeps each profile's achievement rows in one Room table and serves them back. Writes go through
 * write(), which puts each of them in one transaction. One-time reads go through read(), and live
 * views use Room flows that rerun their query whenever the table changes. Every statement is built
 * from the same column lists and bound by position, so the order of KEY_COLUMNS and VALUE_COLUMNS
 * must match the order in which bindValues and bindUpdate bind.
 */
package achievements

import achievements.query.AchievementEntryLoaderA
import achievements.query.AchievementEntryLoaderB
import achievements.query.AchievementEntryLoaderC
import achievements.query.AchievementListCallable
import achievements.query.AchievementListLoader
import achievements.query.AchievementListQuery
import achievements.query.AchievementListReleasingCallable
import achievements.query.AchievementStatus2
import achievements.query.AchievementStatusLookup
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.games.progression.achievements.db.AchievementEntry
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** DAO of the achievements table, created by AchievementDatabase_Impl. */
interface AchievementFragment {
    suspend fun insertAll(vararg entries: AchievementEntry)
    suspend fun upsertAll(vararg entries: AchievementEntry)
    /**
     * Deletes every row of guid and then inserts entries in the same transaction. The inserted
     * rows are bound with each entry's own achievementId.
     */
    suspend fun replaceEntries(guid: String, entries: List<AchievementEntry>)
    /**
     * Changes only existing rows of guid whose title matches an entry. An entry with no matching
     * row changes nothing and is not inserted.
     */
    suspend fun updateEntries(guid: String, entries: List<AchievementEntry>)
    /**
     * Returns the number of rows deleted, which is 0 when nothing matched.
     */
    suspend fun removeEntry(guid: String, key: String): Int
    suspend fun getEntries(guid: String): List<AchievementEntry>
    suspend fun getSnapshot(guid: String): List<AchievementEntry>
    suspend fun loadEntries(guid: String): List<AchievementEntry>
    suspend fun getSortedEntries(guid: String): List<AchievementEntry>
    suspend fun getEntriesFor(guid: String, names: List<String>): List<AchievementEntry>
    /**
     * Each distinct value of the achievementId column, which holds the profile guid.
     */
    suspend fun getAllGuids(): List<String>
    /**
     * True when the table holds any row at all, of any profile.
     */
    suspend fun hasEntries(): Boolean

    /** How many of the profile's achievements are unlocked and not yet seen by the player. */
    fun observeLatestDiff(guid: String): Flow<Int>
    fun observeCount(guid: String): Flow<Int>

    /** The profile's entries whose stored status code is one of [states]. */
    fun observeEntries(guid: String, states: List<Int>): Flow<List<AchievementEntry>>
    fun observeAllEntries(guid: String): Flow<List<AchievementEntry>>
}

/**
 * The DAO's implementation over the open database; its queries run through achievements.query. Rows are
 * keyed by the profile guid (achievementId column) and the achievement's name (title column).
 */
class AchievementDatabase(@JvmField val roomDatabase: RoomDatabase) : AchievementFragment {
    /**
     * bindValues uses it to turn criteria into its stored code.
     */
    @JvmField val converters = AchievementConverters

    /**
     * INSERT OR REPLACE: a new row that conflicts with an existing one on a unique constraint
     * replaces it. insertAll and replaceEntries use this adapter.
     */
    private val insertAdapter = insertion("REPLACE")

    /**
     * An upsert first tries INSERT OR ABORT. When that hits a constraint conflict, it runs
     * UPDATE_SQL on the row with the entity's achievementId and title, so an existing row is
     * updated in place instead of being replaced.
     */
    private val upsertAdapter = EntityUpsertionAdapter(
        insertion("ABORT"),
        object : EntityDeletionOrUpdateAdapter<AchievementEntry>(roomDatabase) {
            override fun createQuery(): String = UPDATE_SQL
            override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) =
                bindUpdate(statement, entity.achievementId, entity)
        },
    )

    /**
     * The two insert adapters differ only in their conflict clause. The SQL has 17 placeholders: 2
     * for KEY_COLUMNS and 15 for VALUE_COLUMNS.
     */
    private fun insertion(onConflict: String) = object : EntityInsertionAdapter<AchievementEntry>(roomDatabase) {
        override fun createQuery(): String =
            "INSERT OR $onConflict INTO $TABLE ($KEY_COLUMNS, $VALUE_COLUMNS) VALUES (${List(17) { "?" }.joinToString()})"

        override fun bind(statement: SupportSQLiteStatement, entity: AchievementEntry) {
            statement.bindString(1, entity.achievementId)
            statement.bindString(2, entity.title)
            // Offset 2 puts the 15 values at positions 3 to 17, after the two keys.
            bindValues(statement, 2, entity)
        }
    }

    /** Binds the 15 non-key columns from position offset + 1 on. */
    private fun bindValues(statement: SupportSQLiteStatement, offset: Int, entity: AchievementEntry) {
        // This order must match VALUE_COLUMNS one for one. status is stored by its ordinal and
        // criteria by its AchievementStatus2 code, for example UNLOCKED as 2.
        val values = listOf<Any?>(
            entity.subtitle, entity.description, entity.iconUrl, entity.category, entity.gameId,
            entity.startTime, entity.endTime, entity.unlockTime, entity.status.ordinal.toLong(), entity.rewardId,
            entity.progressValue, converters.fromStatus(entity.criteria).toLong(), entity.targetCount.toLong(),
            entity.currentCount.toLong(), entity.sortOrder.toLong(),
        )
        // Long values bind as integers, null binds as NULL, and any other value binds as its
        // toString() text. With offset 0, value i goes to position i + 1.
        values.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(offset + i + 1)
                is Long -> statement.bindLong(offset + i + 1, value)
                else -> statement.bindString(offset + i + 1, value.toString())
            }
        }
    }

    /**
     * The values take positions 1 to 15 for the SET list, and guid and title take 16 and 17 for
     * the WHERE clause. The row is chosen by the guid passed in, not by entity.achievementId.
     */
    private fun bindUpdate(statement: SupportSQLiteStatement, guid: String, entity: AchievementEntry) {
        bindValues(statement, 0, entity)
        statement.bindString(16, guid)
        statement.bindString(17, entity.title)
    }

    /**
     * Runs block on Room's transaction path inside runInTransaction, so all of its statements
     * commit together or none do. An exception still reaches the caller.
     */
    private suspend fun <T> write(block: () -> T): T =
        CoroutinesRoom.execute(roomDatabase, true, Callable { roomDatabase.runInTransaction(Callable { block() }) })

    /**
     * Runs the callable without opening a transaction.
     */
    private suspend fun <T> read(callable: Callable<T>): T = CoroutinesRoom.execute(roomDatabase, false, callable)

    /**
     * Binds guid, when it is not null, at position 1 and the codes after it, binding Int as a long
     * and anything else as a string. The argument count given to acquire must equal the
     * placeholders in sql. Example: guid "g" with codes [2] binds "g" at 1 and 2 at 2.
     */
    private fun query(sql: String, guid: String?, codes: List<Any> = emptyList()): RoomSQLiteQuery {
        val args = listOfNotNull<Any>(guid) + codes
        return RoomSQLiteQuery.acquire(sql, args.size).apply {
            args.forEachIndexed { i, arg -> if (arg is Int) bindLong(i + 1, arg.toLong()) else bindString(i + 1, arg.toString()) }
        }
    }

    /** The guid's rows, narrowed by "column IN (...)" over [values] when a column is given. */
    private fun selectFor(guid: String, column: String? = null, values: List<Any> = emptyList(), order: String = ""): RoomSQLiteQuery {
        // Example: selectFor(g, "criteria", [0, 1]) gives "... WHERE achievementId = ? AND
        // criteria IN (?,?)", with g, 0 and 1 bound at positions 1 to 3.
        val sql = newStringBuilder().append("SELECT * FROM $TABLE WHERE achievementId = ?")
        if (column != null) {
            sql.append(" AND $column IN (")
            appendPlaceholders(sql, values.size)
            sql.append(")")
        }
        // order is appended straight after the filter, so it must begin with a space, as " ORDER
        // BY sortOrder" does.
        return query(sql.append(order).toString(), guid, values)
    }

    /**
     * Reads the first column of the first row as an Int, or 0 when the cursor is empty. It does
     * not release the query, which hasEntries does itself.
     */
    private fun countOf(query: RoomSQLiteQuery) = Callable {
        dbQuery(roomDatabase, query, false, null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override suspend fun insertAll(vararg entries: AchievementEntry) = write { insertAdapter.insert(entries) }

    override suspend fun upsertAll(vararg entries: AchievementEntry) = write { upsertAdapter.upsert(entries) }

    override suspend fun replaceEntries(guid: String, entries: List<AchievementEntry>) = write {
        // The delete and the insert share one transaction, so a failed insert also brings the
        // deleted rows back.
        roomDatabase.compileStatement("DELETE FROM $TABLE WHERE achievementId = ?").use { it.bindString(1, guid); it.executeUpdateDelete() }
        insertAdapter.insert(entries)
    }

    /**
     * One compiled statement is rebound for each entry. All 17 positions are bound every time, so
     * no value carries over from the previous entry.
     */
    override suspend fun updateEntries(guid: String, entries: List<AchievementEntry>) = write {
        roomDatabase.compileStatement(UPDATE_SQL).use { statement ->
            entries.forEach { bindUpdate(statement, guid, it); statement.executeUpdateDelete() }
        }
    }

    override suspend fun removeEntry(guid: String, key: String): Int = write {
        roomDatabase.compileStatement("DELETE FROM $TABLE WHERE achievementId = ? AND title = ?")
            .use { it.bindString(1, guid); it.bindString(2, key); it.executeUpdateDelete() }
    }

    /**
     * getEntries, getSnapshot and loadEntries run the same unordered query and differ only in the
     * loader class that reads the cursor.
     */
    override suspend fun getEntries(guid: String) = read(AchievementEntryLoaderA(this, selectFor(guid)))

    override suspend fun getSnapshot(guid: String) = read(AchievementEntryLoaderB(this, selectFor(guid)))

    override suspend fun loadEntries(guid: String) = read(AchievementEntryLoaderC(this, selectFor(guid)))

    /**
     * The same rows, in ascending sortOrder.
     */
    override suspend fun getSortedEntries(guid: String) =
        read(AchievementListQuery(this, selectFor(guid, order = " ORDER BY sortOrder")))

    /**
     * The rows of guid whose title is in names. A name with no row is simply missing from the
     * result.
     */
    override suspend fun getEntriesFor(guid: String, names: List<String>) =
        read(AchievementListReleasingCallable(this, selectFor(guid, "title", names)))

    override suspend fun getAllGuids(): List<String> {
        // There is no guid, so no argument is bound.
        val query = query("SELECT DISTINCT achievementId FROM $TABLE", null)
        return read(Callable {
            try {
                dbQuery(roomDatabase, query, false, null).use { cursor ->
                    buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
                }
            } finally {
                // The query goes back to Room's pool whether the read succeeds or throws.
                query.release()
            }
        })
    }

    override suspend fun hasEntries(): Boolean {
        // EXISTS yields 1 or 0, which countOf reads and the comparison with 0 turns into the
        // answer.
        val query = query("SELECT EXISTS(SELECT 1 FROM $TABLE)", null)
        return try { read(countOf(query)) != 0 } finally { query.release() }
    }

    /**
     * Counts rows whose criteria is UNLOCKED's code, 2, so MARKED_READ rows (3) are left out.
     * Example: criteria 0, 2, 2, 3 gives 2. The flow emits again after each change to the table.
     */
    override fun observeLatestDiff(guid: String): Flow<Int> = CoroutinesRoom.createFlow(
        roomDatabase, false, arrayOf(TABLE),
        countOf(query("SELECT COUNT(*) FROM $TABLE WHERE achievementId = ? AND criteria = ?", guid, listOf(AchievementStatus2.UNLOCKED.code))),
    )

    /**
     * Counts all rows of guid, whatever their criteria.
     */
    override fun observeCount(guid: String): Flow<Int> = CoroutinesRoom.createFlow(
        roomDatabase, false, arrayOf(TABLE), countOf(query("SELECT COUNT(*) FROM $TABLE WHERE achievementId = ?", guid)),
    )

    /**
     * states are Int codes bound as integers, for example listOf(2, 3) for unlocked and read
     * entries.
     */
    override fun observeEntries(guid: String, states: List<Int>) =
        CoroutinesRoom.createFlow(roomDatabase, false, arrayOf(TABLE), AchievementListCallable(this, selectFor(guid, "criteria", states)))

    /**
     * Every row of guid, in no set order.
     */
    override fun observeAllEntries(guid: String) =
        CoroutinesRoom.createFlow(roomDatabase, false, arrayOf(TABLE), AchievementListLoader(this, selectFor(guid)))

    private companion object {
        const val TABLE = "achievements"
        const val KEY_COLUMNS = "achievementId, title"
        const val VALUE_COLUMNS = "subtitle, description, iconUrl, category, gameId, startTime, endTime, unlockTime, " +
            "status, rewardId, progressValue, criteria, targetCount, currentCount, sortOrder"
        // Expands to "SET subtitle = ?, ..., sortOrder = ?" followed by the two-key WHERE, 17
        // placeholders in all, in the order bindUpdate binds them.
        val UPDATE_SQL = "UPDATE $TABLE SET ${VALUE_COLUMNS.split(", ").joinToString { "$it = ?" }} " +
            "WHERE achievementId = ? AND title = ?"
    }
}

/** How the entries' enums are stored: AchievementStatus2 by its code, AchievementCategory by ordinal. */
object AchievementConverters {
    /**
     * criteria is stored as this code, for example HIDDEN as 1.
     */
    fun fromStatus(status: AchievementStatus2): Int = status.code

    /**
     * Null for a code that no AchievementStatus2 has.
     */
    fun toStatus(code: Int): AchievementStatus2? = AchievementStatusLookup.fromValue(code)
}
