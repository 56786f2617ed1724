/*
 * Sends one slot write to the server and turns the reply into a putMetric value. getMetric builds
 * the mutation with rewind, sends it through the client returned by userAgent.equals(), and checks
 * GraphQlResult.CompositeMetrics(response) first. If that check passes, the reply becomes
 * PLAYER_NOT_SELECTED. Otherwise the result-type name of the returned slot picks the status: OK or
 * SLOT_CONFLICT fill in the snapshot fields, and the other statuses are built by
 * isValid.CompositeMetrics.getMetric. A missing slot or an unknown name falls back to NETWORK.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics
import com.netflix.nfgsdk.internal.cloudsave.a.isValid
import com.netflix.nfgsdk.internal.graphql.data.rewind
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAccessButtonRequest
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.putMetric as GraphQlResult

/**
 * Sends a slot mutation to the server and maps the answer to a [putMetric] response.
 */
internal class set(
    private val slotId: String,
    private val value: String?,
    private val snapshotId: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val tag: String,
) {
    /**
     * Runs the mutation and translates the returned result type into a response status.
     *
     * @return the parsed putMetric response.
     */
    suspend fun getMetric(): putMetric {
        // The snapshotId goes in twice, once as itself and once through
        // isValid.CompositeMetrics.CompositeMetrics. It is also what the OK branch returns as
        // base64String.
        val mutation =
            rewind(slotId, value, snapshotId, isValid.CompositeMetrics.CompositeMetrics(snapshotId))
        // Every returned putMetric carries the same requestUuid that is sent here, so a caller can
        // match a response to its request.
        val response = userAgent.equals().set(mutation, null, tag, false, requestUuid)

        // This check runs before the payload is read. When it holds, the result is
        // PLAYER_NOT_SELECTED whatever data came back, with the trace id taken straight from the
        // response.
        if (GraphQlResult.CompositeMetrics(response)) {
            return isValid.CompositeMetrics.getMetric(
                slotId,
                requestUuid,
                CompositeMetrics.PLAYER_NOT_SELECTED,
                null,
                null,
                GraphQlResult.getMetric(response)
            )
        }

        // The safe call keeps a null payload or a null slot from throwing. That case reaches the
        // NETWORK fallback after the when.
        val data = response.data as rewind.diff?
        val putSlot = data?.putMetric()
        // The trace id is read once and attached to every response built below, error responses
        // included.
        val traceId = GraphQlResult.getMetric(response)

        // The status comes from comparing the slot's putMetric() string with the name of each
        // constant, and the first equal branch wins. A name that matches no branch gives NETWORK,
        // the same as a missing slot.
        return putSlot?.let { slot ->
            when (slot.putMetric()) {
                // For OK, currentSnapshotId and remoteTimestamp come from the nested chain under
                // slot.diff(). base64String is the snapshotId this request sent, not a value read
                // back from the server.
                NetflixAccessButtonRequest.getMetric.diff().name -> {
                    putMetric(
                        responseStatus = CompositeMetrics.OK,
                        slotId = slotId,
                        requestUuid = requestUuid,
                        currentSnapshotId =
                        slot.diff()?.set()?.putMetric()?.putMetric()?.putMetric(),
                        base64String = snapshotId,
                        remoteTimestamp =
                        slot.diff()?.set()?.putMetric()?.putMetric()
                            ?.getMetric()
                            .toString(),
                        traceId = traceId,
                        errorDescription = null
                    )
                }
                // This conflict carries the server's side of the slot. The snapshot id, content
                // and timestamp are all read through slot.CompositeMetrics().
                PlayerAccessCheck.set.getMetric().name -> {
                    putMetric(
                        responseStatus = CompositeMetrics.SLOT_CONFLICT,
                        slotId = slotId,
                        requestUuid = requestUuid,
                        currentSnapshotId = slot.CompositeMetrics()?.putMetric()?.CompositeMetrics()
                            ?.diff(),
                        base64String =
                        slot.CompositeMetrics()?.putMetric()?.CompositeMetrics()
                            ?.putMetric()?.set(),
                        remoteTimestamp =
                        slot.CompositeMetrics()?.putMetric()?.CompositeMetrics()?.set()
                            ?.toString(),
                        traceId = traceId,
                        errorDescription = null
                    )
                }
                // This branch has the same SLOT_CONFLICT status as the one above, but every slot
                // field is null. Callers cannot tell the two conflicts apart by status alone.
                PlayerAccessGuestTransferEnd.set.getMetric().name ->
                    putMetric(
                        responseStatus = CompositeMetrics.SLOT_CONFLICT,
                        slotId = slotId,
                        requestUuid = requestUuid,
                        currentSnapshotId = null,
                        base64String = null,
                        remoteTimestamp = null,
                        traceId = traceId,
                        errorDescription = null
                    )
                // The INTERNAL status is built by the shared helper with both detail arguments
                // null.
                PlayerAccessCheckError.CompositeMetrics.getMetric().name -> {
                    isValid.CompositeMetrics.getMetric(
                        slotId,
                        requestUuid,
                        CompositeMetrics.INTERNAL,
                        null,
                        null,
                        traceId
                    )
                }
                // BLOB_LIMIT_EXCEEDED and the size variant below are built in the same way,
                // differing only in status.
                NetflixUiEnd.getMetric.CompositeMetrics().name ->
                    isValid.CompositeMetrics.getMetric(
                        slotId,
                        requestUuid,
                        CompositeMetrics.BLOB_LIMIT_EXCEEDED,
                        null,
                        null,
                        traceId
                    )

                LegacyNetflixAccessTokenGetEnd.getMetric.getMetric()
                    .name -> isValid.CompositeMetrics.getMetric(
                    slotId,
                    requestUuid,
                    CompositeMetrics.BLOB_SIZE_LIMIT_EXCEEDED,
                    null,
                    null,
                    traceId
                )
                // This is the only error branch that passes a detail argument,
                // slot.getMetric()?.getMetric(), which may be null.
                PlayerAccessGuestTransfer.diff.CompositeMetrics().name ->
                    isValid.CompositeMetrics.getMetric(
                        slotId,
                        requestUuid,
                        CompositeMetrics.BLOB_NAME_INVALID,
                        null,
                        slot.getMetric()?.getMetric(),
                        traceId
                    )
                else ->
                    isValid.CompositeMetrics.getMetric(
                        slotId,
                        requestUuid,
                        CompositeMetrics.NETWORK,
                        null,
                        null,
                        traceId
                    )
            }
        }
            ?: isValid.CompositeMetrics.getMetric(
                slotId,
                requestUuid,
                CompositeMetrics.NETWORK,
                null,
                null,
                traceId
            )
    }
}
