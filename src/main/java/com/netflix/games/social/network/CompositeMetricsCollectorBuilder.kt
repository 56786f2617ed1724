/*
 * Sends one request built from the id and maps a string read from the payload with set() to a
 * NetflixResult<SocialOperationResult>. One name gives success with the returned id, another gives
 * -6205 with the server's message, and every other name gives -6203. Apollo exceptions become -7
 * for network failures or -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented

class CompositeMetricsCollectorBuilder(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val id: String
) {

    suspend fun diff(): NetflixResult<SocialOperationResult> {
        return try {
            // dataAssertNoErrors throws on GraphQL errors, and those are handled by the catch. A
            // null payload short-circuits to -1 before any name is compared.
            val result = client.putMetric(CpuMetrics(SocialPlayerRowPresented(id)))
                .dataAssertNoErrors.set() ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            val friendName = result.set()
            when (friendName) {
                SocialNotificationSelected.set.diff().name -> {
                    // A success name without an id still returns error -1.
                    result.putMetric()?.CompositeMetrics()?.let {
                        SystemMetrics.putMetric.set(it)
                    }
                        ?: SystemMetrics.putMetric.set(-1, "Null friends id response from server")
                }

                SocialGetPresenceStart.getMetric.putMetric().name -> {
                    SystemMetrics.putMetric.set(
                        -6205,
                        result.getMetric()?.getMetric()
                    )
                }

                else -> {
                    SystemMetrics.putMetric.set(-6203, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            val errorCode =
                if (e is ApolloNetworkException) -7
                else -1
            NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
