/*
 * Runs one query for a user's connections and turns each returned relationship into a wtf record
 * marked CONNECTED, keeping server order. The query object is the public CompositeMetrics field,
 * so a caller can replace it before calling set(). The response is kept in rawResponse so that, on
 * failure, the first GraphQL error can choose the code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.simpleArrayMapEquals

/**
 * Helper class to construct and fetch the query
 */
public class getMetrics(private val client: set, private val operationName: String,
                 private val userId: String, private val sessionTag: String) {
    @JvmField
    public var CompositeMetrics: simpleArrayMapEquals = simpleArrayMapEquals()

    /**
     * Fetches the list of relationships for the network
     */
    public suspend fun set(): NetflixResult<List<wtf>> {
        var rawResponse: ApolloResponse<simpleArrayMapEquals.set>? = null
        return try {
            val apolloResponse = client.getMetric(CompositeMetrics, operationName, sessionTag)
            rawResponse = apolloResponse
            // A null at any step of this chain ends the call with -1 instead of an empty list.
            val relationships = apolloResponse.dataAssertNoErrors.putMetric()?.CompositeMetrics()?.getMetric()
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val players = ArrayList<wtf>()
            for (relationship in relationships) {
                val player = relationship.diff()
                val presenceStatus = com.netflix.games.social.hashCode.getMetric(
                    player.putMetric().CompositeMetrics()?.set())
                val handle = player.diff().putMetric()
                val imageUrl = player.diff().set()?.set()?.CompositeMetrics()
                // Stays null when the source value is null.
                val imageKey = player.diff().getMetric()?.getMetric()?.diff()?.toString()
                val lastSeen = com.netflix.games.social.hashCode.getMetric(presenceStatus,
                    player.putMetric().CompositeMetrics()?.CompositeMetrics().toString())
                val gameTitle = player.putMetric().CompositeMetrics()?.diff()?.putMetric()?.diff()
                val gameId = player.putMetric().CompositeMetrics()?.diff()?.putMetric()?.set()
                val connectedAt = com.netflix.games.social.hashCode.CompositeMetrics(relationship.putMetric().toString())
                // Every record gets the same userId and an empty games list. cursor is taken from
                // the relationship's own set() value.
                players.add(wtf(userId, handle, SocialRelationship.CONNECTED, imageUrl, imageKey,
                    presenceStatus, lastSeen, gameTitle, gameId, connectedAt,
                    games = emptyList(), cursor = relationship.set()))
            }
            NetflixResult.withData(players)
        } catch(apolloException: ApolloException) {
            var code = when(apolloException) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = apolloException.localizedMessage
            // rawResponse is assigned only after client.getMetric returns. An exception thrown
            // inside that call therefore keeps the plain -7/-1 mapping.
            val errors = rawResponse?.errors
            if (!errors.isNullOrEmpty()) {
                // When GraphQL errors are present, the first one decides the result. Reason
                // INPUT_EXCEEDED_SIZE_LIMIT in its extensions gives -2001, and any other reason
                // gives -7 even if the exception was not a network one. Its message replaces the
                // exception text.
                code = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = errors[0].message
            }
            NetflixResult.withError(code, errorMessage)
        }
    }

    public companion object getMetric
}
