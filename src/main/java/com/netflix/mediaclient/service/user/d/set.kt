/*
 * Sends a logout request through the injected client on the IO dispatcher and turns the outcome
 * into a Status. A normal reply hands its CompositeMetrics to handleLogoutResult, which picks a
 * status by matching the metric name against two known names. Any thrown error is mapped to a
 * status code instead. Thrown errors and the failure-name match are posted as identity
 * ErrorOccurred events through logError, while success and unmatched names only write log lines.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.accept
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCodeEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class set(private val client: com.netflix.nfgsdk.internal.graphql.b.set) {

    /**
     * Built once per instance and reused by every logout call.
     */
    private val request = accept()

    suspend fun logout(): Status = withContext(Dispatchers.IO) {
        try {
            // Exceptions from this call, or from reading dataAssertNoErrors on the next line, all
            // end in the catch below rather than in handleLogoutResult.
            val result = client.putMetric(request, throwOnError = true)

            handleLogoutResult(result.dataAssertNoErrors.CompositeMetrics())
        } catch (e: Throwable) {
            // Default for any non-network failure: a parse error yields MSL_LOGOUT_FAILED, while
            // an ApolloNetworkException becomes NET_GENERAL_NETWORK_ERROR.
            val code = StatusCode.MSL_LOGOUT_FAILED

            Log.putMetric(tag, "ApolloException ${e.localizedMessage}")

            // report logs the event and returns the same status, so this expression is the
            // coroutine's result on the failure path.
            report(
                com.netflix.mediaclient.android.app.setIsValid(
                    when (e) {
                        is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                        else -> code
                    }
                )
            )
        }
    }

    /**
     * Public so callers can log a status as an error event and return it in one expression.
     */
    fun report(status: Status) = status.also { logError(it) }

    /**
     * Both error-detail fields come from the status's set() result: its diff() value as text
     * first, then its name.
     */
    private fun logError(status: Status) = Logger.logEvent(
        ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            ErrorDetails(
                status.set().diff().toString(),
                status.set().name,
                null,
                null,
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
    )

    // Falls back to a generic status when the matched branch yields none
    private fun handleLogoutResult(metrics: accept.CompositeMetrics?): Status = when (metrics?.metric) {
        // A success match logs the message from putMetric() but returns the fixed
        // CompositeMetrics.diff status, not anything taken from the response.
        GetPlayerIdentitiesRequest.set.putMetric().name -> metrics.putMetric()
            .also { Log.getMetric(tag, "Logout successful with message: ${it?.diff()}") }
            .let { com.netflix.mediaclient.android.app.CompositeMetrics.diff }

        // Among the three branches, only this one also posts an error event.
        GetPlayerAuthCodeEnd.CompositeMetrics.putMetric().name -> metrics.diff()
            .also {
                Log.CompositeMetrics(tag, "Logout failed: %s", it?.set())
            }.let { com.netflix.mediaclient.android.app.CompositeMetrics.getProcessorCountFromProc }
            .also { logError(it) }

        else -> {
            // A null metrics object also lands here: its metric reads as null, matches neither
            // name, and is only logged.
            Log.putMetric(tag, "Login failed: unknown return type: ${metrics?.metric}")
            com.netflix.mediaclient.android.app.CompositeMetrics.getProcessorCountFromProc
        }
    } ?: com.netflix.mediaclient.android.app.CompositeMetrics.Utilities

    companion object {
        private const val tag = "nf_service_user_logoutrequest"
    }
}
