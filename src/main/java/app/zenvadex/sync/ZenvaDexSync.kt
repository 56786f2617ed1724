/*
 * Coordinates queued save-slot operations for a profile. enqueueRequest records a request in
 * RequestQueue2 and hands an object to RemoteSync under the request's queue name. syncSlot later
 * finds that request, fetches the object by the same name and dispatches the operation to
 * ZenvaDexManager. Operation codes travel as SlotOperation ordinals stored in each RequestEntry.
 * One shared mutex serializes enqueueing, while a separate lock for each profile and slot pair
 * serializes syncing, so the two paths do not exclude each other.
 */
package app.zenvadex.sync

import android.content.Context
import app.zenvadex.ZenvaDexLogger
import app.zenvadex.db.RemoteSync
import app.zenvadex.db.RequestQueue2
import app.zenvadex.game.GameOptionalA
import alrenex.ZenvaDexManager
import alrenex.ZenvaDexUtils
import alrenex.extraProperties
import zenvadex.DeleteBlobHandler
import zenvadex.ListBlobIdsHandler
import zenvadex.SlotIdsResult
import zenvadex.SyncStatus
import zenvadex.ReadBlobHandler
import zenvadex.ResolveConflictCallback
import zenvadex.SaveSlotCallback
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ZenvaDexSync(
    context: Context,
    logger: ZenvaDexLogger
) : ZenvaDexSource {
    /**
     * Read by syncSlot and listSlotIds, so it must be assigned first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profile: GameOptionalA

    var userAgent: UserAgent? = null
    internal val db = ZenvaDexManager(context, logger)
    internal val queue = RequestQueue2(context)
    internal val remote = RemoteSync()
    private val mutex = Mutex()
    /**
     * Filled lazily by syncSlot with one lock for each distinct profile and slot pair.
     */
    private val mutexes = mutableMapOf<Pair<String, String>, Mutex>()
    internal val callback = ProfileSyncManager(this)
    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failing launch from runSlotOperation
     * does not cancel the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Processes the queued request for the given profile and slot: fetches its payload
     * from [RemoteSync], builds the [Slot] and applies the queued operation to it.
     */
    suspend fun syncSlot(profileId: String, slotName: String) {
        // Syncs of the same slot run one at a time, while different slots can proceed in parallel.
        val lock = mutexes.getOrPut(profileId to slotName) { Mutex() }
        lock.withLock {
            // 1. Look up the queued request.
            val entry = queue.find(profileId, slotName)
            // With no queued request there is nothing to sync, so the method logs and returns
            // without touching the remote store.
            if (entry == null) {
                Log.debug(xpn(""), xpn("") + profileId + ' ' + slotName)
                return
            }
            val queueName = entry.queueName
            val status = entry.status
            Log.debug(xpn(""), xpn("") + profileId + ' ' + slotName + xpn("") + queueName + xpn("") + status + xpn("") + queue.size() + xpn("") + remote.count())

            // 2. Fetch the payload and build the slot.
            var slot: Slot? = null
            // The object stored under this queue name is cast below to the handler type that
            // matches the operation, so it must be of that type.
            val response = remote.fetch(queueName)
            if (response != null) {
                // The slot takes its timestamp and payload from the queued entry, not from the
                // fetched object.
                slot = ZenvaDexUtils.newSlot(profileId, slotName, queueName, entry.timestamp, entry.payload)
                Log.debug(xpn(""), xpn("") + profileId + xpn("") + slotName + xpn("") + queueName + xpn("") + remote.count())

                // 3. Reschedule the queued request and drop the fetched payload.
                queue.reschedule(profileId, slotName, queueName)
                remote.remove(queueName)
            } else {
                val message = StringBuilder()
                    .append(xpn(""))
                    .append(queueName).append(xpn("")).append(entry)
                    .append(xpn("")).append(queue.size())
                    .append(xpn(""))
                // A queued request with no matching remote object is treated as an inconsistent
                // state. The message carries the entry, the queue size and a snapshot of the
                // remote store.
                throw IllegalStateException(message.append(remote.snapshot()).toString())
            }

            // 4. Apply the queued operation.
            when (status) {
                // Codes are the SlotOperation ordinals written by enqueueRequest: 0 saves, 1
                // deletes, 2 reads, and 3 and 4 resolve a conflict toward local or remote. 5 is
                // rejected, and any other value falls through and does nothing.
                0x00 -> {
                    // Merge only if a save request for this slot is still queued.
                    val pending = queue.find(profileId, slotName)
                    // Queried again after the reschedule above, so it reflects the queue as it is
                    // now. A missing entry or a status other than save turns merging off.
                    val shouldMerge = pending != null && pending.status == 0
                    db.saveSlot(slot, shouldMerge, profile, response as SaveSlotCallback)
                }
                0x01 -> db.deleteSlot(slot, profile, response as DeleteBlobHandler)
                // Falls back to the default extra properties when the slot carries none.
                0x02 -> db.readSlotId(profileId, slotName, slot.extraProperties ?: ZenvaDexUtils.defaultExtraProperties(), profile, response as ReadBlobHandler)
                0x03 -> db.resolveConflict(profileId, slotName, ConflictResolution.KEEP_LOCAL, profile, response as ResolveConflictCallback)
                0x04 -> db.resolveConflict(profileId, slotName, ConflictResolution.KEEP_REMOTE, profile, response as ResolveConflictCallback)
                0x05 -> throw IllegalStateException(xpn("") + profileId + xpn("") + slotName)
            }
        }
    }

    /** Hands [handler] the names of the profile's slots, once the stored ones agree with the server's. */
    fun listSlotIds(profileId: String, handler: ListBlobIdsHandler) {
        db.loadSlot(profileId, ZenvaDexUtils.defaultExtraProperties(), profile, handler)
    }

    /**
     * Returns at once while the work runs on scope, so failures surface only inside that
     * coroutine.
     */
    fun runSlotOperation(
        profileId: String,
        slotName: String,
        status: SlotOperation,
        content: String?,
        size: Any?,
        queueName: String
    ) {
        scope.launch {
            logAndSend(slotName, status, queueName, this@ZenvaDexSync, profileId, content, size)
        }
    }

    companion object {
        const val VERSION = 0;

        /**
         * The entry gets id 0L, the current wall-clock time and the operation's ordinal, which
         * syncSlot later switches on.
         */
        suspend fun enqueueRequest(
            profileId: String,
            status: SlotOperation,
            slotName: String,
            sync: ZenvaDexSync,
            content: String?,
            queueName: String,
            size: Any?,
        ) {
            // The instance-wide mutex keeps the queue write and the remote send of one request
            // together, so concurrent enqueues do not interleave.
            sync.mutex.withLock {

                // 1. Queue the request and hand its payload to the remote store.
                val entry = RequestEntry(
                    0L,
                    profileId,
                    slotName,
                    content,
                    System.currentTimeMillis(),
                    queueName,
                    status.ordinal
                )
                sync.queue.enqueue(entry)
                // Keyed by the same queue name that syncSlot later passes to remote.fetch.
                sync.remote.send(entry.queueName, size)

                // 2. Log result.
                Log.debug(xpn(""), buildString {
                    append(xpn("")).append(profileId)
                    append(xpn("")).append(slotName)
                    append(xpn("")).append(status)
                    append(xpn("")).append(entry.queueName).append(",").append(entry.timestamp)
                    append(xpn("")).append(sync.queue.size())
                    append(xpn("")).append(sync.remote.count())
                    append("}")
                })
            }
        }
    }
}
