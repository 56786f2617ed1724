package alrenex

import app.alrenex.SlotPair
import app.alrenex.SlotState
import app.alrenex.ZenvaDexRepository
import app.fetch.ErrorInfo
import app.fetch.SlotFetcher
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import zenvadex.SyncStatus
import zenvadex.ZenvaDexResult

/**
 * A cloud save operation on one slot ([gameKey]) of one profile ([gameId]): keeps the local row and sends it.
 * Subclasses turn the outcome into their result type.
 */
abstract class ZenvaDexOperation(
    @JvmField val gameId: String,
    @JvmField val gameKey: String,
    @JvmField val userAgent: UserAgent,
    @JvmField val repository: ZenvaDexRepository,
) {
    abstract fun buildResult(
        slotId: String?,
        snapshotId: String?,
        detail: String?,
        deviceId: String?,
        status: SyncStatus,
        metadata: SlotPair?
    ): ZenvaDexResult

    fun createResult(
        status: SyncStatus,
        slotId: String?,
        detail: String?,
        deviceId: String? = null,
        metadata: SlotPair? = null
    ): ZenvaDexResult = buildResult(slotId, metadata?.second?.detail, detail, deviceId, status, metadata)

    /** Replaces the local row of the slot; a row kept for a later upload is marked as waiting ([SlotState.LOCAL]). */
    suspend fun commitSlot(slot: Slot, offline: Boolean) {
        repository.deleteSlot(gameId, gameKey)
        if (offline) {
            slot.status = SlotState.LOCAL.ordinal
        }
        repository.saveSlot(slot)
    }

    /**
     * Sends the local [slot] on top of the stored remote snapshot. Accepted: the local row gives way to the new
     * remote one. Conflict: the server's copy is kept as the remote row and the local one as the conflicting row.
     */
    suspend fun uploadSlot(logTag: String, slot: Slot, logger: AnalyticsTracker): ZenvaDexResult {
        val baseSnapshot = repository.readSlot(gameId, gameKey)
        Log.debug(logTag, StringBuilder(gameId).append(' ').append(gameKey).append(' ').append(baseSnapshot).toString())
        val response: ErrorInfo = SlotFetcher(gameKey, userAgent, slot.extraProperties ?: ZenvaDexHelper.generateUuid(), logger)
            .save(gameId, slot.data, baseSnapshot)
        if (ZenvaDexHelper.isSuccess(response.category)) {
            return createResult(response.category, response.message, response.operation, slot.extraProperties)
        }
        val result = when (response.category) {
            SyncStatus.SUCCESS -> {
                repository.deleteSlot(gameId, gameKey)
                repository.clearSlot(gameId, gameKey)
                repository.saveSlot(ZenvaDexHelper.slotFromResponse(gameId, response))
                createResult(SyncStatus.SUCCESS, response.message, null, slot.extraProperties)
            }
            SyncStatus.CONFLICT -> {
                repository.clearSlot(gameId, gameKey)
                repository.saveSlot(ZenvaDexHelper.slotFromResponse(gameId, response))
                repository.deleteSlot(gameId, gameKey)
                repository.saveSlot(ZenvaDexHelper.newSlotFromLocal(gameId, slot))
                val pair = ZenvaDexHelper.loadSlotPair(gameId, gameKey, repository)
                createResult(SyncStatus.CONFLICT, gameKey, null, slot.extraProperties, pair)
            }
            else -> createResult(response.category, gameKey, response.operation, slot.extraProperties)
        }
        ZenvaDexHelper.clearSlot(gameId, repository)
        return result
    }

    /** A save that failed leaves its row waiting, so that the next connection sends it. */
    suspend fun onSyncFailed(deviceId: String) {
        val slot = repository.findSlot(gameId, gameKey, SlotState.LOCAL_NEW.ordinal) ?: return
        if (slot.extraProperties == deviceId) {
            commitSlot(slot, true)
        }
    }
}
