/*
 * Synchronises one game's save slot, keyed by gameId and gameKey, between the local
 * ZenvaDexRepository and a remote store reached through SlotFetcher. syncAll builds a slot from
 * the stored one and writes it back with commitSlot. When online, uploadSlot sends it and
 * resolveSlot turns the returned ErrorInfo into repository updates. When offline, the slot is left
 * marked dirty. Every outcome ends in finishDelete, which resolves the final status, logs a write
 * event and builds the ConflictResult. All repository and helper calls share the constructor's
 * identifiers and the helper held by ZenvaDexHelperHolder.
 */
package alrenex

import android.content.Context
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexEvents
import app.alrenex.ZenvaDexRepository
import app.alrenex.SlotPair
import app.fetch.ErrorInfo
import app.fetch.SlotFetcher
import zenvadex.ConflictResult
import zenvadex.SyncStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

class ZenvaDexManager2(
    val gameId: String,
    val gameKey: String,
    val userAgent: UserAgent,
    val context: Context,
    val zenvaDexApi: ZenvaDexRepository,
    val eventLogger: AnalyticsTracker,
    val deviceId: String
) {
    suspend fun syncAll(): ConflictResult {
        // The new slot is built from whatever readSlot currently returns for this game and key, so
        // an absent stored slot is handed to the helper as is.
        val saveSlot = ZenvaDexHelperHolder.helper.newSlot(
            gameId,
            gameKey,
            deviceId,
            null,
            null,
            zenvaDexApi.readSlot(gameId, gameKey)
        )
        // Online, the slot is committed without the dirty mark and uploaded at once. Offline, it
        // is committed with status 1, and the result is built from SyncStatus.DELETED before the
        // helper state is cleared.
        if (!ZenvaDexHelperHolder.helper.isOffline(context)) {
            commitSlot(saveSlot, false)
            return uploadSlot(StringDecoder3.decodeString(""), saveSlot)
        }
        commitSlot(saveSlot, true)
        val finishDelete = finishDelete(SyncStatus.DELETED, gameKey)
        ZenvaDexHelperHolder.helper.clearSlot(gameId, zenvaDexApi)
        return finishDelete
    }

    suspend fun commitSlot(slot: Slot, dirty: Boolean) {
        // The existing entry for this gameId and gameKey is deleted before saveSlot writes the new
        // one.
        zenvaDexApi.deleteSlot(gameId, gameKey)
        if (dirty) {
            // Status is only ever set to 1 here; a non-dirty commit keeps the slot's existing
            // status.
            slot.status = 1
        }
        zenvaDexApi.saveSlot(slot)
    }

    suspend fun uploadSlot(logTag: String, slot: Slot): ConflictResult {
        // This read happens after commitSlot in syncAll, so the logged value and the value passed
        // to save are the slot just written.
        val readSlot = zenvaDexApi.readSlot(gameId, gameKey)
        Log.debug(
            logTag,
            StringBuilder(StringDecoder3.decodeString("")).append(gameId).append(
                StringDecoder3.decodeString("")
            ).append(slot.scope).append(StringDecoder3.decodeString("")).append(
                deviceId
            ).append(StringDecoder3.decodeString("")).append(readSlot).toString()
        )
        // The device id is the fetcher's identifier only when slot.extraProperties is null. The
        // ErrorInfo returned by save drives all handling in resolveSlot.
        return resolveSlot(
            slot,
            SlotFetcher(
                gameKey,
                userAgent,
                slot.extraProperties ?: deviceId,
                eventLogger
            ).save(slot.slotName, null, readSlot)
        )
    }

    suspend fun resolveSlot(slot: Slot, errorInfo: ErrorInfo): ConflictResult {
        // The lookup keys are errorInfo.message and errorInfo.tag. Whether a slot is found decides
        // if the conflict, validation and fallback branches touch the stored record.
        val slotByKeys: Slot? = zenvaDexApi.getSlotByKeys(gameId, errorInfo.message, errorInfo.tag)
        val slotExists = slotByKeys != null
        val helper = ZenvaDexHelperHolder.helper
        // Success categories return early and skip the helper.clearSlot call at the end.
        if (helper.isSuccess(errorInfo.category)) {
            return finishDelete(errorInfo.category, errorInfo.message)
        }
        val finishDelete = when (errorInfo.category) {
            SyncStatus.DELETED -> {
                zenvaDexApi.markSlot(gameId, gameKey)
                zenvaDexApi.clearSlot(gameId, gameKey)
                finishDelete(SyncStatus.DELETED, errorInfo.message)
            }
            SyncStatus.CONFLICT -> {
                // The slot rebuilt from the response is passed to removeSlot first. Without a
                // matching local slot the result is NOT_FOUND. Otherwise the tag is updated, the
                // local copy is removed, and the loaded pair is reported with the result.
                val slotFromResponse = helper.slotFromResponse(gameId, errorInfo)
                zenvaDexApi.removeSlot(slotFromResponse)
                if (!slotExists) {
                    finishDelete(SyncStatus.NOT_FOUND, errorInfo.message)
                } else {
                    zenvaDexApi.updateSlot(gameId, gameKey, errorInfo.tag)
                    val newSlotFromLocal = helper.newSlotFromLocal(gameId, slot)
                    zenvaDexApi.removeSlot(newSlotFromLocal)
                    val loadSlotPair = helper.loadSlotPair(gameId, gameKey, zenvaDexApi)
                    finishDelete(errorInfo.category, gameKey, loadSlotPair)
                }
            }
            // These categories also clear the stored slot state and keep the operation
            SyncStatus.VALIDATION_FAILED -> {
                if (slotExists) {
                    zenvaDexApi.updateSlot(gameId, gameKey, errorInfo.tag)
                }
                zenvaDexApi.clearSlot(gameId, gameKey)
                // Only this branch carries errorInfo.operation into the ConflictResult.
                finishDelete(errorInfo.category, errorInfo.message, null, errorInfo.operation)
            }
            else -> {
                if (slotExists) {
                    zenvaDexApi.updateSlot(gameId, gameKey, errorInfo.tag)
                }
                // Unlike the deleted and validation branches, this one passes gameKey rather than
                // errorInfo.message as the key.
                finishDelete(errorInfo.category, gameKey)
            }
        }
        // Runs for every non-success category, after its branch has built the result.
        helper.clearSlot(gameId, zenvaDexApi)
        return finishDelete
    }

    fun finishDelete(
        status: SyncStatus,
        key: String,
        slotPair: SlotPair? = null,
        operation: String? = null
    ): ConflictResult {
        val helper = ZenvaDexHelperHolder.helper
        // The helper may map the incoming status to another one using the key, game and current
        // profile; that resolved status is what gets logged and returned.
        val resolvedStatus =
            helper.resolveStatus(
                status,
                key,
                gameId,
                userAgent.currentProfileGuid
            )
        // Every call logs a deleteSlot write, including upload outcomes. The detail is null unless
        // a slot pair was given.
        ZenvaDexEvents.logWrite(
            eventLogger,
            ZenvaDexWriteType.deleteSlot,
            gameKey,
            slotPair?.second?.detail,
            resolvedStatus.name
        )
        // Without a pair the result holds no conflict data; with one, helper.toConflict converts
        // the pair into it.
        return if (slotPair == null) {
            Log.debug(
                StringDecoder3.decodeString(""),
                StringBuilder(StringDecoder3.decodeString("")).append(gameId).append(
                    StringDecoder3.decodeString("")
                ).append(gameKey).append(StringDecoder3.decodeString(""))
                    .append(deviceId).append(StringDecoder3.decodeString("")).append(
                    resolvedStatus.name
                ).toString()
            )
            ConflictResult(resolvedStatus, null, operation)
        } else {
            helper.logSlotTuple(
                StringDecoder3.decodeString(""),
                gameId,
                gameKey,
                deviceId,
                resolvedStatus,
                slotPair
            )
            ConflictResult(resolvedStatus, helper.toConflict(slotPair), operation)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
