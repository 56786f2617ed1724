/*
 * Builds a fresh slot from the request and then takes one of two paths. When the device is online
 * and the write is not forced, it commits the slot and uploads it. Otherwise it commits the slot
 * locally and reports success without uploading. Both paths clear the game's pending slot from the
 * repository after the result is produced. Any exception is turned into a failed result by failed,
 * which hands the failure callback to an IO coroutine and maps the exception to a status.
 */
package alrenex

import app.zenvadex.ZenvaDexLogger
import zenvadex.SyncStatus
import zenvadex.WriteResult
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Persists a new slot for [request] and uploads it unless the device is offline
 * or the write is forced.
 */
class SlotSyncJob(private val request: SaveSlotRequest) {

    suspend fun run(): WriteResult {
        try {
            val slot = ZenvaDexUtils.newSlot(request.gameId, request.gameKey, request.deviceId, null, request.logPrefix, null)
            // Uploading needs both conditions, so a forced write stays local even when the network
            // is available.
            if (!ZenvaDexUtils.isOffline(request.context) && !request.forceWrite) {
                request.commitSlot(slot, false)
                val result = request.uploadSlot(logTag, slot, request.eventLogger)
                ZenvaDexUtils.clearSlot(request.gameId, request.repository)
                return result as WriteResult
            }
            if (request.forceWrite) {
                Log.debug(logTag, messagePrefix + request.gameId + separator + request.gameKey + separator + request.deviceId)
            }
            // This commit passes true, while the upload path above passes false.
            request.commitSlot(slot, true)
            val result = request.createResult(SyncStatus.SUCCESS, request.gameKey, null) as WriteResult
            ZenvaDexUtils.clearSlot(request.gameId, request.repository)
            return result
        } catch (e: Exception) {
            return failed(e)
        }
    }

    private fun failed(e: Exception): WriteResult {
        val deviceId = request.deviceId
        // The session id is read before the coroutine starts, so the error log below can use it.
        val trackingId = (request.eventLogger as ZenvaDexLogger).getSessionId()
        // The callback runs in a new IO scope that is not awaited, so the result below returns
        // without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            request.onSyncFailed(deviceId)
        }
        val status = ZenvaDexUtils.toSyncStatus(e)
        ZenvaDexUtils.logError(e.message, status, trackingId, e)
        return request.createResult(status, request.gameKey, null, deviceId = deviceId) as WriteResult
    }

    companion object {
        private lateinit var separator: String
        private lateinit var messagePrefix: String
        private lateinit var logTag: String

        /**
         * The strings are assigned when the companion is first initialized, before any run can log
         * with them.
         */
        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            separator = StringDecoder.decode("")
            messagePrefix = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }
}
