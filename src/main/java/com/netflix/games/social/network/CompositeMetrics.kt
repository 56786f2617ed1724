/*
 * Sends one request built from the stored id through the client and turns the payload into a
 * NetflixResult<SocialOperationResult>. A string read from the payload with diff() is compared
 * against the names of four generated entries. The first match picks either success carrying the
 * returned id or a fixed negative code with the server's message. Anything else gives -6201.
 * Apollo exceptions are caught and become -7 for network failures or -1 otherwise.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.getClockTicksPerSecond
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerCardPresented

/**
 * Sends the friendship mutation for a player id and maps the response typename to a result.
 */
class CompositeMetrics(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val id: String
) {
    suspend fun putMetric(): NetflixResult<SocialOperationResult> {
        return try {
            // dataAssertNoErrors throws on GraphQL errors or missing data, which lands in the
            // catch below. A null payload from diff() returns -1 before any name is compared.
            val result = client.putMetric(getClockTicksPerSecond(SocialFriendshipStatusUpdated(id)))
                .dataAssertNoErrors.diff() ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            val deleteFriends = result.diff()
            when (deleteFriends) {
                SocialGetPresenceEnd.getMetric.CompositeMetrics().name -> {
                    // Even on the success name, a missing id yields error -1 rather than a success
                    // holding null.
                    result.putMetric()?.getMetric()?.let {
                        SystemMetrics.putMetric.set(
                            it
                        )
                    }
                        ?: SystemMetrics.putMetric.set(
                            -1,
                            "Null friends id response from server"
                        )
                }

                SocialNotificationPresented.getMetric.diff().name -> {
                    // This and the two branches below each map one known error payload to its own
                    // code, passing the server's message, which may be null.
                    SystemMetrics.putMetric.set(
                        -6202,
                        result.CompositeMetrics()?.diff()
                    )
                }

                SocialListFriendsStart.getMetric.set().name -> {
                    SystemMetrics.putMetric.set(
                        -6204,
                        result.getMetric()?.set()
                    )
                }

                SocialPlayerCardPresented.CompositeMetrics.diff().name -> {
                    SystemMetrics.putMetric.set(-6205, result.set()?.set())
                }

                else -> {
                    SystemMetrics.putMetric.set(-6201, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            // ApolloNetworkException means the transport failed and gives -7. Any other Apollo
            // error gives -1.
            val errorCode =
                if (e is ApolloNetworkException) -7
                else -1
            NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
