/*
 * Declares the leaderboard queries a game can make; each names a leaderboard and a
 * LeaderboardOption, and hands its result to a Callback instead of returning it.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.Callback

/**
 * The game's leaderboards: their info and pages of entries.
 */
interface LeaderboardsApi {
    fun getLeaderboardInfo(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardInfo>)

    fun getTopLeaderboardEntries(leaderboardName: String, maxEntries: Int, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardPage>)

    fun getPlayerCentricLeaderboardEntries(leaderboardName: String, maxEntries: Int, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardPage>)

    /**
     * Continues from a cursor string rather than from the top or from the player, in the
     * FetchDirection given, BEFORE or AFTER it.
     */
    fun getMoreLeaderboardEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    )

    fun getPlayerLeaderboardEntry(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardEntry>)
}
