/*
 * Writes a value under a name for a profile through the saves API and maps the reply to a
 * ZenvaDexResult. A player-not-selected reply is checked first. After that the blob's GraphQL type
 * name selects OK, SLOT_CONFLICT, not-found, invalid-name or a fallback NETWORK code. Unlike the
 * read path, no general GraphQL error code is checked, so other errors fall through to the
 * type-name mapping.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveSDKResultCode
import com.netflix.nfgsdk.internal.cloudsave.a.ZenvaDexResults
import com.netflix.nfgsdk.internal.graphql.data.SetBlobMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.getErrorMessage
import com.netflix.nfgsdk.internal.graphql.impl.isPlayerNotSelected

/**
 * blobId may be null and is handed to the mutation as is; the other fields are required.
 */
class SetBlob constructor(
    private val profileId: String,
    private val blobId: String?,
    private val name: String,
    private val userAgent: UserAgent,
    private val value: String,
) {

    suspend fun save(): ZenvaDexResult {
        val response = userAgent.returnSavesApiOrThrowError().putMetric(SetBlobMutation(profileId, blobId), null, value, false, name)
        // This check comes before any data is read, so it takes precedence over whatever blob the
        // reply holds.
        if (response.isPlayerNotSelected()) {
            return ZenvaDexResults.getMetric(profileId, name, CloudSaveSDKResultCode.PLAYER_NOT_SELECTED, null, null, response.getErrorMessage())
        }

        val blob = response.data?.blob()
        val errorMessage = response.getErrorMessage()
        // The GraphQL type name of the blob result decides the result code
        return when {
            blob == null -> ZenvaDexResults.getMetric(profileId, name, CloudSaveSDKResultCode.NETWORK, null, null, errorMessage)
            // On success the owner's profile id is preferred, falling back to the id this object
            // was built with when the reply has no owner or id.
            blob.typeName() == GuestModeSetupEnd.getMetric.diff().name -> {
                ZenvaDexResult(
                        CloudSaveSDKResultCode.OK,
                        blob.owner()?.profileId() ?: profileId,
                        blob.owner()?.name(),
                        null,
                        null,
                        name,
                        null,
                        errorMessage
                )
            }
            blob.typeName() == PlayerAccessCheck.set.getMetric().name -> {
                // A conflict takes its name, info value and value from the slot detail fragment;
                // any of them is null when that chain is incomplete.
                val profile = blob.slot()?.detail()?.fragment()
                ZenvaDexResult(
                        CloudSaveSDKResultCode.SLOT_CONFLICT,
                        profileId,
                        profile?.name(),
                        profile?.info()?.value(),
                        null,
                        name,
                        profile?.value()?.toString(),
                        errorMessage
                )
            }
            blob.typeName() == PlayerAccessGuestTransferEnd.set.getMetric().name -> {
                ZenvaDexResults.getMetric(profileId, name, CloudSaveSDKResultCode.BLOB_NAME_NOT_FOUND, null, null, errorMessage)
            }
            // The invalid-name case forwards the error info's name in the fifth slot, where the
            // read path forwards a message.
            blob.typeName() == PlayerAccessGuestTransfer.diff.CompositeMetrics().name -> {
                ZenvaDexResults.getMetric(
                        profileId,
                        name,
                        CloudSaveSDKResultCode.BLOB_NAME_INVALID,
                        null,
                        blob.errorInfo()?.name(),
                        errorMessage
                )
            }
            else -> ZenvaDexResults.getMetric(profileId, name, CloudSaveSDKResultCode.NETWORK, null, null, errorMessage)
        }
    }
}
