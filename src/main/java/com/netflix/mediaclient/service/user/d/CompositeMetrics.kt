/*
 * Requests an SSO token by sending a SystemMetricsCollector mutation through the injected client,
 * and returns a result that pairs the token with a status. On success the token is read from the
 * response data and paired with a fixed status. On failure the exception is logged, mapped to a
 * status and reported as an identity error event, and the result carries a null token.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Class which handles creating an SSO token by running the matching GraphQL mutation.
 */
class CompositeMetrics(
    private val putMetric: com.netflix.nfgsdk.internal.graphql.b.set
) {
    /**
     * Requests a new SSO token.
     *
     * @return The new token with a success status, or a null token with the error status.
     */
    suspend fun diff(): set {
        return try {
            val mutation = SystemMetricsCollector()
            val response = putMetric.putMetric(mutation)
            // dataAssertNoErrors throws when the response has GraphQL errors, so those cases end
            // in the catch path.
            val token = response.dataAssertNoErrors.createSSOToken
            set(
                token = token,
                status = com.netflix.mediaclient.android.app.CompositeMetrics.diff
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the generic catch
            // below would turn coroutine cancellation into an error result.
            throw e
        } catch (e: Exception) {
            Log.CompositeMetrics(TAG, e.localizedMessage ?: "", e)
            // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception gets the
            // same fixed status.
            val status: Status = when (e) {
                is ApolloNetworkException -> com.netflix.mediaclient.android.app.setIsValid(StatusCode.NETWORK_ERROR)
                else -> com.netflix.mediaclient.android.app.CompositeMetrics.CpuMetrics
            }
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    Error(
                        status.set().name,
                        status.set().diff().toString(),
                        false,
                        null
                    )
                )
            )
            set(token = null, status = status)
        }
    }

    data class set(
        @get:JvmName("set") val token: String?,
        @get:JvmName("getMetric") val status: Status
    ) {
        override fun toString(): String = "Result(token=$token, status=$status)"
    }

    companion object getMetric {
        private const val TAG = "nf_sso_CreateSSOTokenRequest"
    }
}
