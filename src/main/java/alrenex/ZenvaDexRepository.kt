/*
 * Reconciles a game's local save slot with remote state according to the configured conflict
 * resolution. KEEP_REMOTE deletes the local slot and returns a result with no upload. A missing
 * local slot, or an offline device, also ends with a success result and no upload. Otherwise a
 * non-syncable slot is uploaded directly, and a syncable one is merged through ZenvaDexManager2.
 * buildResult, overriding the base operation, resolves the final status against the current
 * profile and logs a write event before wrapping it.
 */
package alrenex

import app.zenvadex.AnalyticsTracker
import android.content.Context
import zenvadex.ZenvaDexResult
import zenvadex.DeleteResult
import zenvadex.SyncStatus
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import app.alrenex.SlotDefaults
import app.alrenex.SlotPair
import app.alrenex.ZenvaDexRepository as SlotRepository
import app.zenvadex.ZenvaDexEvents

/**
 * Syncs the local cloud save slot with the remote one according to [conflictResolution].
 */
class ZenvaDexRepository(
    gameId: String,
    gameKey: String,
    userAgent: UserAgent,
    val context: Context,
    repository: SlotRepository,
    val conflictResolution: ConflictResolution,
    val eventLogger: AnalyticsTracker,
    val deviceId: String,
) : ZenvaDexOperation(gameId, gameKey, userAgent, repository) {

    suspend fun syncSlot(): ZenvaDexResult {
        // KEEP_REMOTE: clear local, then take the remote slot (no upload, remote wins).
        if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
            repository.deleteSlot(gameId, gameKey)
            // The lookup runs after the delete, and only its detail is passed on as the result's
            // slot name.
            val remoteMetadata = repository.findSlot(gameId, gameKey, 0)
            return pullRemoteSlot(remoteMetadata?.detail)
        }

        // With no local slot there is nothing to reconcile, so a success result with no slot name
        // is returned.
        val localSlot = fetchSlot() ?: return pullRemoteSlot(null)

        if (ZenvaDexUtils.isOffline(context)) {
            // When offline, the slot is committed with true and its own detail is reported as the
            // result name.
            commitSlot(localSlot, true)
            return pullRemoteSlot(localSlot.detail)
        }

        commitSlot(localSlot, false)
        // Non-syncable slots take the plain upload and the pending slot is cleared afterwards.
        // Syncable slots fall through to the merge below.
        if (!localSlot.isSyncable()) {
            val result = uploadSlot(StringDecoder.decode(""), localSlot, eventLogger)
            ZenvaDexUtils.clearSlot(gameId, repository)
            return result as DeleteResult
        }

        Log.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + gameId + StringDecoder.decode("") + gameKey + StringDecoder.decode("") + deviceId
        )
        // Without a recorded deleted guid the merge uses a freshly generated one.
        val zenvaDexManager = ZenvaDexManager2(gameId, gameKey, userAgent, context, repository, eventLogger, localSlot.extraProperties ?: ZenvaDexUtils.generateUuid())
        val result = zenvaDexManager.uploadSlot(StringDecoder.decode(""), localSlot)
        Log.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + gameId + StringDecoder.decode("") + gameKey + StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + result.status
        )
        // The merge's status and error description are carried into the result.
        return createResult(result.status, gameKey, result.errorDescription)
    }

    suspend fun fetchSlot(): Slot? {
        // First tries findSlot with 2, then any slot matching SlotDefaults.defaultValues. It
        // returns null only when both lookups find nothing.
        val localSlot = repository.findSlot(gameId, gameKey, 2)
            ?: repository.findSlotsIn(gameId, gameKey, SlotDefaults.defaultValues)
            ?: return null
        // The rebuilt slot keeps only the found data, together with the fixed value 3 and this
        // repository's deviceId.
        return Slot(gameId, gameKey, localSlot.data, 3, null, deviceId, null)
    }

    suspend fun pullRemoteSlot(slotName: String?): DeleteResult {
        // The result is built before the pending slot is cleared.
        val result = createResult(SyncStatus.SUCCESS, gameKey, slotName) as DeleteResult
        ZenvaDexUtils.clearSlot(gameId, repository)
        return result
    }

    override fun buildResult(slotId: String?, gameKey: String?, detail: String?, slotName: String?, status: SyncStatus, metadata: SlotPair?): ZenvaDexResult {
        // resolveStatus may replace the incoming status using the slot id, game id and current
        // profile guid. Both the logged event and the returned result use the resolved status.
        val finalStatus = ZenvaDexUtils.resolveStatus(status, slotId, gameId, userAgent.currentProfileGuid)
        ZenvaDexEvents.logWrite(eventLogger, conflictResolution, slotId, gameKey, finalStatus.name)
        return DeleteResult(finalStatus, detail)
    }

    companion object
}
