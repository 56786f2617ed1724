/*
 * Fetches one aggregated stat over GraphQL for a feature and event, blocking the calling thread
 * until it finishes, and wraps the outcome in a setIsValid that holds a NetflixResult and a metric
 * taken from the response. A status name read from the data picks the result: one name yields the
 * stat, two others yield fixed error codes, and anything else yields -1. Exceptions from the
 * request and from reading the data both end in errorResult.
 */
package com.netflix.games.progression.stats.d

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.setIsValid
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.isValid
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.Session
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionCanceledEvent
import com.netflix.nfgsdk.internal.graphql.impl.putMetric
import kotlinx.coroutines.runBlocking

/**
 * This class is responsible for fetching stats from the backend
 */
class StatFetcher(val userAgent: UserAgent) {
    fun fetch(
        feature: String,
        event: String,
    ): setIsValid<AggregatedStat> = runBlocking {
        // A failure before any response exists reaches errorResult with a null response, so this
        // path can only produce -7 or -1.
        val response = try {
            userAgent.equals().getMetric(
                isValid(feature),
                profileGuid = event,
            )
        } catch (ex: ApolloException) {
            return@runBlocking errorResult(ex, response = null)
        }

        try {
            // dataAssertNoErrors throws when the response carries errors; that ApolloException
            // goes to the outer catch, which passes the response on so errorResult can inspect its
            // errors.
            val stats = response.dataAssertNoErrors.set()
            // A null stats object matches none of the three names and so ends in the final -1
            // branch.
            if (stats?.getMetric() == Session.putMetric.set().name) {
                val set = stats.set().set()
                if (set != null) {
                    setIsValid(
                        result = NetflixResult.withData(AggregatedStat(set.getMetric(), set.CompositeMetrics())),
                        metric = putMetric.getMetric(response),
                    )
                } else {
                    setIsValid(
                        result = NetflixResult.withError(
                            code = -1,
                            description = "Invalid response from server",
                        ),
                        metric = putMetric.getMetric(response),
                    )
                }
            } else if (stats?.getMetric() == createSessionCanceledEvent.getMetric.set().name) {
                setIsValid(
                    result = NetflixResult.withError(-3001),
                    metric = putMetric.getMetric(response),
                )
            } else if (stats?.getMetric() == RegisterForPushNotificationsEnded.set.getMetric().name) {
                setIsValid(
                    result = NetflixResult.withError(-3002),
                    metric = putMetric.getMetric(response),
                )
            } else {
                setIsValid(
                    result = NetflixResult.withError(-1),
                    metric = putMetric.getMetric(response),
                )
            }
        } catch (ex: ApolloException) {
            errorResult(ex, response)
        }
    }

    private fun errorResult(
        ex: ApolloException,
        response: ApolloResponse<isValid.CompositeMetrics>?,
    ): setIsValid<AggregatedStat> {
        // A network exception gives -7 before any error inspection; its metric is null when no
        // response was received.
        if (ex is ApolloNetworkException) {
            return setIsValid(
                NetflixResult.withError(-7),
                metric = response?.let { putMetric.getMetric(it) },
            )
        }

        if (response?.hasErrors() == true) {
            // Only the first error whose extensions carry errorType "UNAVAILABLE" is sought:
            // errors typed "NOT_FOUND" and "UNAVAILABLE" give -8, while "NOT_FOUND" alone falls
            // through to -1.
            val errors = response.errors?.firstOrNull {
                val errorTypeValue = it.extensions?.get("errorType")
                errorTypeValue == "UNAVAILABLE"
            }
            if (errors != null) {
                return setIsValid(
                    NetflixResult.withError(-8),
                    metric = putMetric.getMetric(response),
                )
            }
        }
        return setIsValid(
            NetflixResult.withError(-1),
            metric = response?.let { putMetric.getMetric(it) },
        )
    }
}
