/*
 * Reads one named entry from a blob through the saves API and turns the reply into a
 * ZenvaDexResult. A GraphQL error code is checked first and converted straight to a result code.
 * Otherwise the blob's GraphQL type name picks success, not-found, invalid-name or a fallback
 * NETWORK code. On success the owner's profile fragment supplies the name, info value and value
 * text.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveSDKResultCode
import com.netflix.nfgsdk.internal.cloudsave.a.ZenvaDexResults
import com.netflix.nfgsdk.internal.graphql.data.GetBlobQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.getErrorCode
import com.netflix.nfgsdk.internal.graphql.impl.getErrorMessage

/**
 * Looks up the entry called name in the blob blobId and maps the reply to a ZenvaDexResult. Every
 * outcome, failures included, comes back as a result code rather than an exception.
 */
class CompositeMetrics(
    private val blobId: String,
    private val userAgent: UserAgent,
    private val name: String
) {

    /**
     * Each call queries the API again, since nothing here is cached between calls.
     */
    suspend fun fetch(): ZenvaDexResult {
        val response = userAgent.returnSavesApiOrThrowError().getMetric(GetBlobQuery(blobId), null, name)

        val graphQLError = response.getErrorCode()
        // The error check runs before data is read, so a reply with both an error code and data
        // reports the error, its raw code passed through fromValue.
        if (graphQLError != null) {
            return ZenvaDexResults.getMetric(
                    blobId,
                    name,
                    CloudSaveSDKResultCode.fromValue(graphQLError),
                    null,
                    null,
                    response.getErrorMessage()
            )
        }

        val blob = response.data?.blob()
        val errorMessage = response.getErrorMessage()
        // The GraphQL type name of the blob result decides the result code
        return when {
            // A missing blob is reported as NETWORK, the same code the else branch uses for an
            // unrecognised type name.
            blob == null -> ZenvaDexResults.getMetric(blobId, name, CloudSaveSDKResultCode.NETWORK, null, null, errorMessage)
            blob.typeName() == NetflixUi.getMetric.diff().name -> {
                // Each step of the owner chain is null-safe, so a success with no owner still
                // returns OK with null name, info and value fields.
                val profile = blob.owner()?.profile()?.fragment()
                ZenvaDexResult(
                        CloudSaveSDKResultCode.OK,
                        blobId,
                        profile?.name(),
                        profile?.info()?.value(),
                        null,
                        name,
                        profile?.value()?.toString(),
                        errorMessage
                )
            }
            blob.typeName() == PlayerAccessGuestTransferEnd.set.getMetric().name -> {
                ZenvaDexResults.getMetric(blobId, name, CloudSaveSDKResultCode.BLOB_NAME_NOT_FOUND, null, null, errorMessage)
            }
            // This is the only branch that forwards the server's error detail message, in the
            // fifth argument slot.
            blob.typeName() == PlayerAccessGuestTransfer.diff.CompositeMetrics().name -> {
                ZenvaDexResults.getMetric(
                        blobId,
                        name,
                        CloudSaveSDKResultCode.BLOB_NAME_INVALID,
                        null,
                        blob.errorDetails()?.message(),
                        errorMessage
                )
            }
            else -> ZenvaDexResults.getMetric(blobId, name, CloudSaveSDKResultCode.NETWORK, null, null, errorMessage)
        }
    }

}
