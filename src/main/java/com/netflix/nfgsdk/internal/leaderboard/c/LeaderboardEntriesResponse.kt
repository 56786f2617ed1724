/*
 * Pairs a status with an optional trace id and an optional page, which defaults to null.
 */
package com.netflix.nfgsdk.internal.leaderboard.c

import com.netflix.games.c.b.getMetric

data class LeaderboardEntriesResponse(val status: getMetric, val traceId: String?, val page: LeaderboardPageImpl? = null)
