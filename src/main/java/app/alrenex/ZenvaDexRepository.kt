/*
 * Stores and reads save slots in a Room database, opened lazily on the IO dispatcher the first
 * time any method calls runOnIo, which hands back the single shared CloudSaveDatabase guarded by
 * the mutex. Each query method casts db.a() to SlotDaoImpl, takes SQL text from
 * CloudSaveSchema.setting, binds arguments by 1-based position and runs a callable through
 * CoroutinesRoom.execute with a cancellation signal. Write methods pass true for the transaction
 * flag and carry no signal. summarize turns the rows into records for one logged event, and
 * logSlots writes one debug line per row.
 */
package app.alrenex

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.alrenex.FindSlotsInCallable.decryptString
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeZenvaDexDB
import com.netflix.cl.model.game.ZenvaDexDbRecord
import com.netflix.cl.model.game.SlotStatus
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import app.achievements.DebugLog
import app.zenvadex.CloudSaveSchema
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.SessionInfoProvider
import session.SessionInfoProviderImpl
import app.crypto.DatabaseKeyProvider
import kotlin.math.min

class ZenvaDexRepository(
    val context: Context,
    logger: SessionInfoProviderImpl?,
) {
    /**
     * Nullable: when no provider was passed in, summarize still runs its query but returns before
     * building or logging anything.
     */
    private val provider: SessionInfoProvider? = logger
    /**
     * Built at construction with the companion's file name, the same name runOnIo later hands to
     * Room.
     */
    val databaseHelper: DatabaseKeyProvider = DatabaseKeyProvider(context, dbFileName)
    val tag: String = decryptString("")
    val mutex: Mutex = Mutex()
    /**
     * Assigned only inside runOnIo; reading it before the first runOnIo call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: CloudSaveDatabase

    companion object {
        val dbFileName: String = CloudSaveSchema.setting("slot.dbFileName")
    }

    /**
     * Binds slotType at position 1 and slotId at position 2, then returns the b_4 value of each
     * row in query order.
     */
    suspend fun getSlot(slotId: Int, slotType: String): List<String> {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findByProfileInState"), 2)
        query.bindString(1, slotType)
        query.bindLong(2, slotId.toLong())
        val signal = createCancellationSignal()
        // False runs the read outside a transaction; the signal lets cancelling the calling
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQuery(dao, query)).map { it.b_4 }
    }

    suspend fun saveSlot(game: Slot) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        // True wraps the write in a transaction.
        CoroutinesRoom.execute(dao.roomDatabase, true, SlotWriteCallable(dao, game))
    }

    /**
     * Binds key, profileId and slotId at positions 1 to 3 and returns whatever single result
     * SlotSingleQueryCopy yields, possibly null.
     */
    suspend fun findSlot(key: String, profileId: String, slotId: Int): Slot? {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findInState"), 3)
        query.bindString(1, key)
        query.bindString(2, profileId)
        query.bindLong(3, slotId.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotSingleQueryCopy(dao, query))
    }

    suspend fun updateSlot(key: String, profileId: String, value: String) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        CoroutinesRoom.execute(dao.roomDatabase, true, UpdateSlotCallable(dao, key, profileId, value))
    }

    /**
     * Builds its SQL at run time so the IN list matches the states list, then returns only the
     * first matching row, or null when none match.
     */
    suspend fun findSlotsIn(key: String, profileId: String, states: List<Int>): Slot? {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val builder = newStringBuilder()
        builder.append(CloudSaveSchema.setting("slot.sql.findInStates.profile"))
        builder.append("")
        builder.append(CloudSaveSchema.setting("slot.sql.findInStates.slot"))
        builder.append("")
        builder.append(CloudSaveSchema.setting("slot.sql.findInStates.states"))
        val size = states.size
        appendPlaceholders(builder, size)
        // Argument count is the state count plus the two leading strings, so states [1, 2] gives 4
        // arguments and two placeholders.
        val query = RoomSQLiteQuery.acquire(builder.append(CloudSaveSchema.setting("slot.sql.findInStates.end")).toString(), size + 2)
        query.bindString(1, key)
        query.bindString(2, profileId)
        // Starts at 3 because positions 1 and 2 already hold key and profileId; with states [1,
        // 2], 1 goes to position 3 and 2 to position 4.
        var index = 3
        for (state in states) {
            query.bindLong(index, state.toLong())
            index++
        }
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, FindSlotsInCallable(dao, query)).firstOrNull()
    }

    suspend fun deleteSlot(key: String, slot: String) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        CoroutinesRoom.execute(dao.roomDatabase, true, DeleteSlotCallable(dao, key, slot, 0))
    }

    /**
     * Reads every row for the key with the same query as hasSlot, but drops rows whose d is 0 and
     * removes repeated names.
     */
    suspend fun listKeys(key: String): List<String> {
        val names = ArrayList<String>()
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findByProfile"), 1)
        query.bindString(1, key)
        val signal = createCancellationSignal()
        val slots = CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQuery(dao, query))
        slots.filter { it.d != 0 }
            .forEach { names.add(it.b_4) }
        // distinct keeps the first occurrence in order: rows x (d 1), x (d 2) and y (d 0) give
        // [x].
        return names.distinct()
    }

    // Opens the database once, guarded by the mutex, on the IO dispatcher.
    suspend fun runOnIo(): CloudSaveDatabase =
        withContext(Dispatchers.IO) {
            // The initialized check sits inside the lock, so coroutines that call at the same time
            // cannot each build a database.
            mutex.withLock {
                if (!::database.isInitialized) {
                    database = Room.databaseBuilder(context, CloudSaveDatabase::class.java, dbFileName).build()
                }
                database
            }
        }

    /**
     * Runs SlotWriteCallable in a transaction, the same callable saveSlot uses.
     */
    suspend fun removeSlot(slotId: Slot) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        CoroutinesRoom.execute(dao.roomDatabase, true, SlotWriteCallable(dao, slotId))
    }

    /**
     * Binds all three strings in order and returns the single nullable result of
     * SlotSingleQueryAlt.
     */
    suspend fun getSlotByKeys(key: String, slot: String, value: String): Slot? {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findBySnapshot"), 3)
        query.bindString(1, key)
        query.bindString(2, slot)
        query.bindString(3, value)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotSingleQueryAlt(dao, query))
    }

    /**
     * Same query as listKeys but keeps every row, so names can repeat and rows with d 0 are
     * included.
     */
    suspend fun hasSlot(key: String): List<String> {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findByProfile"), 1)
        query.bindString(1, key)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQuery(dao, query)).map { it.b_4 }
    }

    suspend fun clearSlot(key: String, slot: String) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        CoroutinesRoom.execute(dao.roomDatabase, true, ClearSlotCallable(dao, key, slot, 0))
    }

    suspend fun markSlot(key: String, slot: String) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        CoroutinesRoom.execute(dao.roomDatabase, true, MarkSlotCallable(dao, key, slot))
    }

    suspend fun summarize(tag: String?) {
        // A non-null tag limits the query to that profile; null reads every row with a
        // zero-argument query.
        val slots = if (tag != null) {
            val db = runOnIo()
            val dao = db.a() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findByProfile"), 1)
            query.bindString(1, tag)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQuery(dao, query))
        } else {
            val db = runOnIo()
            val dao = db.a() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findAll"), 0)
            val signal = createCancellationSignal()
            CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQueryAlt(dao, query))
        }

        val provider = provider ?: return
        // The constructor only accepts SessionInfoProviderImpl, so this cast holds for any
        // provider set there.
        val session = provider as SessionInfoProviderImpl
        val records = slots.map { slot ->
            ZenvaDexDbRecord(
                slot.e,
                slot.c?.length?.toDouble(),
                when (slot.d) {
                    3, 1 -> SlotStatus.local
                    0 -> SlotStatus.remote
                    2 -> SlotStatus.conflict
                    else -> SlotStatus.local
                },
                slot.a,
                slot.f,
                slot.b_4
            )
        }.toTypedArray()
        val summarizeEvent = SummarizeZenvaDexDB(records, session.getSessionId())
        // Sends one event holding every record together with the session id.
        Logger.INSTANCE.logEvent(summarizeEvent)
    }

    /**
     * Fixes the third argument at 0, so this uses the findInState query with category 0 and
     * returns only field e of the row, or null.
     */
    suspend fun readSlot(key: String, slot: String): String? {
        val category = 0
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findInState"), 3)
        query.bindString(1, key)
        query.bindString(2, slot)
        query.bindLong(3, category.toLong())
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotSingleQuery(dao, query))?.e
    }

    /**
     * Writes one debug line per row for the key, using the state name from SlotState and at most
     * the first 10 characters of c.
     */
    suspend fun logSlots(key: String) {
        val db = runOnIo()
        val dao = db.a() as SlotDaoImpl
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("slot.sql.findByProfile"), 1)
        query.bindString(1, key)
        val signal = createCancellationSignal()
        val slots = CoroutinesRoom.execute(dao.roomDatabase, false, signal, SlotListQuery(dao, query))
        for (slot in slots) {
            val payload = slot.c
            // min keeps substring in range: c of length 4 is shown whole, and length 25 shows
            // characters 0 to 9; a null c becomes an empty string.
            val name = if (payload != null) payload.substring(0, min(payload.length, 10)) else ""
            val scope = slot.e?.substringAfterLast("")
            val logTag = decryptString("")
            val builder = StringBuilder(decryptString("")).append(slot.b_4)
                .append(decryptString("")).append(SlotState.Companion.nameOf(slot.d))
                .append(decryptString("")).append(slot.f).append(decryptString("")).append(name)
                .append('(')
            // Passes the finished line together with the row's g value and logTag.
            DebugLog.logAppended(
                builder.append(slot.c?.length)
                    .append(decryptString("")).append(scope)
                    .append(decryptString("")),
                slot.g,
                logTag
            )
        }
    }
}
