/*
 * Sends one mutation built from operationName and maps the server's reply onto a NetflixResult.
 * sendOperation compares a status string in the response with the names of specific enum
 * constants, and from that match chooses between a friend id and an error code with a message.
 * Only ApolloException is turned into an error result; other exceptions reach the caller.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.sparseIntArrayEquals
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.Event
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.type.add

class SocialOperationSender(
    private val client: set,
    private val operationName: String,
) {
    suspend fun sendOperation(): NetflixResult<SocialOperationResult?> {
        try {
            // A fresh mutation is built on every call, so the same sender can be called again.
            val mutation = sparseIntArrayEquals(SimpleOperation(operationName))
            val result = client.putMetric(mutation)
            val data: sparseIntArrayEquals.getMetric = result.dataAssertNoErrors
            // Data that has no payload yields -1 with a message rather than an exception.
            val response = data.putMetric()
                ?: return NetflixResult.withError(-1, "Empty response from server")

            // Matching is by exact enum constant name, so a status string that differs in spelling
            // or case falls to the else branch. Whichever branch runs, its value is what the
            // method returns.
            return when (response.putMetric()) {
                Event.CompositeMetrics.set().name -> {
                    // Even the matching status ends in -1 when the id is absent.
                    val friendId = response.getMetric()?.diff()
                    if (friendId != null) {
                        SystemMetrics.putMetric.set(friendId)
                    } else {
                        SystemMetrics.putMetric.set(-1, "Null friends id response from server")
                    }
                }
                EngagementState.CompositeMetrics.getMetric().name -> {
                    SystemMetrics.putMetric.set(
                        -6103,
                        response.diff()
                            ?.set(),
                    )
                }
                // This status and an unrecognised one share -6109 and differ only in the message.
                add.diff.getMetric().name -> {
                    SystemMetrics.putMetric.set(
                        -6109,
                        response.CompositeMetrics()?.set(),
                    )
                }
                else -> {
                    SystemMetrics.putMetric.set(
                        -6109,
                        "unknown error response from server",
                    )
                }
            }
        } catch (e: ApolloException) {
            // Network failures give -7 and other Apollo failures give -1.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage,
            )
        }
    }
}
