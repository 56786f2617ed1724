/*
 * Opens the store's Room database through SQLCipher, serialised by the store's shared mutex so
 * that concurrent callers share one built instance. Under the lock, a store with no cached
 * database and a blank key id first has its database file, named by the store's tag, deleted from
 * the context. A new database is then built with the passphrase bytes and written back to the
 * store. The companion fills its message and tag fields once, when the class loads.
 */
package app.alrenex

import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Opens the encrypted ZenvaDex database of [store] once and returns the cached instance afterwards.
 */
class DatabaseOpener(private val store: ZenvaDexRepository) {

    suspend fun open(): CloudSaveDatabase {
        val mutex = store.mutex
        // The lock is held for the whole check-and-build sequence, so a second caller waits here
        // and then returns the instance the first caller cached at 31.
        mutex.lock(null)
        try {
            // nothing opened yet and the stored key text is blank: remove the database file on disk first
            if (store.database == null && StringUtils.isBlank(store.databaseHelper.keySource.keyId())) {
                Log.verbose(logTag, deleteLogMessage)
                store.context.deleteDatabase(store.tag)
            }

            val database = store.database
            if (database != null) return database
            val builder = Room.databaseBuilder(store.context, CloudSaveDatabase::class.java, store.tag)
            // The passphrase is converted to bytes for SupportFactory, so Room opens the file
            // through SQLCipher's encrypted helper rather than plain SQLite.
            val openHelper = builder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(store.databaseHelper.keySource.passphrase())))
            val built = openHelper.build()
            // Once this field is set, later calls return at 27, and the blank-key deletion above
            // cannot run again for this store.
            store.database = built
            return built
        } finally {
            mutex.unlock(null)
        }
    }

    companion object {
        lateinit var builderNotNullMessage: String
        lateinit var builtNotNullMessage: String
        lateinit var deleteLogMessage: String
        lateinit var illegalStateMessage: String
        lateinit var logTag: String
        lateinit var openHelperNotNullMessage: String
        lateinit var receiverNotNullMessage: String

        init {
            initStrings()
        }

        /**
         * With shouldInit true the assignments run twice; the companion's init uses the default
         * and runs them once.
         */
        fun initStrings(shouldInit: Boolean = false) {
            if (shouldInit) initStrings(false)
            illegalStateMessage = SlotSingleQueryAlt.xorText("")
            builderNotNullMessage = SlotSingleQueryAlt.xorText("")
            receiverNotNullMessage = SlotSingleQueryAlt.xorText("")
            openHelperNotNullMessage = SlotSingleQueryAlt.xorText("")
            builtNotNullMessage = SlotSingleQueryAlt.xorText("")
            deleteLogMessage = SlotSingleQueryAlt.xorText("")
            logTag = SlotSingleQueryAlt.xorText("")
        }
    }
}
