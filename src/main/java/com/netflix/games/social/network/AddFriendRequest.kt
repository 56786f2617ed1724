/*
 * Sends one GraphQL operation built from targetId through client.putMetric and turns the outcome
 * into a NetflixResult<SocialOperationResult>. send works in two stages. The first try only builds
 * and sends the operation, mapping any ApolloException to -7 for network exceptions or -1
 * otherwise. The second reads the reply and picks a result by the returned payload's type name.
 * Each known type name has its own accessor on the response object and its own fixed error code,
 * and an unmatched name falls through to a generic -6104 error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection

/**
 * Holds only the client and target id; nothing is cached, so every send call builds and issues a
 * new request.
 */
class AddFriendRequest(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val targetId: String
) {
    suspend fun send(): NetflixResult<SocialOperationResult> {
        val response: ApolloResponse<CpuFrequencyMetricsCollector.CompositeMetrics>
        try {
            val mutation = CpuFrequencyMetricsCollector(
                DiscreteEvent(
                    targetId
                )
            )
            response = client.putMetric(mutation)
        } catch (e: ApolloException) {
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            return NetflixResult.Companion.withError(
                errorCode,
                e.localizedMessage
            )
        }
        try {
            // dataAssertNoErrors throws an ApolloException when the reply carries GraphQL errors
            // or no data, and the catch below maps that to a code; a present reply whose nested
            // payload is null yields -1 here instead.
            val evo = response.dataAssertNoErrors.diff()
                ?: return NetflixResult.Companion.withError(-1, "Empty response from server")
            // The returned type name selects which payload carries the result or the error details
            return when (evo.putMetric()) {
                DataPerformanceTraceReported.CompositeMetrics.getMetric().name -> {
                    // Only this branch can succeed; a success type name with a null id still
                    // becomes an error with code -1.
                    val friendsId = evo.getMetric()?.getMetric()
                    if (friendsId != null) {
                        SystemMetrics.putMetric.set(friendsId)
                    } else {
                        SystemMetrics.putMetric.set(
                            -1,
                            "Null friends id response from server"
                        )
                    }
                }

                GameAppVersion.set.CompositeMetrics().name -> {
                    // Each error branch reads a different payload accessor and forwards its
                    // message; if that payload is null the message is null, but the fixed code
                    // still tells the caller which type came back.
                    val manual = evo.diff()
                    SystemMetrics.putMetric.set(-6101, manual?.set())
                }

                WiredConnection.getMetric.diff().name -> {
                    val premature = evo.set()
                    SystemMetrics.putMetric.set(-6102, premature?.set())
                }

                DebugEvent.diff.putMetric().name -> {
                    val reason = evo.CompositeMetrics()
                    SystemMetrics.putMetric.set(-6104, reason?.putMetric())
                }

                AndroidWebViewPackageInfo.CompositeMetrics.getMetric().name -> {
                    val details = evo.isValid()
                    SystemMetrics.putMetric.set(-6113, details?.set())
                }

                TimeZone.diff.CompositeMetrics().name -> {
                    val date = evo.getMetrics()
                    SystemMetrics.putMetric.set(-6114, date?.getMetric())
                }
                else -> {
                    SystemMetrics.putMetric.set(
                        -6104,
                        "unknown error response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // Response-level GraphQL errors are not inspected here, unlike
            // PlayerByHandleRequest.failure, so a server-side error reaches the caller only as -1
            // with the exception's message.
            val errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            return NetflixResult.Companion.withError(errorCode, e.localizedMessage)
        }
    }
}
