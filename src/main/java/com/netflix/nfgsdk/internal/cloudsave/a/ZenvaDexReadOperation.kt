/*
 * Reads one cloud-save slot for a game and blob name, either from the remote service or from the
 * local slot database alone. readSlot checks connectivity and then takes one of two paths.
 * Offline, offlineResult answers from the database. Online, readOnline records a snapshot id,
 * fetches the remote copy, writes it locally and compares ids to detect a conflict. Every path
 * ends in the four-argument getMetric, which turns a status and slot info into a NetflixResult,
 * reports it to resultManager and repeats the database call readSlot makes first.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.getMetrics

/**
 * networkConnectivity.putMetric() serves as the online test: false sends readSlot to the offline
 * path and makes the conflict handler skip its sync step.
 */
internal class ZenvaDexReadOperation(private val gameId: String, private val blobName: String, private val userAgent: UserAgent, private val slotDatabase: com.netflix.nfgsdk.internal.cloudsave.db.putMetric, private val resultManager: com.netflix.nfgsdk.internal.cloudsave.d.set, private val scope: String, private val networkConnectivity: com.netflix.games.e.putMetric) {
    @Throws(DatabaseException::class)
    suspend fun readSlot(): NetflixResult<ReadPlayerBlobResult> {
        Log.getMetric("nf_zenvadex_OperationReadSlot", "$gameId, $blobName, $scope")
        isValid.CompositeMetrics.diff(gameId, slotDatabase)
        return try {
            if (!networkConnectivity.putMetric()) {
                offlineResult(CompositeMetrics.NETWORK)
            } else {
                readOnline()
            }
        } catch (e: Exception) {
            Log.putMetric("nf_zenvadex_OperationReadSlot", "OperationReadSlot exception $e")
            val syncResult = isValid.CompositeMetrics.diff(e)
            resultManager.diff(syncResult, e, scope)
            offlineResult(syncResult)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun readOnline(): NetflixResult<ReadPlayerBlobResult> {
        Log.getMetric("nf_zenvadex_OperationReadSlot", "doOnlineRead")
        // This id is taken before the remote request so it can later be compared with the id
        // carried in the response.
        val snapshotIdBeforeRead = isValid.CompositeMetrics.putMetric(gameId, blobName, slotDatabase)
        val response = com.netflix.nfgsdk.internal.cloudsave.e.CompositeMetrics(blobName, userAgent, scope).CompositeMetrics()
        val metrics = response.CompositeMetrics()

        // Local rows are written only for OK or BLOB_NAME_NOT_FOUND. Any other status leaves the
        // database as it was and ends in the second branch of the return below.
        if (metrics == CompositeMetrics.OK || metrics == CompositeMetrics.BLOB_NAME_NOT_FOUND) {

            // When this check on the response passes, nothing is written.
            if (isValid.CompositeMetrics.CompositeMetrics(response.CompositeMetrics())) {

            } else if (response.set() != null) {

                slotDatabase.CompositeMetrics(isValid.CompositeMetrics.diff(gameId, response))

            } else {

                // With no slot in the response, the row for gameId and blobName is only marked
                // REMOTE by its state ordinal.
                slotDatabase.putMetric(gameId, blobName, com.netflix.nfgsdk.internal.cloudsave.db.toString.REMOTE.ordinal)
            }
        }
        Log.getMetric("nf_zenvadex_OperationReadSlot", "onlineReadResponse slot: ${response.putMetric()}  status: ${response.CompositeMetrics()}")
        // Slot info is reloaded after the writes, so both return branches see the updated row.
        val slotInfo = isValid.CompositeMetrics.diff(gameId, blobName, slotDatabase)
        val syncResult = response.CompositeMetrics()
        // For example, status OK with slotInfo.set() false takes the second branch, carrying the
        // response's status, message and info.
        return if ((syncResult == CompositeMetrics.OK || syncResult == CompositeMetrics.BLOB_NAME_NOT_FOUND) && slotInfo.set()) {
            getMetric(response, slotInfo, snapshotIdBeforeRead)
        } else {
            getMetric(response.CompositeMetrics(), slotInfo, response.diff(), response.getMetrics())
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun getMetric(response: com.netflix.nfgsdk.internal.cloudsave.e.putMetric, slotInfo: getMetrics, snapshotIdBeforeRead: String): NetflixResult<ReadPlayerBlobResult> {
        Log.getMetric("nf_zenvadex_OperationReadSlot", "handleReadConflict status: ${response.CompositeMetrics()}")
        Log.getMetric("nf_zenvadex_OperationReadSlot", "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${response.getMetric()}")

        // For example, an id of "a" before the read and "b" in the response returns SLOT_CONFLICT.
        // Equal ids fall through and return the local slot.
        if (snapshotIdBeforeRead != response.getMetric()) {
            Log.getMetric("nf_zenvadex_OperationReadSlot", "Return conflict")
            val localSlot = slotInfo.getMetric()
            // Only a local slot waiting for upload is switched to CONFLICT. A slot in any other
            // state is left unchanged, but the conflict is still returned.
            if (localSlot != null && localSlot.getMetric() == com.netflix.nfgsdk.internal.cloudsave.db.toString.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {

                val conflict = localSlot.putMetric(state = com.netflix.nfgsdk.internal.cloudsave.db.toString.CONFLICT.ordinal)
                slotDatabase.diff(conflict)
                slotDatabase.putMetric(localSlot.diff(), localSlot.set(), localSlot.getMetric())
            }
            // The conflict info pairs the local slot with a slot built from the response.
            val conflictInfo = getMetrics(slotInfo.getMetric(), isValid.CompositeMetrics.diff(gameId, response))
            return getMetric(CompositeMetrics.SLOT_CONFLICT, conflictInfo, null, response.getMetrics())
        }
        Log.getMetric("nf_zenvadex_OperationReadSlot", "Return local slot")

        if (!networkConnectivity.putMetric()) {

            Log.getMetric("nf_zenvadex_OperationReadSlot", "can't sync while offline, skipping")
        } else {

            // The !! assumes a local slot is present. If it is null, the exception reaches
            // readSlot's catch and the call ends as an offline result.
            val toSync = slotInfo.getMetric()!!.putMetric(scope = scope)
            com.netflix.nfgsdk.internal.cloudsave.a.toString(gameId, userAgent, slotDatabase, resultManager, networkConnectivity).getMetric(toSync)
        }
        // Slot info is read again after the sync call rather than reusing slotInfo.
        return getMetric(CompositeMetrics.OK, isValid.CompositeMetrics.diff(gameId, blobName, slotDatabase), null, response.getMetrics())
    }

    @Throws(DatabaseException::class)
    private suspend fun offlineResult(status: CompositeMetrics): NetflixResult<ReadPlayerBlobResult> {
        Log.getMetric("nf_zenvadex_OperationReadSlot", "getOfflineResult $status")
        // A status that fails getMetric() skips the database entirely and yields empty slot info.
        if (!status.getMetric()) {
            return getMetric(status, getMetrics(null, null), null, null)
        }
        var resultStatus = status
        // A database failure here replaces the incoming status with one mapped from the exception.
        val slotInfo = try {
            isValid.CompositeMetrics.diff(gameId, blobName, slotDatabase)
        } catch (e: Exception) {
            resultStatus = isValid.CompositeMetrics.diff(e)
            resultManager.diff(resultStatus, e, scope)
            getMetrics(null, null)
        }
        return getMetric(resultStatus, slotInfo, null, null)
    }

    @Throws(DatabaseException::class)
    private suspend fun getMetric(status: CompositeMetrics, slotInfo: getMetrics, errorMsg: String?, responseInfo: String?): NetflixResult<ReadPlayerBlobResult> {
        slotInfo.CompositeMetrics("nf_zenvadex_OperationReadSlot")
        var slot = slotInfo.CompositeMetrics()
        // The branches are tried in order. First comes an empty-blob success that carries extra
        // info, then slot data or error -1001, and finally a plain error coded from the status.
        val result = if (!status.putMetric() && networkConnectivity.putMetric() && slotInfo.diff()) {

            NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(null, null), isValid.CompositeMetrics.diff(slotInfo)))
        } else if (status.getMetric()) {

            if (slotInfo.putMetric()) {

                NetflixResult.withError(-1001, errorMsg)
            } else {

                slot = slotInfo.setIsValid()
                toResult(slot)
            }
        } else {

            NetflixResult.withError(status.CompositeMetrics(), errorMsg)
        }
        // The report uses slot after any replacement by setIsValid, so its fields match the data
        // returned.
        resultManager.getMetric(scope, ZenvaDexReadType.readId, blobName, slot?.putMetric(), CompositeMetrics.set.CompositeMetrics(result), slot?.CompositeMetrics(), responseInfo)
        isValid.CompositeMetrics.diff(gameId, slotDatabase)
        return result
    }

    /**
     * A null slot still yields a success, with both container fields null.
     */
    private fun toResult(slot: Slot?): NetflixResult<ReadPlayerBlobResult> = NetflixResult.withData(ReadPlayerBlobResult(Base64BlobContainer(slot?.getMetrics(), slot?.CompositeMetrics()), null))

    companion object {
    }
}
