/*
 * Fetches one page of a leaderboard's entries, with the page size set by the caller. It copies the
 * parsed fields into an SDK result.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector
import com.netflix.games.c.b.CompositeMetrics as SdkResults

class diff(private val operationId: String, private val leaderboardId: String, private val pageSize: Int, private val userAgent: UserAgent) {


    suspend fun getMetric(): SdkResults.set {
        val query = StatefulSystemMetricsCollector(leaderboardId, pageSize)
        val networkDiff = userAgent.equals().getMetric(query, operationId = operationId)
        // The three data fields are read by safe calls from the same root, so a missing link gives
        // null instead of throwing. The fourth value is derived from the whole response.
        val parsed = set.CompositeMetrics.CompositeMetrics(
            networkDiff.dataAssertNoErrors.getMetric()?.diff(),
            networkDiff.dataAssertNoErrors.getMetric()?.CompositeMetrics()?.getMetric()?.set(),
            networkDiff.dataAssertNoErrors.getMetric()?.CompositeMetrics()?.getMetric()?.putMetric(),
            com.netflix.nfgsdk.internal.graphql.impl.getMetric(networkDiff)
        )

        // Only these three of parsed's values reach the caller, in this order.
        return SdkResults.set(
            parsed.putMetric(),
            parsed.getMetric(),
            parsed.set()
        )
    }
}
