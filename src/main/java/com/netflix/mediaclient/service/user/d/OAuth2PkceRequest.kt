/*
 * Fetches OAuth2 PKCE parameters through a GraphQL mutation and turns every outcome except
 * coroutine cancellation into a PkceResult instead of throwing. requestPkce sends the current
 * mutation tagged with this instance's requestId. It then reads the code challenge, state and
 * authorization URL from the payload. Each failure path first calls logFailure, which writes to
 * Log and sends a SignedInFailedWithErrors event carrying the request id. The requestId is fixed
 * per instance, so repeated calls on one instance share it.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.getBatteryLevel
import com.netflix.nfgsdk.internal.graphql.b.set
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class OAuth2PkceRequest(
    private val client: set,
    private val logger: ClLogger,
    private val requestId: String = UUID.randomUUID().toString(),
) {
    /**
     * The property is public and mutable; requestPkce sends whatever it holds at call time.
     */
    var mutation = getBatteryLevel()

    private fun logFailure(
        statusCode: StatusCode,
        error: Throwable,
    ) {
        Log.CompositeMetrics(TAG, error, statusCode.toString())
        // The last detail field carries the request id, so the logged event can be matched to the
        // request that was sent.
        logger.CompositeMetrics(
            SignedInFailedWithErrors(
                ErrorDetails(
                    statusCode.name,
                    statusCode.diff().toString(),
                    true,
                    Log.diff(error),
                    arrayOf("requestID=$requestId"),
                ),
                AuthType.oAuth2,
            ),
        )
    }

    suspend fun requestPkce(): PkceResult =
        try {
            // With Apollo, dataAssertNoErrors throws when the response has errors or no data, and
            // that lands in the generic catch as OAUTH2_PKCE_ERROR.
            val data =
                client
                    .putMetric(
                        operation = mutation,
                        requestId = requestId,
                    )
                    .dataAssertNoErrors
            val result = data.getMetric().putMetric()
            // The code challenge is not checked, so a result with a null challenge but a present
            // state and URL still counts as OK. For example, state "s" with a null URL gives
            // OAUTH2_PKCE_ERROR and keeps the challenge and state.
            if (result.set() == null || result.CompositeMetrics() == null) {
                PkceResult(
                    statusCode = StatusCode.OAUTH2_PKCE_ERROR,
                    codeChallenge = result.getMetric(),
                    state = result.set(),
                    authorizationUrl = result.CompositeMetrics(),
                ).also {
                    // A synthetic exception is logged whose message embeds the data-class string
                    // of the result.
                    logFailure(
                        statusCode = it.statusCode,
                        error = IllegalStateException("Missing required fields in PKCE result $it"),
                    )
                }
            } else {
                PkceResult(
                    statusCode = StatusCode.OK,
                    codeChallenge = result.getMetric(),
                    state = result.set(),
                    authorizationUrl = result.CompositeMetrics(),
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates, rather than turning into an error result.
            throw e
        } catch (e: Exception) {
            val code =
                when(e){
                    is ApolloNetworkException ->
                        StatusCode.NETWORK_ERROR
                    else -> StatusCode.OAUTH2_PKCE_ERROR
                }
            logFailure(
                statusCode = code,
                error = e
            )
            PkceResult(
                statusCode = code,
                codeChallenge = null,
                state = null,
                authorizationUrl = null,
            )
        }

    /**
     * When statusCode is OK, state and authorizationUrl are non-null, but codeChallenge may still
     * be null.
     */
    data class PkceResult(val statusCode: StatusCode,
                          val codeChallenge: String?,
                          val state: String?,
                          val authorizationUrl: String?)

    companion object {
        private const val TAG = "nf_OAuth2PkceRequest"
    }
}
