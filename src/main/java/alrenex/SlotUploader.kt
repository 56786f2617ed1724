package alrenex

import android.content.Context
import app.alrenex.SlotState
import app.alrenex.ZenvaDexRepository
import app.zenvadex.AnalyticsTracker
import com.netflix.mediaclient.service.user.UserAgent
import zenvadex.ZenvaDexResult

/**
 * Sends a slot's local row that is still waiting (written or deleted while the request could not go out):
 * a deletion through [ZenvaDexManager2], content through [SaveSlotRequest].
 */
class SlotUploader(
    private val profileGuid: String,
    private val userAgent: UserAgent,
    private val context: Context,
    private val storage: ZenvaDexRepository,
    private val analytics: AnalyticsTracker,
) {
    suspend fun upload(slotId: String): ZenvaDexResult? {
        val local = storage.findSlotsIn(profileGuid, slotId, SlotState.localStates()) ?: return null
        val requestUuid = local.extraProperties ?: ZenvaDexHelper.generateUuid()
        if (local.isSyncable()) {
            return ZenvaDexManager2(profileGuid, slotId, userAgent, context, storage, analytics, requestUuid)
                .uploadSlot(LOG_TAG, local)
        }
        return SaveSlotRequest(profileGuid, slotId, userAgent, context, storage, local.data!!, analytics, requestUuid, false)
            .uploadSlot(LOG_TAG, local, analytics)
    }

    private companion object {
        val LOG_TAG = StringDecoder.decode("")
    }
}
