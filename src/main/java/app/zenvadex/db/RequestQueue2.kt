package app.zenvadex.db

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import app.zenvadex.CloudSaveSchema
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import java.util.concurrent.Callable

/** The profile a queued request is for. */
val RequestEntry.category: String get() = requestName

/** The slot a queued request is for. */
val RequestEntry.action: String get() = requestPath

/** The queue name the request's handler waits under. */
val RequestEntry.label: String get() = queueName

/** The operation the request carries (app.zenvadex.sync.SlotOperation's ordinal). */
val RequestEntry.kind: Int get() = status

/**
 * The cloud save requests waiting to be sent, kept in the request database so that they outlive the process.
 */
class RequestQueue2(context: Context) {
    private val database: RequestDatabase by lazy {
        Room.databaseBuilder(context, RequestDatabase::class.java, DATABASE_NAME).build()
    }

    private val dao: RequestDaoImpl get() = database.requestDao() as RequestDaoImpl

    suspend fun enqueue(entry: RequestEntry) {
        CoroutinesRoom.execute(dao.roomDatabase, true, Callable { dao.insertAdapter.insert(entry) })
    }

    /** The oldest request queued for the profile's slot, or null. */
    suspend fun find(profileId: String, slotName: String): RequestEntry? {
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("request.sql.findOldest"), 2)
        query.bindString(1, profileId)
        query.bindString(2, slotName)
        return CoroutinesRoom.execute(dao.roomDatabase, false, createCancellationSignal(), RequestEntryQuery(dao, query)) as RequestEntry?
    }

    /** Takes the request that was just handed on out of the queue. */
    suspend fun reschedule(profileId: String, slotName: String, queueName: String) {
        val entry = RequestEntry(0L, profileId, slotName, null, 0L, queueName, 0)
        CoroutinesRoom.execute(dao.roomDatabase, true, Callable { dao.updateAdapter.handle(entry) })
    }

    /** Every queued request, oldest first (read as RequestEntryQuery reads one). */
    suspend fun pendingItems(): List<RequestEntry> {
        val query = RoomSQLiteQuery.acquire(CloudSaveSchema.setting("request.sql.findAll"), 0)
        return CoroutinesRoom.execute(dao.roomDatabase, false, createCancellationSignal(), Callable {
            val cursor = dao.roomDatabase.query(query)
            try {
                val items = ArrayList<RequestEntry>()
                while (cursor.moveToNext()) {
                    fun column(name: String) = getColumnIndexOrThrow(cursor, name)
                    val optional = column(RequestEntryQuery.columnOptional)
                    items.add(
                        RequestEntry(
                            cursor.getLong(column(RequestEntryQuery.columnId)),
                            cursor.getString(column(RequestEntryQuery.columnPayload)),
                            cursor.getString(column(RequestEntryQuery.columnProfile)),
                            if (cursor.isNull(optional)) null else cursor.getString(optional),
                            cursor.getLong(column(RequestEntryQuery.columnRetries)),
                            cursor.getString(column(RequestEntryQuery.columnTimestamp)),
                            cursor.getInt(column(RequestEntryQuery.columnType)),
                        ),
                    )
                }
                items
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    suspend fun count(): Int = pendingItems().size

    suspend fun size(): Int = count()

    private companion object {
        const val DATABASE_NAME = "zenvadex_requests"
    }
}
