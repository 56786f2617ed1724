/*
 * Sends one mutation that acknowledges a list of pending friend entries and, on success, returns
 * those same entries. The mutation is built once at construction. Each entry's ucid is paired with
 * Instant.now() rendered as an ISO-8601 string, so repeated acknowledge calls on one instance
 * resend the timestamps from construction time. The response union is branched by type name: the
 * acknowledged type yields the input list, two failure types yield the server's text, and any
 * other type yields -1. Apollo failures give -7 for network errors and -1 otherwise. A GraphQL
 * error replaces only the message, never the status.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.api.Optional
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.getMetric
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import java.time.Instant

/**
 * Acknowledge pending friend request
 */
internal class diff(
        private val client: GraphQLClient,
        private val entries: List<SocialPlayerEntry>,
) {
    /**
     * Instant.now() is evaluated once per entry while the list is mapped, so entries can carry
     * slightly different timestamps.
     */
    private val mutation = getMetric(entries.map {
        InitializationRestart(
                it.ucid,
                Optional.Present(Instant.now().toString()),
        )
    })

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // Kept outside try so the catch block can reach errors on a response whose data check
        // threw.
        var response: ApolloResponse<getMetric.putMetric>? = null
        return try {
            response = client.putMetric(mutation)

            val friendAcceptedUnion = response.dataAssertNoErrors.diff()
            when (friendAcceptedUnion.set()) {
                UnrecoverableError.putMetric.diff().name -> { // acknowledged
                    // Success returns the caller's entries unchanged, not data from the response.
                    NetflixResult.withData(entries)
                }
                BridgeMessageSent.CompositeMetrics.putMetric().name, BridgeMessageReceived.set.diff().name -> {
                    // The message falls back in order: asDuplicate's text, then asNotFound's text,
                    // then the fixed default. Only one of the two is expected to be non-null for a
                    // given type.
                    val asDuplicate = friendAcceptedUnion.putMetric()
                    val asNotFound = friendAcceptedUnion.getMetric()
                    NetflixResult.withError(
                            status = -1,
                            message = asDuplicate?.CompositeMetrics()
                                    ?: asNotFound?.CompositeMetrics() ?: "Failed to acknowledge friend"
                    )
                }
                else -> {
                    // Any type name not matched above becomes status -1, with that name in the
                    // message.
                    NetflixResult.withError(status = -1, message = "Unknown type: ${friendAcceptedUnion.set()} returned")
                }
            }
        } catch (e: ApolloException) {
            var status: Int
            var message: String?

            when (e) {
                is ApolloNetworkException -> {
                    status = -7
                    message = e.localizedMessage
                }
                else -> {
                    status = -1
                    message = e.localizedMessage
                }
            }

            // Unlike the other two files, no status override happens here; the first GraphQL
            // error's message replaces the exception text, but the status stays -7 or -1 by
            // exception type.
            if (response != null) {
                if (response.errors?.isNotEmpty() == true) {
                    message = response.errors?.get(0)?.message!!
                }
            }

            NetflixResult.withError(status = status, message = message)
        }
    }
}
