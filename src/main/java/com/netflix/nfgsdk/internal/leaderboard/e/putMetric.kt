/*
 * Runs one leaderboard query through the user agent's client and turns the typed response into a
 * CompositeMetrics.getMetric result that holds an optional entry, a status code and an id. The
 * suspend method CompositeMetrics sends the query and passes the response data, plus an id derived
 * from the response, to toResult. toResult branches first on the top-level typename and then, for
 * the valid typename, on the nested node's typename. Every result it returns carries that same id.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.c.b.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.getMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.Presented
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.getEventMostDerivedType

/**
 * leaderboardId selects what the query asks for, and playerGuid is sent as the subscriberId.
 */
class putMetric(private val leaderboardId: String,
                private val playerGuid: String,
                private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Only an ApolloException raised inside the try becomes ERROR_INTERNAL; other exceptions
     * propagate. A null metrics gives a null typename, which falls to the final else and returns
     * ERROR_UNKNOWN.
     */
    private fun toResult(metrics: getMetrics.CompositeMetrics?, id: String?): CompositeMetrics.getMetric {
        try {
            val typeName = metrics?.diff()
            when(typeName) {
                getEventMostDerivedType.getMetric.isValid().getName() -> {
                    // The inner node may be null. In that case its typename is null, the nested
                    // when falls to its else branch, and the result is ERROR_UNKNOWN.
                    metrics!!.set()?.set().let {
                        when (it?.CompositeMetrics()) {
                            Presented.getMetric.diff().getName() -> {
                                // The status depends only on whether it.set() is non-null, and the
                                // entry is built from that same value. So OK always comes with an
                                // entry, and ERROR_UNKNOWN never does.
                                val result = if (it?.set() != null) {
                                    com.netflix.games.c.b.getMetric.OK
                                } else {
                                    com.netflix.games.c.b.getMetric.ERROR_UNKNOWN
                                }
                                return CompositeMetrics.getMetric(
                                    it?.set()?.let { it1 ->
                                        com.netflix.nfgsdk.internal.leaderboard.c.getMetric(
                                            it1.set(),
                                            it1.diff(),
                                            set.CompositeMetrics.CompositeMetrics(it1.putMetric()),
                                            it1.getMetric().putMetric().putMetric(),
                                            it1.getMetric().putMetric().diff()?.getMetric()?.diff()
                                        )
                                    },
                                    result, id
                                )
                            }

                            MeasurementReported.diff.set().getName() -> {
                                return CompositeMetrics.getMetric(
                                    null,
                                    com.netflix.games.c.b.getMetric.ERROR_ENTRY_NOT_FOUND,
                                    id
                                )
                            }

                            else -> {
                                Log.putMetric(tag, "Unknown typename: ${it?.CompositeMetrics()}")
                                return CompositeMetrics.getMetric(
                                    null, com.netflix.games.c.b.getMetric.ERROR_UNKNOWN, id
                                )
                            }
                        }
                    }
                }

                PushNotificationReceived.getMetric.CompositeMetrics().getName() -> {
                    return CompositeMetrics.getMetric(
                        null, com.netflix.games.c.b.getMetric.ERROR_UNKNOWN_LEADERBOARD, id
                    )
                }

                else -> {
                    Log.putMetric(tag, "Unknown typename: $typeName")
                    return CompositeMetrics.getMetric(
                        null, com.netflix.games.c.b.getMetric.ERROR_UNKNOWN, id
                    )
                }
            }
        } catch (e: ApolloException) {
            Log.putMetric(tag, "ApolloException ${e.localizedMessage}")
            return CompositeMetrics.getMetric(null, com.netflix.games.c.b.getMetric.ERROR_INTERNAL, id)
        }
    }

    suspend fun CompositeMetrics(): CompositeMetrics.getMetric {
        val response = userAgent.equals().getMetric(
            getMetrics(leaderboardId), subscriberId = playerGuid
        )
        // Reading dataAssertNoErrors happens here, outside toResult's try. Any exception it raises
        // therefore reaches the caller instead of becoming ERROR_INTERNAL.
        return toResult(
            response.dataAssertNoErrors.CompositeMetrics(),
            com.netflix.nfgsdk.internal.graphql.impl.putMetric.getMetric(response)
        )
    }
}
