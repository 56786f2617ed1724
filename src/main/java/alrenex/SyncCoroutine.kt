/*
 * Performs one blob read for a ZenvaDexSync owner, starting by clearing the profile's slot. When
 * the device is offline it resolves the result from local storage alone. Otherwise it uploads the
 * title's slot and then syncs. Any exception during upload or sync becomes a result with the
 * mapped status, an empty slot pair and no operation.
 */
package alrenex

import app.achievements.DebugLog
import app.zenvadex.ZenvaDexLogger
import app.alrenex.SlotPair
import zenvadex.BlobReadResult
import zenvadex.SyncStatus

internal class SyncCoroutine(private val owner: ZenvaDexSync) {
    suspend fun run(): BlobReadResult {
        DebugLog.log(StringBuilder().append(owner.profileGuid).append(SEPARATOR).append(owner.titleId).append(SEPARATOR), owner.sessionId, LOG_TAG)
        ZenvaDexHelper.clearSlot(owner.profileGuid, owner.storage)
        // Offline reads skip both upload and fetch and pass LOCAL_DATA as the raw status, which
        // resolveStatus may still override.
        if (ZenvaDexHelper.isOffline(owner.context)) {
            val result = owner.resolveStatus(SyncStatus.LOCAL_DATA, null)
            ZenvaDexHelper.clearSlot(owner.profileGuid, owner.storage)
            return result
        }
        return try {
            // Upload runs before sync, so a failure here stops the fetch and goes straight to the
            // catch block.
            SlotUploader(owner.profileGuid, owner.userAgent, owner.context, owner.storage, owner.analytics)
                    .upload(owner.titleId)
            owner.sync()
        } catch (e: Exception) {
            val category = ZenvaDexHelper.toSyncStatus(e)
            ZenvaDexHelper.logError(e.message, category, (owner.analytics as ZenvaDexLogger).getSessionId(), e)
            owner.buildResult(category, SlotPair(null, null), null)
        }
    }

    private companion object {
        lateinit var ILLEGAL_STATE_MSG: String

        lateinit var SEPARATOR: String

        lateinit var LOG_TAG: String

        init {
            initStrings(false)
        }

        // Decodes the string constants of this class.
        fun initStrings(repeat: Boolean) {
            if (repeat) initStrings(false)
            ILLEGAL_STATE_MSG = decodeString("")
            SEPARATOR = decodeString("")
            LOG_TAG = decodeString("")
        }
    }
}
