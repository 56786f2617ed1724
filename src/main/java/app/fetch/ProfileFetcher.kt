/*
 * Sends one save-slot mutation for a profile through the user agent's GraphQL repository and turns
 * the reply into an ErrorInfo. fetchProfile runs the request, mapResult picks a SyncStatus from
 * the reply's GraphQL typename, and buildError builds failure results through ZenvaDexCodec. Any
 * exception from the request or the mapping is converted to a SyncStatus, logged with the session
 * id from the settings object, and returned as a result rather than thrown. The constructor values
 * are read on every call and never changed.
 */
package app.fetch

import app.zenvadex.AnalyticsTracker
import app.zenvadex.ZenvaDexLogger
import app.graphql.ConflictFragment
import app.graphql.DeleteSlotFragment
import app.graphql.ObjectTypeWithTypeA1
import app.graphql.ValidationErrorFragment
import zenvadex.SyncStatus
import alrenex.ZenvaDexCodec
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql4.DeleteSlotData
import app.graphql4.ProgressResult
import app.graphql4.SetValueMutation

class ProfileFetcher(
    val endpoint: String,
    val token: String?,
    val sessionId: String,
    val userAgent: UserAgent,
    val profileGuid: String,
    val settings: AnalyticsTracker,
) {
    companion object {
        lateinit var endpointParamMessage: String
        lateinit var settingsParamMessage: String
        lateinit var profileGuidParamMessage: String
        lateinit var sessionParamMessage: String
        lateinit var illegalStateMessage: String
        lateinit var userAgentParamMessage: String

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(false)
            }
            endpointParamMessage = ErrorInfo.decodeString("")
            settingsParamMessage = ErrorInfo.decodeString("")
            sessionParamMessage = ErrorInfo.decodeString("")
            illegalStateMessage = ErrorInfo.decodeString("")
            userAgentParamMessage = ErrorInfo.decodeString("")
            profileGuidParamMessage = ErrorInfo.decodeString("")
        }
    }

    /**
     * The mutation is built from endpoint and token and sent for profileGuid under sessionId. The
     * reply data is cast to DeleteSlotData, and null data or a null slot yields UNKNOWN through
     * mapResult. Exceptions from mapResult are caught too, because it runs inside the try.
     */
    suspend fun fetchProfile(): ErrorInfo {
        try {
            val response = userAgent.getGraphQLRepository().mutate(
                SetValueMutation(endpoint, token),
                null,
                profileGuid,
                sessionId = sessionId
            )
            val data = response.data as DeleteSlotData?
            val slotData = data?.ngpProgressDeleteSlot
            return mapResult(slotData)
        } catch (e: Exception) {
            val syncStatus = ZenvaDexCodec.utils.toSyncStatus(e)
            // settings must also be a ZenvaDexLogger. Otherwise this cast throws inside the catch
            // block, and that exception leaves the method.
            val logger = settings as ZenvaDexLogger
            ZenvaDexCodec.utils.logError(e.message, syncStatus, logger.getSessionId(), e)
            return buildError(syncStatus, e.message)
        }
    }

    /**
     * The result carries endpoint, sessionId, the given status and the details, with null in the
     * fourth position.
     */
    fun buildError(syncStatus: SyncStatus, details: String?): ErrorInfo {
        return ZenvaDexCodec.utils.newResponse(
            endpoint,
            sessionId,
            syncStatus,
            null,
            details
        )
    }

    /**
     * Each branch compares the typename with a fragment's object type name, so an unrecognized
     * typename falls through to UNKNOWN. Success branches build ErrorInfo directly with tag set to
     * sessionId, while failure branches go through buildError.
     */
    fun mapResult(result: ProgressResult?): ErrorInfo {
        if (result == null) {
            return buildError(SyncStatus.UNKNOWN, null)
        }
        val typename = result.typename
        return when (typename) {
            DeleteSlotFragment.objectType.name -> {
                // For a deleted slot, message holds the slot client id, falling back to this
                // fetcher's endpoint when the success part or the id is missing; cause holds the
                // last snapshot id.
                val clientId = result.deleteSlotSuccess?.slotClientId ?: endpoint
                val snapshotId = result.deleteSlotSuccess?.lastSnapshotId
                ErrorInfo(
                    category = SyncStatus.DELETED,
                    message = clientId,
                    cause = snapshotId,
                    endpoint = null,
                    operation = null,
                    tag = sessionId,
                    details = null
                )
            }
            ObjectTypeWithTypeA1.objectType.name -> {
                // Here the fields carry conflict-snapshot data: cause is the snapshot name,
                // endpoint its meta data and details the value's string form. Each is null if any
                // link in its chain is null.
                ErrorInfo(
                    category = SyncStatus.UPDATED,
                    message = endpoint,
                    cause = result.slotConflictError?.snapshot?.snapshot?.name,
                    endpoint = result.slotConflictError?.snapshot?.snapshot?.meta?.data,
                    operation = null,
                    tag = sessionId,
                    details = result.slotConflictError?.snapshot?.snapshot?.value?.toString()
                )
            }
            ConflictFragment.objectType.name -> {
                buildError(SyncStatus.CONFLICT, null)
            }
            ValidationErrorFragment.objectType.name -> {
                // Validation failures pass the server's description as details; the other failure
                // branches pass none.
                buildError(SyncStatus.VALIDATION_FAILED, result.validationError?.description)
            }
            else -> {
                buildError(SyncStatus.UNKNOWN, null)
            }
        }
    }
}
