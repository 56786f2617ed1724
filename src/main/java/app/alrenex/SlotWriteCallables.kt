package app.alrenex

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.concurrent.Callable

/** The state a slot row is in (column d); the local states are the ones still to be sent. */
enum class SlotState {
    SYNCED, LOCAL, CONFLICT, LOCAL_NEW;

    companion object {
        fun nameOf(state: Int): String = values().getOrNull(state)?.name ?: state.toString()

        /** The states of a local slot still to be sent. */
        fun localStates(): List<Int> = SlotModeCatalog.defaultValues()

        val defaultValues: List<Int> get() = localStates()

        val modeCatalog: SlotModeCatalog get() = SlotModeCatalog
    }
}

/** The slot states under the name the mode catalog uses. */
typealias SlotDefaults = SlotState

/** Inserts or replaces one slot row. */
internal class SlotWriteCallable(private val dao: SlotDatabaseImpl, private val slot: Slot) : Callable<Unit> {
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertionAdapter.insert(slot)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

// Runs one shared statement with its arguments bound in order, inside a transaction.
private fun SlotDatabaseImpl.runStatement(statement: SharedSQLiteStatement, vararg args: Any) {
    val stmt: SupportSQLiteStatement = statement.acquire()
    args.forEachIndexed { i, arg ->
        if (arg is String) stmt.bindString(i + 1, arg) else stmt.bindLong(i + 1, (arg as Int).toLong())
    }
    database.beginTransaction()
    try {
        stmt.executeUpdateDelete()
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        statement.release(stmt)
    }
}

/** Sets the snapshot id of a profile's local rows of a slot. */
internal class UpdateSlotCallable(
    private val dao: SlotDatabaseImpl, private val key: String, private val profileId: String, private val value: String,
) : Callable<Unit> {
    override fun call() = dao.runStatement(dao.statement1, key, profileId, value)
}

/** Deletes a profile's rows of a slot in any state but the given one (its local rows). */
internal class DeleteSlotCallable(
    private val dao: SlotDatabaseImpl, private val key: String, private val slot: String, private val state: Int,
) : Callable<Unit> {
    override fun call() = dao.runStatement(dao.statement2, key, slot, state)
}

/** Deletes a profile's row of a slot in the given state. */
internal class ClearSlotCallable(
    private val dao: SlotDatabaseImpl, private val key: String, private val slot: String, private val state: Int,
) : Callable<Unit> {
    override fun call() = dao.runStatement(dao.statement3, key, slot, state)
}

/** Deletes a profile's local rows of a slot once the server took its deletion. */
internal class MarkSlotCallable(
    private val dao: SlotDatabaseImpl, private val key: String, private val slot: String,
) : Callable<Unit> {
    override fun call() = dao.runStatement(dao.statement4, key, slot)
}
