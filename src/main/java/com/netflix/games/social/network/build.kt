/*
 * Fetches one player's detail record through the GraphQL client and turns it into a NetflixResult
 * of wtf. fetch sends the query built from key, then hands the returned list to arrayItemOrError,
 * which branches on the first item's type name. One type is mapped field by field through
 * SocialMapper into a wtf tagged with clientId, two other types become error results with their
 * own status codes, and anything else is logged and reported with status -1. Apollo failures are
 * caught in fetch and mapped to numeric statuses, and the first GraphQL error on the response,
 * when present, overrides both status and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.hashCode as SocialMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import kotlinx.coroutines.coroutineScope

/**
 * Gets detailed player data from GraphQL API backend for a single player ID
 */
internal class build(private val client: GraphQLClient, private val clientId: String, private val key: String) {

    /**
     * Built once per instance from key alone, so every fetch call on the same object sends the
     * same query.
     */
    val reader = ProcFileReader(
        listOf(key)
    )

    /**
     * GraphQL query always returns array, so we use this function to extract first item from array
     * or create appropriate NetflixResult
     */
    private fun arrayItemOrError(result: List<ProcFileReader.putMetric>?): NetflixResult<wtf> =
        if (result == null) {
            // A null list gives status -1 instead of throwing.
            NetflixResult.withError(status = -1, message = "Empty response from server")
        } else {
            // Only the first element is read; any further elements are ignored.
            val player = result[0]

            when (player.set()) {
                // Matching compares the item's type name string with this constant's name, so the
                // branch is taken only when the two names are exactly equal.
                PreferredLanguageReset.set.getMetric().name -> {
                    val asPlayer = player.putMetric()!!
                    // presence is computed once and fed again into presenceTime below, so both
                    // values come from the same nested chain.
                    val presence = SocialMapper.getMetric(asPlayer.diff().CompositeMetrics()?.set())
                    val relationship: SocialRelationship = SocialMapper.CompositeMetrics(
                            asPlayer.set().set().map { it.getMetric() },
                            asPlayer.getMetric().CompositeMetrics().getMetric(),
                            asPlayer.setIsValid().diff().set()
                    )
                    // ?.let skips the mapper entirely, so relationshipTime stays null when the
                    // source value is null.
                    val relationshipTime = asPlayer.setIsValid().diff().diff()?.toString()
                            ?.let { SocialMapper.CompositeMetrics(it) }
                    val profileText = asPlayer.CompositeMetrics().putMetric()
                    val profileImage = asPlayer.CompositeMetrics().set()?.set()?.CompositeMetrics()
                    // Stays null when the source value is null.
                    val profileValue = asPlayer.CompositeMetrics().getMetric()?.getMetric()?.diff()?.toString()
                    // The second argument becomes the text "null" when the presence chain is null;
                    // the mapper reads that as no time.
                    val presenceTime = SocialMapper.getMetric(
                            presence,
                            asPlayer.diff().CompositeMetrics()?.CompositeMetrics().toString()
                    )
                    // statusText and statusCount are each null when any link of the safe-call
                    // chain is null.
                    val statusText = asPlayer.diff().CompositeMetrics()?.diff()?.putMetric()?.diff()
                    val statusCount = asPlayer.diff().CompositeMetrics()?.diff()?.putMetric()?.set()
                    val evidence: List<SocialEvidence> = SocialMapper.diff(asPlayer.set())
                    // Arguments are positional, so the two fixed nulls and every field must keep
                    // this order if wtf's constructor changes.
                    NetflixResult.withData(
                            // output DTO
                            wtf(
                                    clientId,
                                    profileText,
                                    relationship,
                                    profileImage,
                                    profileValue,
                                    presence,
                                    presenceTime,
                                    statusText,
                                    statusCount,
                                    null,
                                    null,
                                    relationshipTime,
                                    evidence
                            )
                    )

                }
                // This branch and the next share the same message text, so callers can tell them
                // apart only by status.
                SocialBlockStatusUpdated.CompositeMetrics.putMetric().name ->
                    NetflixResult.withError(
                        status = StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.diff(),
                        message = "Empty response from server"
                    )
                PreferredLanguageSetCached.set.set().name ->
                    NetflixResult.withError(
                        status = StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.diff(),
                        message = "Empty response from server"
                    )
                else -> {
                    // The unknown type name is logged under this tag and also returned as the
                    // error message.
                    Log.putMetric("nf_social_playerByIdRequest","Unknown type ${player.set()} returned")
                    NetflixResult.withError(status = -1, message = "Unknown type ${player.set()} returned")
                }
            }
        }

    /**
     * coroutineScope returns the value of the try or catch branch as the result of fetch.
     */
    suspend fun fetch(): NetflixResult<wtf> = coroutineScope {

        // Declared outside try and assigned before dataAssertNoErrors is read, so when that read
        // throws, the catch block still holds the response and its GraphQL errors.
        var response: ApolloResponse<ProcFileReader.set>? = null
        try {
            response = client.getMetric(reader)
            arrayItemOrError(response.dataAssertNoErrors.set())
        } catch (e: ApolloException) {
            // Base status comes from the exception type: -7 for a network failure and -1 for
            // anything else.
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

            // The override applies only when the query returned a response with a non-empty errors
            // list; a network failure thrown by getMetric leaves response null and keeps the base
            // status.
            if (response != null) {
                if (response.errors?.isNotEmpty() == true) {
                    val error = response.errors?.get(0)

                    // Only the first error is checked, in this order: reason
                    // INPUT_EXCEEDED_SIZE_LIMIT gives -2001 even if errorType is also INTERNAL,
                    // errorType INTERNAL gives -1, and any other error gives -7, even though the
                    // exception was not a network one.
                    if (error?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        status = -2001
                    } else if (error?.extensions?.get("errorType") == "INTERNAL") {
                        status = -1
                    } else {
                        status = -7
                    }
                    message = error?.message!!
                }
            }
            NetflixResult.withError(status = status, message = message)
        }
    }

}
