/*
 * Fetches a list for the profile id using the mutable query and turns each entry into a wtf record
 * owned by viewerId. Failures of the call itself are reported before any parsing: -7 for network
 * errors and -1 otherwise. Exceptions raised while reading the data are mapped again. When the
 * response carries GraphQL errors, the first error's message and its reason extension decide the
 * code instead.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.hashCode
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector

class CompositeMetricsCollector(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val viewerId: String,
    private val id: String
) {

    /**
     * Public and mutable, so a caller may replace the query before calling getMetric(). Each call
     * reads it once.
     */
    var query: CpuMetricsCollector = CpuMetricsCollector()

    suspend fun getMetric(): NetflixResult<List<wtf>> {
        // response is declared outside the second try so that its catch can inspect
        // response.errors.
        val response: ApolloResponse<CpuMetricsCollector.set> = try {
            client.getMetric(query, profileGuid = id)
        } catch (e: ApolloException) {
            val errorCode =
                if (e is ApolloNetworkException) -7
                else -1
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }

        return try {
            // Every entry gets BLOCKED and OFFLINE regardless of the response. The four positional
            // nulls fill the parameters after presenceStatus in order. A missing note stays null.
            val friends = response.dataAssertNoErrors.CompositeMetrics()
                ?.putMetric()?.getMetric()?.map { friend ->
                wtf(
                    userId = viewerId,
                    putMetric = friend.set().putMetric().putMetric(),
                    type = SocialRelationship.BLOCKED,
                    handle = friend.set().putMetric()
                        .set()?.set()?.CompositeMetrics(),
                    avatarUrl = friend.set().putMetric()
                        .getMetric()?.getMetric()?.diff()?.toString(),
                    presence = PresenceStatus.OFFLINE,
                    null,
                    null,
                    null,
                    null,
                    blockedAt = hashCode.CompositeMetrics(
                        friend.diff().toString()
                    )
                )
            }
                ?: return NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            // An empty list from the server still succeeds with no entries. Only a null chain
            // returns -1.
            NetflixResult.withData(friends)
        } catch (e: ApolloException) {
            // These are var because GraphQL errors on the response replace the exception's code
            // and message.
            var errorCode =
                if (e is ApolloNetworkException) -7
                else -1
            var errorMessage = e.localizedMessage
            // A GraphQL error on the response takes precedence over the exception
            if (response.errors?.isNotEmpty() == true) {
                // Only the first error is consulted, and any later ones are ignored.
                val firstError = response.errors?.get(0)
                val extensions = firstError?.extensions
                val reason = extensions?.get("reason")
                // Example: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001, while any other reason,
                // or none, gives -7.
                if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    errorCode = -2001
                } else {
                    errorCode = -7
                }
                errorMessage = firstError?.message
            }
            NetflixResult.withError(errorCode, errorMessage)
        }
    }
}
