/*
 * Sends one mutation that sets lastInvitesSeenAt to the current time for each entry's ucid, then
 * turns the reply into a NetflixResult. The mutation is built in the constructor, and acknowledge
 * sends it through apolloClient. The reply's type string then picks success or error. On success
 * the entries passed in are returned unchanged, and Apollo failures are mapped by errorResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageReceived
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart
import com.netflix.nfgsdk.internal.graphql.data.type.UnrecoverableError
import java.time.Instant

internal class AcknowledgeInvitations(
    private val apolloClient: set,
    private val entries: List<SocialPlayerEntry>
) {
    /**
     * Built at construction, with Instant.now() read once per entry, so calling acknowledge later
     * or twice resends those same timestamps.
     */
    private val mutation = com.netflix.nfgsdk.internal.graphql.data.set(
        entries.map { entry ->
            InitializationRestart(
                ucid = entry.ucid,
                lastInvitesSeenAt = Optional.Present(Instant.now().toString())
            )
        }
    )

    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside try so the catch can hand any response already received to errorResult.
        var response: ApolloResponse<*>? = null
        try {
            response = apolloClient.putMetric(mutation)
            // dataAssertNoErrors throws an ApolloException when the reply has GraphQL errors or no
            // data, which sends control to the catch with response set.
            val acknowledgeInvitationsResponse = response.dataAssertNoErrors as com.netflix.nfgsdk.internal.graphql.data.set.putMetric
            val acknowledgeInvitations = acknowledgeInvitationsResponse.putMetric()

            return when (acknowledgeInvitations.CompositeMetrics()) {
                // Only a match with this UnrecoverableError name counts as success.
                UnrecoverableError.putMetric.diff().name -> NetflixResult.withData(entries)
                BridgeMessageSent.CompositeMetrics.putMetric().name,
                BridgeMessageReceived.set.diff().name -> {
                    // The message falls back from set()?.getMetric() to diff()?.set() and then to
                    // fixed text, so it is never null.
                    NetflixResult.withError(
                        -1,
                        acknowledgeInvitations.set()?.getMetric()
                            ?: acknowledgeInvitations.diff()?.set()
                            ?: "Failed to acknowledge invitation"
                    )
                }
                else -> NetflixResult.withError(
                    -1,
                    "Unknown type: ${acknowledgeInvitations.CompositeMetrics()} returned"
                )
            }
        } catch (e: ApolloException) {
            return errorResult(e, response)
        }
    }

    private fun errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<List<SocialPlayerEntry>> {
        var code = -1
        var message = e.localizedMessage
        if (e is ApolloNetworkException) {
            code = -7
        }

        // Server errors only replace the message. For example, a non-network exception with errors
        // keeps code -1 and takes the first error's text.
        if (response?.errors != null && response.errors!!.isNotEmpty()) {
            message = response.errors!![0].message
        }
        return NetflixResult.withError(code, message)
    }
}
