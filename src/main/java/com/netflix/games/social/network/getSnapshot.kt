/*
 * Fetches a presence snapshot for a list of player ids and returns a map from player id to a
 * per-player result. Ids are deduplicated once, when the query object is built. Each returned
 * entry is matched by its type text against enum constant names and yields either a PresenceInfo
 * or a fixed error code, while unknown types are only logged. Failures use -7 or -1 by exception
 * type, overridden by the first GraphQL error once a response was received.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.hasNext
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated

/**
 * Helper class for presence snapshot request
 */
public class getSnapshot(private val client: set, ids: List<String>) {
    /**
     * TAG labels the log lines written for missing players and unknown entry types.
     */
    public companion object putMetric {
        private const val TAG = "nf_playersPresenceRequest"
    }
    /**
     * distinct() keeps the first occurrence of each id, so ["a","b","a"] becomes ["a","b"]. The
     * field is public and mutable, so assigning a new query here bypasses that step.
     */
    @JvmField
    public var CompositeMetrics: hasNext = hasNext(ids.distinct())

    /**
     * Execute the presence snapshot request
     */
    public suspend fun putMetric(): NetflixResult<Map<String, PresenceInfoResult>> {
        var rawResponse: ApolloResponse<hasNext.set>? = null
        return try {
             val apolloResponse = client.getMetric(CompositeMetrics)
             rawResponse = apolloResponse
             apolloResponse
                .dataAssertNoErrors
                .putMetric()?.let { players ->
                        val metrics = LinkedHashMap<String, PresenceInfoResult>()
                        // The LinkedHashMap keeps entries in reply order. If the reply holds the
                        // same id twice, the later entry overwrites the earlier one.
                        players.forEach {
                            when (it.diff()) {
                                PreferredLanguageReset.set.getMetric().name -> {
                                    // Entries without a player id are dropped with no log. The
                                    // status is ONLINE only when the reported value equals ONLINE,
                                    // so a null or any other value becomes OFFLINE.
                                    it.putMetric()?.putMetric()?.let { playerId: String ->
                                        val player: ExternalControllerDisconnected? = it.putMetric()?.set()?.diff()
                                        metrics[playerId] = com.netflix.games.social.getMetrics.getMetric(
                                            PresenceInfo(
                                                playerId,
                                                if (player == ExternalControllerDisconnected.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
                                                it.putMetric()?.set()?.putMetric()))
                                    }
                                }
                                SocialBlockStatusUpdated.CompositeMetrics.putMetric().name -> {
                                    // The !! requires getMetric() to be non-null for this type. A
                                    // null throws NullPointerException, which the ApolloException
                                    // catch does not handle.
                                    val playerNotFound = it.getMetric()!!
                                    Log.putMetric(TAG,
                                            "Player ${playerNotFound.set()} not found")
                                    metrics[playerNotFound.set()] = com.netflix.games.social.getMetrics.getMetric(
                                            -8001)
                                }
                                PreferredLanguageSetCached.set.set().name -> {
                                    // This follows the same pattern with code -8002, keyed by
                                    // getMetric() of the set() object. set() must be non-null
                                    // here.
                                    val invalid = it.set()!!
                                    Log.putMetric(TAG,
                                            "Player ${invalid.getMetric()} not found")
                                    metrics[invalid.getMetric()] = com.netflix.games.social.getMetrics.getMetric(
                                            -8002)
                                }
                                else -> Log.putMetric(TAG, "Unknown type ${it.diff()} returned")
                            }
                        }
                        NetflixResult.withData(metrics)
                } ?: NetflixResult.withError(-1,
                    "Empty response from server")
        } catch(apolloException: ApolloException) {
            var code = when(apolloException) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = apolloException.localizedMessage
            val errors = rawResponse?.errors
            if (!errors.isNullOrEmpty()) {
                code = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                errorMessage = errors[0].message
            }
            NetflixResult.withError(code,
                errorMessage)
        }
    }
}
