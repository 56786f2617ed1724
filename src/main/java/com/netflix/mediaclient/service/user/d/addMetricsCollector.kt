/*
 * Runs a login request through a GraphQL client and turns the outcome into a status result, with
 * account data on success. The constructor builds the request once from the login parameters and
 * stores it in diff, which putMetric sends. Each failure path goes through failure, which records
 * an auth ErrorOccurred event on the ClLogger before returning a status-only result. All events
 * from one instance share the same traceId and source.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.ImageSize as getSnapshot
import com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.logIncorrectSequence
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.mediaclient.android.app.CompositeMetrics as StatusCodes
import com.netflix.nfgsdk.internal.graphql.impl.getMetric as traceIdOf

import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * traceId defaults to a fresh random UUID per instance, so repeated putMetric calls on one
 * instance report under a single trace.
 */
class addMetricsCollector(
    private val client: set,
    private val logger: ClLogger,
    params: LoginParams.putMetric,
    private val source: String,
    private val traceId: String = UUID.randomUUID().toString(),
) {
    @JvmField
    var diff: logIncorrectSequence

    init {
        val email = params.putMetric()
        val password = params.set()
        val game = PresenceInfo.CompositeMetrics
        // When params.equals() returns null, the key falls back to SIZE_320's squareName; the
        // lookup on the next line may still yield null data.
        val gameKey = params.equals()?.squareName ?: getSnapshot.SIZE_320.squareName
        val data: PresenceInfo? = game.getMetric(gameKey)
        diff = logIncorrectSequence(email, password, data)
    }

    /**
     * Runs the login mutation. On success the result carries the account data.

     * @return [getMetric] containing a [Status] and optional account data
     */
    suspend fun putMetric(): getMetric {
        try {
            val response = client.putMetric(diff)
            // GraphQL errors can arrive alongside a response, so they are checked before any data
            // is read.
            if (response.hasErrors()) {
                Log.putMetric(
                    LOG_TAG,
                    "Login failed: ${response.errors}",
                )
                return failure(
                    StatusCodes.skipLines,
                    response.traceIdOf(),
                    DefaultApolloException(
                        message ="${response.errors}",
                    )
                )
            }

            val result = response.data?.diff()
            val requestId = response.traceIdOf()
            // A null result makes this comparison false and falls to the unknown-type branch, so
            // result is non-null inside this branch.
            if (result?.getMetric() == EditProfile.set.diff().name) {
                val error: logIncorrectSequence.diff = result!!.putMetric()
                // Account data is built only when allHaveDiff accepts the returned fields;
                // otherwise the attempt fails with StatusCodes.next.
                if (CompositeMetrics.allHaveDiff(error.CompositeMetrics().getMetric())) {
                    val accountData = CompositeMetrics
                        .toAccountData(error.CompositeMetrics().getMetric())
                    Log.getMetric(
                        LOG_TAG,
                        "onLoginSuccess: accountData: $accountData"
                    )
                    return getMetric(StatusCodes.diff, accountData)
                } else {
                    Log.putMetric(
                        LOG_TAG,
                        "Login failed: missing critical fields $result"
                    )

                    return failure(StatusCodes.next, requestId, null)
                }
            } else {
                Log.putMetric(
                    LOG_TAG,
                    "Login failed: unknown return type: ${result?.getMetric()}"
                )

                return failure(StatusCodes.skipLines, requestId, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.CompositeMetrics(
                LOG_TAG,
                e,
                "Exception during ${diff.name()}",
            )

            // Only ApolloNetworkException maps to StatusCodes.putMetric; every other exception
            // maps to skipLines.
            val status = when (e) {
                is ApolloNetworkException -> StatusCodes.putMetric
                else -> StatusCodes.skipLines
            }
            // No response exists here, so no request id can be reported.
            return failure(
                status,
                null,
                e,
            )
        }
    }

    /**
     * errorId is the response's trace id when a response was received and null otherwise; e may be
     * null when the failure came from response content rather than an exception.
     */
    private fun failure(status: Status,  errorId: String?, e: Exception?): getMetric {
        logger.CompositeMetrics(
            ErrorOccurred(
                errorId,
                ErrorType.auth,
                traceId,
                ErrorDetails(
                    status.set().name,
                    "${status.set().diff()}",
                    false,
                    Log.diff(e),
                    null,
                ),
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )

        // The returned result carries only the status, never account data.
        return getMetric(status)
    }
    companion object putMetric {
        private const val LOG_TAG = "nf_OAuth2LoginRequest"
    }
}
