/*
 * Sends a stored Apollo request through the user agent to clear the preferred language on the
 * server, and turns the reply into a NetflixResult. reset() first needs a current profile. It then
 * runs the request, casts the asserted response data and branches on its typename. One typename
 * returns data, another returns an error carrying the server's text, and any other typename is
 * logged. Apollo failures become error results rather than exceptions.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.ZenvaDexWriteRequest

/**
 * A network request to reset the user's language preference, removing it from the server.
 */
class ResetPreferredLanguage(
    private val userAgent: UserAgent
) {
    /**
     * A public mutable field, so reassigning it changes what the next reset() call sends.
     */
    @JvmField
    var request = onReceive()

    suspend fun reset(): NetflixResult<String> {
        try {
            // With no current profile, nothing is sent and -3 is returned.
            if (userAgent.currentProfile == null) {
                return NetflixResult.withError(-3)
            }

            val response = userAgent.equals()
                .putMetric(request)

            // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
            // errors, which the catch below maps to -1.
            val responseData = (response.dataAssertNoErrors as onReceive.diff).diff()

            val typename = responseData?.putMetric()

            // Typenames are compared against enum constant names, so a null typename matches
            // neither branch and ends in the else branch.
            return when {
                typename == ZenvaDexWriteRequest.putMetric.set().name -> {
                    NetflixResult.withData(responseData!!.CompositeMetrics()!!.getMetric())
                }
                typename == AuthCheckSucceeded.putMetric.getMetric().name -> {
                    NetflixResult.withError(
                        -1,
                        responseData?.set()?.getMetric()
                    )
                }
                else -> {
                    Log.putMetric(TAG, "Unknown type $typename returned")
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught: ApolloNetworkException maps to -7, every other
            // Apollo error to -1, and other exception types reach the caller.
            val errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            Log.CompositeMetrics(TAG, e, "Failed to reset language preference")
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
    }
}
