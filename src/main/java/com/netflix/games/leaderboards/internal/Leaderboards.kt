/*
 * Declares the leaderboard requests as calls that answer through single-method callbacks, with one
 * callback type per result shape: info, a page of entries, or a single entry. Each result pairs a
 * nullable payload with a LeaderboardStatus, whose value is the code a failure carries.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/** The leaderboard requests behind [LeaderboardsClientImpl]; each answers its callback once. */
interface Leaderboards {
    fun getLeaderboardInfo(leaderboardId: String, option: LeaderboardOption, cb: LeaderboardInfoCallback)

    fun getTopEntries(leaderboardId: String, count: Int, option: LeaderboardOption, cb: LeaderboardEntriesCallback)

    fun getCurrentPlayerEntry(leaderboardId: String, option: LeaderboardOption, cb: LeaderboardEntryCallback)

    fun getEntriesAroundCurrentPlayer(leaderboardId: String, count: Int, option: LeaderboardOption, cb: LeaderboardEntriesCallback)

    fun getMoreEntries(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        cb: LeaderboardEntriesCallback
    )

    /**
     * As fun interfaces, these callbacks can be given as Kotlin or Java lambdas.
     */
    fun interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }

    fun interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    fun interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)

    class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)

    class LeaderboardEntryResult(val leaderboardEntry: LeaderboardEntry?, val status: LeaderboardStatus)
}
