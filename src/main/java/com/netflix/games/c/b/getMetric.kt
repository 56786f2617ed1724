package com.netflix.games.c.b

/** Outcome of a leaderboard request in the nfgsdk.internal.leaderboard copy (its LeaderboardStatus). */
enum class getMetric(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(-1),
    ERROR_INTERNAL(-2),
    ERROR_NETWORK(-3),
    ERROR_VALIDATION(-4),
    ERROR_PLATFORM_NOT_INITIALIZED(-5),
    ERROR_USER_PROFILE_NOT_SELECTED(-6),
    ERROR_UNKNOWN_LEADERBOARD(-7),
    ERROR_ENTRY_NOT_FOUND(-8),
    ERROR_LEADERBOARD_NON_RECURRING(-9),
    ERROR_VERSION_NOT_FOUND(-10)
}
