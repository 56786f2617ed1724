package app.fetch

import alrenex.ZenvaDexCodec
import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexLogger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.BlobOutcome
import com.netflix.nfgsdk.internal.graphql.data.GetBlobQuery
import com.netflix.nfgsdk.internal.graphql.data.GetNamesQuery
import com.netflix.nfgsdk.internal.graphql.data.SetBlobMutation
import zenvadex.SyncStatus

/**
 * Reads ([fetch]) and writes ([save]) the server's copy of one slot ([titleId]); the answer comes back as an
 * [ErrorInfo]: message the slot id, cause the snapshot id, endpoint the Base64 content, operation the error
 * text, tag the request uuid ([sessionId]), details the server's time stamp.
 */
class SlotFetcher(
    val titleId: String,
    val userAgent: UserAgent,
    val sessionId: String,
    val analytics: AnalyticsTracker,
) {
    suspend fun fetch(): ErrorInfo = send {
        userAgent.equals().getMetric(GetBlobQuery(titleId), userAgent.currentProfileGuid, sessionId)
            .dataOrThrow().blob
    }

    /** Writes [content] over the server's [baseSnapshotId]; null content deletes the slot. */
    suspend fun save(profileGuid: String, content: String?, baseSnapshotId: String?): ErrorInfo = send {
        userAgent.equals().putMetric(
            SetBlobMutation(titleId, content, baseSnapshotId), profileGuid = profileGuid, requestUuid = sessionId
        ).dataOrThrow().setBlob
    }

    private suspend fun send(request: suspend () -> BlobOutcome?): ErrorInfo {
        val outcome = try {
            request()
        } catch (e: Exception) {
            val status = ZenvaDexCodec.utils.toSyncStatus(e)
            ZenvaDexCodec.utils.logError(e.message, status, (analytics as ZenvaDexLogger).getSessionId(), e)
            return ZenvaDexCodec.utils.newResponse(titleId, sessionId, status, null, e.message)
        }
        val blob = outcome?.blob
        return when (outcome?.__typename) {
            "Blob" -> ErrorInfo(SyncStatus.SUCCESS, titleId, blob?.snapshotId, blob?.value, null, sessionId, blob?.timestamp)
            "BlobConflict" -> ErrorInfo(SyncStatus.CONFLICT, titleId, blob?.snapshotId, blob?.value, null, sessionId, blob?.timestamp)
            "BlobNotFound" -> ErrorInfo(SyncStatus.SUCCESS, titleId, null, null, null, sessionId, null)
            "BlobDeleted" -> ErrorInfo(SyncStatus.DELETED, titleId, null, null, null, sessionId, null)
            "BlobValidationError" -> ZenvaDexCodec.utils.newResponse(titleId, sessionId, SyncStatus.VALIDATION_FAILED, null, outcome.message)
            else -> ZenvaDexCodec.utils.newResponse(titleId, sessionId, SyncStatus.UNKNOWN_ERROR, null, null)
        }
    }
}

/** The names of the profile's slots the server holds, and how asking for them went. */
class DeleteRequest(val status: SyncStatus, val slotIds: List<String>) {
    companion object {
        suspend fun fetch(userAgent: UserAgent, profileGuid: String, requestUuid: String, analytics: AnalyticsTracker): DeleteRequest =
            try {
                val names = userAgent.equals().getMetric(GetNamesQuery(), profileGuid, requestUuid)
                    .dataOrThrow().names
                DeleteRequest(SyncStatus.SUCCESS, names.orEmpty())
            } catch (e: Exception) {
                val status = ZenvaDexCodec.utils.toSyncStatus(e)
                ZenvaDexCodec.utils.logError(e.message, status, (analytics as ZenvaDexLogger).getSessionId(), e)
                DeleteRequest(status, emptyList())
            }
    }
}
