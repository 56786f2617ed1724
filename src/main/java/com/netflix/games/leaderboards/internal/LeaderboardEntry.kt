package com.netflix.games.leaderboards.internal

import com.netflix.games.player.profiles.Profile

/** One entry of a leaderboard as the back end answered it. */
interface LeaderboardEntry {
    val position: Int
    val rank: Int
    val score: Long
    val player: Profile
}
