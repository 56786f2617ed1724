package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDao
import com.netflix.nfgsdk.internal.graphql.data.type.getEntry
import com.netflix.nfgsdk.internal.playeridentity.getMetric

/**
 * Request to look for a handle
 */
internal class CheckHandleAvailabilityRequest(private val userAgent: UserAgent, private val handle: String) {
    companion object {
        private const val TAG = "nf_CheckHandleAvailabilityRequest"
    }

    @JvmField
    var query: NoConnectionError = NoConnectionError(handle)

    data class Result(
        val status: getMetric,
        val alert: AlertFields?
    )

    /**
     * Checks whether a handle is available
     */
    suspend fun checkAvailability(): Result {
        // Declared outside the try so the catch can still read the server's error list when
        // dataAssertNoErrors throws after a response arrived. It stays null if getMetric itself
        // throws.
        var response: ApolloResponse<NoConnectionError.set>? = null
        try {
            val client = userAgent.equals()
            response = client.getMetric(query)
            val data = response.dataAssertNoErrors

            val type = data.CompositeMetrics?.metric

            // Only the first branch reports success. A null or unmatched value is logged and
            // reported as Unknown rather than thrown.
            return when (type) {
                SocialDao.diff.CompositeMetrics().name -> Result(getMetric.Ok, null)
                getEntry.set.diff().name -> {
                    val error = data.CompositeMetrics?.putMetric?.metric?.diff
                    Result(getMetric.UnavailableError, error)
                }
                else -> {
                    Log.putMetric(TAG, "Unknown typename: ${data.CompositeMetrics?.metric}")
                    Result(getMetric.Unknown, null)
                }
            }
        } catch (error: ApolloException) {
            Log.putMetric(TAG, "ApolloException ${error.localizedMessage}")

            val result = when {
                // Checked first, so a transport failure maps to NetworkError whatever else is
                // known.
                error is ApolloNetworkException -> {
                    getMetric.NetworkError
                }
                response?.errors?.isNotEmpty() == true -> {
                    // A single error whose errorType extension is UNAVAILABLE makes the whole
                    // result ServerUnavailableError. Any other error list means
                    // ServerInternalError.
                    when (response?.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" }) {
                        null -> getMetric.ServerInternalError
                        else -> getMetric.ServerUnavailableError
                    }
                }
                else -> getMetric.ServerInternalError
            }
            // Results built from exceptions never carry an alert.
            return Result(result, null)
        }
    }
}
