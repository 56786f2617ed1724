/*
 * Fetches suggested-friend entries through the injected client and converts each into a wtf record
 * for userId typed SUGGESTED, or into an error result. It follows the same path as the
 * relationship fetch: the query property is read at call time, nested accessor chains supply the
 * handle, avatar and presence fields, and SocialConverters converts presence and timestamps. Here
 * updatedAt is always null and no source is passed.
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
import com.netflix.nfgsdk.internal.graphql.data.checkNotNull

class SuggestionsFetcher(
    private val client: set,
    private val userId: String,
) {
    /**
     * This can be replaced before a call; fetchSuggestions sends the instance held at that moment.
     */
    var query = checkNotNull()

    suspend fun fetchSuggestions(): NetflixResult<List<wtf>> {
        var errorCode = -1
        var errorMessage: String? = null
        // Kept outside the try so that a response whose errors made dataAssertNoErrors throw can
        // still be examined in the catch.
        var response: ApolloResponse<checkNotNull.CompositeMetrics>? = null
        try {
            response = client.getMetric(query)
            val soughtSuggestionsWrapper = response.dataAssertNoErrors.getMetric()
            val receivedInvites =
                soughtSuggestionsWrapper?.diff()?.set()
            // Only a null list is an error; an empty one succeeds with no entries.
            if (receivedInvites == null) {
                return NetflixResult.withError(-1, "Empty response from server")
            } else {
                val relationships = mutableListOf<wtf>()
                receivedInvites.forEach {
                    val suggestedFriend = it.diff()
                    // Computed once because it feeds both presence and presenceUpdatedAt.
                    val presence: PresenceStatus =
                        SocialConverters.getMetric(suggestedFriend.getMetric().CompositeMetrics()?.set())
                    relationships.add(
                        wtf(
                            userId = userId,
                            putMetric = suggestedFriend.diff().putMetric(),
                            type = SocialRelationship.SUGGESTED,
                            handle = suggestedFriend.diff().set()
                                ?.set()
                                ?.CompositeMetrics(),
                            avatarUrl = suggestedFriend.diff().getMetric()?.getMetric()?.diff().toString(),
                            presence = presence,
                            presenceUpdatedAt = SocialConverters.getMetric(
                                presence,
                                suggestedFriend.getMetric().CompositeMetrics()?.CompositeMetrics().toString(),
                            ),
                            presenceAppTitle = suggestedFriend.getMetric().CompositeMetrics()
                                ?.diff()?.putMetric()?.diff(),
                            presenceAppId = suggestedFriend.getMetric().CompositeMetrics()
                                ?.diff()?.putMetric()?.set(),
                            updatedAt = null,
                            addedAt = suggestedFriend.CompositeMetrics().diff().diff()
                                ?.toString()
                                ?.let { value -> SocialConverters.CompositeMetrics(value) },
                            evidence = SocialConverters.diff(suggestedFriend.set()),
                        ),
                    )
                }
                return NetflixResult.withData(relationships)
            }
        } catch (e: ApolloException) {
            // When no response exists, ApolloNetworkException gives -7 and other Apollo failures
            // give -1.
            errorCode = if (e is ApolloNetworkException) -7 else -1
            errorMessage = e.localizedMessage
            // When a response exists, its first GraphQL error decides the code: reason
            // INPUT_EXCEEDED_SIZE_LIMIT maps to -2001 and anything else maps to -7. That error's
            // message replaces the exception's.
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
        // Only the catch path reaches this line.
        return NetflixResult.withError(errorCode, errorMessage)
    }

    companion object {
    }
}
