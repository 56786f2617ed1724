/*
 * Runs a GraphQL query through the injected client and turns each returned friend node into a wtf
 * record tied to userId, or into an error result. fetchRelationships reads the query property at
 * call time, so a replacement assigned beforehand is what gets sent. Nested accessor chains pull
 * the handle, avatar, presence and timestamps out of each node, and SocialConverters turns the raw
 * strings into values. Failures come back as NetflixResult codes rather than as thrown exceptions,
 * but only ApolloException is caught.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.hashCode as SocialConverters
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.copyArrayInto

class RelationshipsFetcher(
    private val client: set,
    private val userId: String,
) {
    /**
     * Public and mutable; each fetchRelationships call sends whatever instance this holds at that
     * moment.
     */
    var query = copyArrayInto()
    suspend fun fetchRelationships(): NetflixResult<List<wtf>> {
        // These are the defaults when an exception escapes before any response exists: -1 and no
        // message, refined in the catch block.
        var errorCode = -1
        var errorMessage: String? = null
        // Declared outside the try so the catch can still inspect GraphQL errors when the request
        // returned but dataAssertNoErrors threw.
        var response: ApolloResponse<copyArrayInto.diff>? = null
        try {
            response = client.getMetric(query)
            val friendsWrapper = response.dataAssertNoErrors.putMetric()
            val friends = friendsWrapper?.putMetric()?.getMetric()

            // A null anywhere along the accessor chain ends in an error, whereas an empty list
            // gives a successful empty result.
            if (friends == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            } else {
                val relationships = mutableListOf<wtf>()
                friends.forEach {
                    val friend = it.getMetric()
                    // Presence is computed once because it feeds both the presence field and the
                    // presenceUpdatedAt conversion.
                    val presence: PresenceStatus =
                        SocialConverters.getMetric(friend.set().CompositeMetrics()?.set())
                    // Every entry is stored as INCOMING_INVITE, and a null avatarUrl chain stays
                    // null.
                    relationships.add(
                        wtf(
                            userId = userId,
                            putMetric = friend.getMetric().putMetric(),
                            type = SocialRelationship.INCOMING_INVITE,
                            handle = friend.getMetric().set()?.set()?.CompositeMetrics(),
                            avatarUrl = friend.getMetric().getMetric()?.getMetric()?.diff()?.toString(),
                            presence = presence,
                            presenceUpdatedAt = SocialConverters.getMetric(
                                presence,
                                friend.set().CompositeMetrics()?.CompositeMetrics().toString(),
                            ),
                            presenceAppTitle = friend.set().CompositeMetrics()
                                ?.diff()?.putMetric()?.diff(),
                            presenceAppId = friend.set().CompositeMetrics()
                                ?.diff()?.putMetric()?.set(),
                            updatedAt = SocialConverters.CompositeMetrics(it.CompositeMetrics().toString()),
                            addedAt = friend.CompositeMetrics().diff().diff()
                                ?.toString()
                                ?.let { value -> SocialConverters.CompositeMetrics(value) },
                            evidence = SocialConverters.diff(friend.putMetric()),
                            source = it.putMetric(),
                        )
                    )
                }
                return NetflixResult.withData(relationships)
            }
        } catch (e: com.apollographql.apollo.exception.ApolloException) {
            // Network failures map to -7 and every other ApolloException to -1, carrying the
            // exception's message.
            errorCode = if (e is ApolloNetworkException) -7 else -1
            errorMessage = e.localizedMessage
            // This is non-null only when the call itself returned. Its first GraphQL error then
            // decides the code: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001 and any other first
            // error gives -7, with that error's message replacing the exception's.
            response?.errors?.let {
                if (it.isNotEmpty()) {
                    errorCode =
                        if (it[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                            -2001
                        } else {
                            -7
                        }
                    errorMessage = it[0].message
                }
            }
        }
        // Only the catch path reaches this line, since both branches of the try return.
        return NetflixResult.withError(errorCode, errorMessage)
    }

    companion object {
    }
}
