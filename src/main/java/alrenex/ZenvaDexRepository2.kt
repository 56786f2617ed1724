/*
 * Reconciles a profile's stored slots with a server fetch and reports the slot IDs that remain
 * unsynced. sync fetches one DeleteRequest and passes it to deleteSlots, which clears stored IDs
 * the request omits whenever its status fails the success check. readSlots then combines the
 * request status with findMissingSlots, the distinct stored IDs whose slot is absent or not
 * syncable. If the held profile is no longer the UserAgent's current one, readSlots replaces the
 * status and drops the list.
 */
package alrenex

import android.content.Context
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexEvents
import app.alrenex.ZenvaDexRepository
import app.alrenex.SlotDefaults
import app.fetch.DeleteRequest
import zenvadex.SlotIdsResult
import zenvadex.SyncStatus
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class ZenvaDexRepository2(
    @JvmField val profileGuid: String,
    @JvmField val userAgent: UserAgent,
    @JvmField val context: Context,
    @JvmField val cloudStore: ZenvaDexRepository,
    @JvmField val readLogger: AnalyticsTracker,
    @JvmField val logPrefix: String
) {
    /** Drops the stored slots the server no longer holds, then lists the profile's slots. */
    suspend fun sync(): SlotIdsResult {
        // The same request feeds both steps. Its slot IDs drive deletion, and its status becomes
        // the read status.
        val request = DeleteRequest.fetch(userAgent, profileGuid, logPrefix, readLogger)
        deleteSlots(request)
        // findMissingSlots is evaluated only after deleteSlots has finished.
        return readSlots(request.status, findMissingSlots())
    }

    /**
     * Returns the slot IDs whose stored slot is missing or fails [isSyncable].
     */
    suspend fun findMissingSlots(): List<String> {
        val slotIds = listSlotIds()
        // An empty list returns at once, without any findSlot lookups.
        if (slotIds.isEmpty()) {
            return slotIds
        }

        val supported = ArrayList<String>()
        slotIds.forEach { slotId ->
            val mode = SlotDefaults.modeCatalog

                val localSlot = cloudStore.findSlot(
                    profileGuid,
                    slotId,
                    1
                )
                val localBlob = localSlot

            // A null lookup leaves the ID out of supported, so that ID is reported as missing.
            if (localBlob != null && localBlob.isSyncable()) {
                supported.add(slotId)
            }
        }
        // Subtracting the set keeps the original order. For example, IDs [a, b, c] with only b
        // supported give [a, c].
        return slotIds - supported.toSet()
    }

    /**
     * Unless the status of [request] passes the check, clears every stored
     * slot that [request] does not list.
     */
    suspend fun deleteSlots(request: DeleteRequest) {
        if (ZenvaDexCodec.utils.isSuccess(request.status)) {
            return
        }

        val defaults = SlotDefaults.modeCatalog
        // The stored IDs are copied into a mutable list so the request's IDs can be struck out.
        // MutableList.remove drops only the first match per call. For example, stored [a, b, c]
        // with request [b] clears a and c.
        val keepSet = cloudStore.getSlot(0, profileGuid).toMutableList()
        request.slotIds.forEach { slotId ->
            keepSet.remove(slotId)
        }

        val message = StringBuilder(ZenvaDexContinuation.decodeString(""))
            .append(logPrefix)
            .append(ZenvaDexContinuation.decodeString(""))
            .append(keepSet)
            .toString()

        Log.debug(ZenvaDexContinuation.decodeString(""), message)

        // Slots are cleared one at a time. An exception from clearSlot stops the remaining clears.
        for (slotId in keepSet) {
            val mode = SlotDefaults.modeCatalog
            cloudStore.clearSlot(profileGuid, slotId)
        }
    }

    /**
     * Lists the distinct slot IDs stored for the profile.
     */
    suspend fun listSlotIds(): List<String> {

            val defaultsIds = cloudStore.hasSlot(profileGuid)
            // distinct keeps each ID's first occurrence in order. For example, [a, b, a] gives [a,
            // b].
            val uniqueIds = defaultsIds.distinct()

        return uniqueIds
    }

    fun readSlots(status: SyncStatus, slotIds: List<String>): SlotIdsResult {
        val currentProfileGuid = userAgent.currentProfileGuid

        // On a profile mismatch, the status becomes PROFILE_MISMATCH and the list is emptied, so
        // IDs belonging to another profile are never returned.
        val safeStatus = if (profileGuid != currentProfileGuid) SyncStatus.PROFILE_MISMATCH else status
        val safeSlotIds = if (profileGuid != currentProfileGuid) emptyList() else slotIds

        // This tests the raw status rather than safeStatus, but safeSlotIds is empty on a
        // mismatch, so HAS_SLOTS cannot be chosen then. With a matching profile, a success status
        // and [a] give HAS_SLOTS, while a success status and [] keep the raw status.
        val finalStatus = if (
            ZenvaDexCodec.utils.isSuccess(status) && safeSlotIds.isNotEmpty()
        ) {
            SyncStatus.HAS_SLOTS
        } else {
            safeStatus
        }

        // The read event carries null for both keys and only the final status name.
        ZenvaDexEvents.logRead(
            readLogger,
            ZenvaDexReadType.getIds,
            null,
            null,
            finalStatus.name
        )

        val message = StringBuilder(ZenvaDexContinuation.decodeString(""))
            .append(logPrefix)
            .append(ZenvaDexContinuation.decodeString(""))
            .append(finalStatus.name)
            .append(ZenvaDexContinuation.decodeString(""))
            .append(safeSlotIds)
            .toString()

        Log.debug(ZenvaDexContinuation.decodeString(""), message)

        // The returned list and status are the same values written to the debug log above.
        return SlotIdsResult(
            slotIds = safeSlotIds,
            status = finalStatus
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
