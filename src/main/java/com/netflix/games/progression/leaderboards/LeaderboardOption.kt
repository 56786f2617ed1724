package com.netflix.games.progression.leaderboards

/** Controls how much information about the player a leaderboard request fetches. */
enum class LeaderboardOption {
    DEFAULT
}
