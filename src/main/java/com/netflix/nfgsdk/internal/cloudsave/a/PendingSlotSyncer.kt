/*
 * Replays cloud-save slot changes that were recorded while offline. syncPendingSlots first checks
 * networkStatus, then asks slotDao for this profile's slot ids stored with the
 * LOCAL_OFFLINE_WAITING_UPLOAD state. It reloads each slot and passes it to syncSlot, which either
 * replays a pending delete or uploads the local data with KEEP_LOCAL.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

class PendingSlotSyncer(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val slotDao: com.netflix.nfgsdk.internal.cloudsave.db.putMetric,
    private val errorReporter: com.netflix.nfgsdk.internal.cloudsave.d.set,
    private val networkStatus: com.netflix.games.e.putMetric
) {
    suspend fun syncSlot(slot: com.netflix.nfgsdk.internal.cloudsave.db.Slot) {
        try {
            // When setIsValid() is true the slot goes down the pending-delete path. Otherwise the
            // local copy is uploaded, and KEEP_LOCAL makes it win over the remote one.
            if (slot.setIsValid()) {
                // Delete happened while offline, replay it

                Log.getMetric(
                    TAG,
                    "handling pending delete case, ${slot.diff()}, ${slot.set()}, ${slot.isValid()}"
                )

                val slotStorage = diff(
                    profileId,
                    slot.set(),
                    userAgent,
                    slotDao,
                    errorReporter,
                    slot.isValid() ?: isValid.putMetric(),
                    networkStatus = networkStatus
                )

                slotStorage.getMetric(TAG, slot)
            } else {
                // Otherwise, upload old data from offline, overwriting the remote
                getMetrics(
                    parentKey = slot.isValid() ?: isValid.putMetric(),
                    profileId,
                    slotId = slot.set(),
                    userAgent,
                    slotDao,
                    ConflictResolution.KEEP_LOCAL,
                    errorReporter,
                    networkStatus
                ).diff()
            }
        } catch (e: Exception) {
            // Any exception is reported with the slot's isValid() value and not rethrown, so one
            // failing slot does not stop the loop in syncPendingSlots.
            errorReporter.diff(
                isValid.diff(e),
                e,
                slot.isValid()
            )
        }
    }

    suspend fun syncPendingSlots() {
        if (!networkStatus.putMetric()) {
            Log.getMetric(TAG, "can't sync while offline, skipping")
            return
        }

        // The enum's ordinal is the state value passed to both slotDao queries, so the id list and
        // the per-id lookup filter on the same state.
        val offlineWaitingUpload =
            com.netflix.nfgsdk.internal.cloudsave.db.toString.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal

        val slotsIdsToSync = slotDao.putMetric(profileId, offlineWaitingUpload)

        if (slotsIdsToSync.isEmpty()) {
            // Nothing to do.
            return
        }

        for (slotId in slotsIdsToSync) {
            // Each slot is loaded again by id and state; a null result skips that id.
            slotDao.set(profileId, slotId, offlineWaitingUpload)?.let { slotToSync ->
                Log.getMetric(TAG, "Syncing slot ${slotToSync.set()}")
                syncSlot(slotToSync)
            }
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_syncPending"
    }
}
