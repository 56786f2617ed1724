/*
 * Builds the list of cloud-save slot ids for a game from a server fetch and the local database.
 * getIds syncs local state, then either answers from the db alone when offline, or fetches server
 * ids, prunes REMOTE rows the server no longer lists, and merges server ids with local ids not
 * waiting for upload. Most outcomes go through resultFor, which reports and logs before wrapping
 * the ids or an error. A thrown exception falls back to the db-only path.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.games.NetflixResult
import com.netflix.games.e.RemoteApi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveError
import com.netflix.nfgsdk.internal.cloudsave.d.CloudSaveReporter
import com.netflix.nfgsdk.internal.cloudsave.db.CloudSaveDao
import com.netflix.nfgsdk.internal.cloudsave.db.SyncState
import com.netflix.nfgsdk.internal.cloudsave.e.RemoteIdsFetcher

class CompositeMetrics(
    private val gameId: String,
    private val userAgent: UserAgent,
    private val dao: CloudSaveDao,
    private val reporter: CloudSaveReporter,
    private val tag: String,
    private val api: RemoteApi,
) {

    private fun resultFor(
        ids: List<String>,
        status: CloudSaveError,
        detail: String?,
    ): NetflixResult<List<String>> {
        // Every status is reported under the getIds read type; a non-OK status discards the ids
        // and returns only its description.
        reporter.report(tag, ZenvaDexReadType.getIds, null, null, status, detail = detail)
        Log.getMetric(TAG, "response: $tag errorCode: ${status.name}, data: $ids")
        return when (status) {
            CloudSaveError.OK -> NetflixResult.withData(ids)
            else -> NetflixResult.withError(status.description())
        }
    }

    // Drops REMOTE-state rows whose ids are missing from the server list.
    private suspend fun pruneStaleRemoteEntries(remote: NetflixResult<List<String>>) {
        // Pruning on a failed fetch would treat the missing data as an empty server list and
        // delete every REMOTE row.
        if (remote.error != null) return
        val remoteSynced = SyncState.REMOTE.ordinal
        val localSlots = dao.loadIds(gameId, remoteSynced).toMutableList()
        remote.data?.forEach { localSlots.remove(it) }
        Log.getMetric(TAG, "pruneStaleRemoteEntries $tag pruned remote dbSlots: $localSlots")
        // Example: REMOTE rows [a, b, c] and server [a, c] leave [b], so only b is removed.
        for (id in localSlots) dao.removeSlot(gameId, id, remoteSynced)
    }

    // Result built from the local db only; failures are reported as DISK_ACCESS
    private suspend fun fetchIdsResult(): NetflixResult<List<String>> {
        try {
            val ids = unsyncedIds()
            val result = resultFor(ids, CloudSaveError.OK, null)
            // Sync runs after the result is built, so the returned ids reflect the db before this
            // sync.
            ZenvaDexOperations.sync(gameId, dao)
            return result
        } catch (t: Exception) {
            reporter.report(CloudSaveError.DISK_ACCESS, t, tag)
            return NetflixResult.withError(CloudSaveError.DISK_ACCESS.description())
        }
    }

    // Returns ids that have been added to the db
    private suspend fun allLocalIds(): List<String> {
        return dao.loadAllIds(gameId).distinct()
    }

    // returns the ids which are added to the db but not yet uploaded
    private suspend fun pendingUploadIds(): List<String> {
        val offlineSynced = SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        // An id counts as pending only if its slot loads and setIsValid is true; a missing slot is
        // not treated as pending.
        return dao.loadIds(gameId, offlineSynced).filter { id ->
            dao.loadSlot(gameId, id, offlineSynced)?.setIsValid() ?: false
        }
    }

    private suspend fun unsyncedIds(): List<String> {
        val allIds = allLocalIds()
        if (allIds.isEmpty()) return allIds
        val notYetAvailable = pendingUploadIds()
        // Example: all [a, b, c] with pending [b] gives [a, c].
        return allIds - notYetAvailable.toSet()
    }

    suspend fun getIds(): NetflixResult<List<String>> {
        Log.getMetric(TAG, "$gameId, $tag")
        ZenvaDexOperations.sync(gameId, dao)
        try {
            if (!api.isConnected) return fetchIdsResult()
            val response = RemoteIdsFetcher(userAgent, tag).fetch()
            val error = response.result().error
            if (error != null) {
                reporter.report(CloudSaveError.fromCode(error.code), null, tag)
                // Error code -3 yields an empty list instead of the local ids
                if (error.code == -3) {
                    return resultFor(emptyList(), CloudSaveError.fromCode(error.code), response.name())
                }
                // Any other server error still yields OK, using the local ids minus pending
                // uploads.
                val ids = unsyncedIds()
                return resultFor(ids, CloudSaveError.OK, response.name())
            }
            val remote = response.result()
            pruneStaleRemoteEntries(remote)
            // These ids are not deduplicated here; the distinct in the merge removes repeats.
            val localIds = dao.loadIds(gameId)
            val notYetAvailable = pendingUploadIds()
            val all = localIds - notYetAvailable.toSet()
            val data = response.result().data
            // Server ids come first: server [a, b] with local [b, c] gives [a, b, c]; null server
            // data returns local ids only.
            val merged = data?.let { (it + all).distinct() } ?: all
            val result = resultFor(merged, CloudSaveError.OK, response.name())
            ZenvaDexOperations.sync(gameId, dao)
            return result
        } catch (t: Exception) {
            val error = ZenvaDexOperations.errorFor(t)
            reporter.report(error, t, tag)
            // After reporting the mapped error, the caller still gets ids from the local db.
            return fetchIdsResult()
        }
    }

    companion object {
        private const val TAG: String = "nf_zenvadex_OperationGetIds"
    }
}
