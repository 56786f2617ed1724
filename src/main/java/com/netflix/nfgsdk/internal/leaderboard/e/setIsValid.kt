/*
 * Runs one leaderboard query by leaderboard id, with the player guid as subscriberId, and turns
 * the response into a CompositeMetrics.setIsValid result. The result holds optional leaderboard
 * data, a status code and an id derived from the response. CompositeMetrics fetches the response
 * and passes its data to toResult. toResult picks the outcome from the top-level typename and, for
 * the valid typename, from whether the occurrence count is present.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.c.b.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.createMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType

class setIsValid(private val leaderboardId: String,
                 private val playerGuid: String,
                 private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

    private fun toResult(metrics: createMetrics.CompositeMetrics?, id: String?): CompositeMetrics.setIsValid {
        // Both values are read before the try, so an ApolloException raised while reading them is
        // not caught below. A null metrics gives a null typename, which leads to ERROR_UNKNOWN.
        val typeName = metrics?.diff()
        val occurances = metrics?.set()?.diff()
        try {
            when (typeName) {
                getEventMostDerivedType.getMetric.isValid().getName() -> {
                    // A valid typename with a null set() or a null count still yields
                    // ERROR_UNKNOWN rather than OK.
                    return if (occurances == null) {
                        CompositeMetrics.setIsValid(
                            null,
                            com.netflix.games.c.b.getMetric.ERROR_UNKNOWN,
                            id
                        )
                    } else {
                        CompositeMetrics.setIsValid(
                            com.netflix.nfgsdk.internal.leaderboard.c.CompositeMetrics(
                                metrics!!.set()!!.CompositeMetrics(),
                                metrics.set()!!.diff()!!.toInt(),
                                metrics.set()!!.set()?.set()?.putMetric()?.toString(),
                                metrics.set()!!.set()?.set()?.set()?.toString()
                            ),
                            com.netflix.games.c.b.getMetric.OK,
                            id
                        )
                    }
                }

                PushNotificationReceived.getMetric.CompositeMetrics().getName() -> {
                    return CompositeMetrics.setIsValid(
                        null, com.netflix.games.c.b.getMetric.ERROR_UNKNOWN_LEADERBOARD, id
                    )
                }

                else -> {
                    Log.putMetric(tag, "Unknown typename: $typeName")
                    return CompositeMetrics.setIsValid(
                        null, com.netflix.games.c.b.getMetric.ERROR_UNKNOWN, id
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.putMetric(tag, "ApolloException ${e.localizedMessage}")
            // Like every other branch, this one returns the response id.
            return CompositeMetrics.setIsValid(
                null,
                com.netflix.games.c.b.getMetric.ERROR_INTERNAL,
                id
            )
        }
    }

    suspend fun CompositeMetrics(): CompositeMetrics.setIsValid {
        val response = userAgent.equals().getMetric(
            createMetrics(
                leaderboardId
            ), subscriberId = playerGuid
        )
        // dataAssertNoErrors is read here, outside toResult's try, so any exception it raises
        // propagates to the caller.
        return toResult(
            response.dataAssertNoErrors.getMetric(),
            com.netflix.nfgsdk.internal.graphql.impl.putMetric.getMetric(response)
        )
    }
}
