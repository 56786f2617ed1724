/*
 * Fetches a title's saved-data slot for a profile and stores or clears it based on the fetch
 * outcome. It then combines the stored slot pair with the fetched status into a BlobReadResult.
 * sync drives the network path, and resolveStatus chooses the final status from the two stored
 * slots. buildResult logs the read and packages a conflict, a single slot or an empty container.
 */
package alrenex

import android.content.Context
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexLogger
import app.alrenex.ZenvaDexRepository
import app.alrenex.SlotPair
import app.fetch.SlotFetcher
import zenvadex.BlobReadResult
import zenvadex.SyncStatus
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class ZenvaDexSync(
    val profileGuid: String,
    val titleId: String,
    val userAgent: UserAgent,
    val context: Context,
        val storage: ZenvaDexRepository,
        val analytics: AnalyticsTracker,
        val sessionId: String,
) {
    suspend fun sync(): BlobReadResult {
        val response = SlotFetcher(titleId, userAgent, sessionId, analytics).fetch()
        // Storage is changed only when the fetch category is not a success: a response with an
        // endpoint is saved as a slot, and one without clears the profile's slot for this title.
        if (!ZenvaDexHelper.isSuccess(response.category)) {
            val endpoint = response.endpoint
            if (endpoint != null) {
                storage.saveSlot(ZenvaDexHelper.slotFromResponse(profileGuid, response))
            } else {
                storage.clearSlot(profileGuid, titleId)
            }
        }
        val status = resolveStatus(response.category, response.operation)
        ZenvaDexHelper.clearSlot(profileGuid, storage)
        return status
    }

    /**
     * Resolve the final status from the stored slot pair and the fetched status.
     */
    suspend fun resolveStatus(
            rawCategory: SyncStatus,
            operation: String?,
    ): BlobReadResult {
        val tuple = ZenvaDexHelper.loadSlotPair(profileGuid, titleId, storage)

        // When both slots are present, conflict takes precedence over the fetched status.
        val network =
                if (tuple.first != null && tuple.second != null) SyncStatus.CONFLICT else rawCategory
        // Being offline with neither slot stored yields NO_DATA, whatever the fetched status was.
        var category =
                if (ZenvaDexHelper.isOffline(context) && tuple.first == null && tuple.second == null) {
                    SyncStatus.NO_DATA
                } else {
                    network
                }
        // These overrides run last: a first slot with null data forces NO_DATA; otherwise a
        // success with any slot gives LOCAL_DATA, so both slots plus a success end as LOCAL_DATA,
        // not CONFLICT.
        if (tuple.first != null && tuple.first?.data == null) {
            category = SyncStatus.NO_DATA
        } else if (ZenvaDexHelper.isSuccess(rawCategory) && (tuple.first != null || tuple.second != null)) {
            category = SyncStatus.LOCAL_DATA
        }
        Log.d(decodeString(""), "${decodeString("")}$category${decodeString("")}${tuple.first != null}${decodeString("")}${tuple.second != null}")
        return buildResult(category, tuple, operation)
    }

    fun buildResult(
            category: SyncStatus,
            tuple: SlotPair,
            operation: String?,
    ): BlobReadResult {
        // When the current profile differs from profileGuid, PROFILE_MISMATCH wins over every
        // other status and the container is empty.
        if (profileGuid != userAgent.currentProfileGuid) {
            ZenvaDexHelper.logSlotTuple(decodeString(""), profileGuid, titleId, sessionId, SyncStatus.PROFILE_MISMATCH, SlotPair(null, null))
            (analytics as ZenvaDexLogger).logRead(ZenvaDexReadType.readId, titleId, null, SyncStatus.PROFILE_MISMATCH.name, null)
            return BlobReadResult(Base64BlobContainer(null, null), SyncStatus.PROFILE_MISMATCH, null, operation)
        }

        ZenvaDexHelper.logSlotTuple(decodeString(""), profileGuid, titleId, sessionId, category, tuple)

        // The second slot's data and detail are preferred for logging when that slot is present.
        val scope = tuple.second?.data ?: tuple.first?.data
        (analytics as ZenvaDexLogger).logRead(ZenvaDexReadType.readId, titleId, tuple.second?.detail ?: tuple.first?.detail, category.name, scope)

        if (tuple.first != null && tuple.second != null) {
            return BlobReadResult(Base64BlobContainer(null, null), category, ZenvaDexHelper.toConflict(tuple), operation)
        }
        // The first slot is returned only when it is not syncable; otherwise the second is used,
        // and if that is null the container holds two nulls.
        val slot =
                tuple.first?.takeIf { !it.isSyncable() } ?: tuple.second
        return BlobReadResult(Base64BlobContainer(slot?.timestamp, slot?.data), category, null, operation)
    }

    companion object {
        const val LOG_LEVEL = 0
    }
}
