/*
 * Runs the Utilities query and maps each returned relationship to a wtf record whose requester is
 * requesterUcid. fetch sends query through apolloClient, walks the reply down to the relationship
 * list and builds one wtf per item. errorResult picks the code from the first GraphQL error's
 * reason extension.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.Utilities

internal class SocialRelationshipsFetcher(
    private val apolloClient: set,
    private val requesterUcid: String
) {
    @JvmField
    var query: Utilities = Utilities()

    suspend fun fetch(): NetflixResult<List<wtf>> {
        var response: ApolloResponse<*>? = null
        try {
            response = apolloClient.getMetric(query)
            val socialRelationshipsQueryResponse = response.dataAssertNoErrors as Utilities.diff
            val socialRelationshipsQuery = socialRelationshipsQueryResponse.diff()
            // A null anywhere in this chain returns -1. An empty list still succeeds, with an
            // empty result.
            val relationships = socialRelationshipsQuery?.putMetric()?.CompositeMetrics() ?:
                                    return NetflixResult.withError(-1, "Empty response from server")
            // Every item gets OUTGOING_INVITE whatever the reply says. If the metadata chain hits
            // null, Kotlin's toString on null stores the text "null".
            return NetflixResult.withData(
                relationships.map { relationship ->
                    wtf(
                        requesterUcid = requesterUcid,
                        responderUcid = relationship.diff().set().putMetric(),
                        status = SocialRelationship.OUTGOING_INVITE,
                        relationshipId = relationship.diff().set().set()?.set()?.CompositeMetrics(),
                        metadata = relationship.diff().set().getMetric()?.getMetric()?.diff().toString()
                    )
                }
            )
        } catch (e: ApolloException) {
            return errorResult(e, response)
        }
    }

    /**
     * Generic in T so it can build an error result for any payload type.
     */
    private fun <T> errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<T> {
        var code = -1
        var message = e.localizedMessage
        if (e is ApolloNetworkException) {
            code = -7
        }

        if (response?.errors != null && response.errors!!.isNotEmpty()) {
            val reason = response.errors!![0].extensions?.get("reason")

            // When server errors exist the code is always replaced: INPUT_EXCEEDED_SIZE_LIMIT
            // gives -2001, and any other reason, or none, gives -7, even for non-network
            // exceptions.
            code = if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") {
                -2001
            } else {
                -7
            }

            message = response.errors!![0].message
        }
        return NetflixResult.withError(code, message)

    }

    companion object
}
