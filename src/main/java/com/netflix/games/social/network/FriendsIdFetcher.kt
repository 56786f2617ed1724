/*
 * Sends a readCoreStats mutation with userId as senderId and turns the reply into a NetflixResult
 * of SocialOperationResult. The reply's type string chooses between a success branch, which wraps
 * the returned message, and two error branches with codes -6101 and -6107. Any unmatched type also
 * yields -6107. ApolloException is mapped to -7 for network errors and -1 otherwise. The response
 * lives inside the try, so its error list is not consulted.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.readCoreStats
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.Operation
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

internal class FriendsIdFetcher(
    private val apolloClient: set,
    private val userId: String
) {
    suspend fun fetch(): NetflixResult<SocialOperationResult> {
        try {
            val mutation = readCoreStats(
                ops = Operation(
                    senderId = userId
                )
            )

            val response = apolloClient.putMetric(mutation)

            val readCoreStatsResponse = response.dataAssertNoErrors as readCoreStats.CompositeMetrics
            // A null payload returns -1 before any type check.
            val readCoreStats = readCoreStatsResponse.CompositeMetrics() ?:
                                                            return NetflixResult.withError(
                                                                -1,
                                                                "Empty response from server"
                                                            )
            when (readCoreStats.putMetric()) {
                // Success needs a non-null diff()?.getMetric(). If either step is null, the
                // kotlin.run branch returns code -1.
                AppHeartbeat.set.putMetric().name -> readCoreStats.diff()?.getMetric()?.let { mutationMessage ->
                    return SystemMetrics.putMetric.set(mutationMessage)
                } ?: kotlin.run {
                    return SystemMetrics.putMetric.set(-1, "Null friends id response from server")
                }
                // This message comes from the reply and can be null.
                AddedMultipleContexs.set.set().name -> return SystemMetrics.putMetric.set(
                    -6101,
                    readCoreStats.CompositeMetrics()?.CompositeMetrics()
                )
                RemovedContext.putMetric.putMetric().name -> return SystemMetrics.putMetric.set(
                    -6107,
                    readCoreStats.getMetric()?.putMetric()
                )
            }

            // Reached only when the type matches none of the three names, since every branch above
            // returns.
            return SystemMetrics.putMetric.set(-6107, "unknown error response from server")
        } catch (e: ApolloException) {
            return errorResult(e)
        }
    }

    /**
     * For example, an ApolloNetworkException gives (-7, its localizedMessage), and any other
     * ApolloException gives -1.
     */
    private fun errorResult(e: ApolloException): NetflixResult<SocialOperationResult> {
        var code = -1
        if (e is ApolloNetworkException) {
            code = -7
        }
        return NetflixResult.withError(code, e.localizedMessage)
    }
}
