package com.netflix.games.progression.achievements

/** Outcome of an achievements request in this copy; [value] is the code a failed NetflixResult carries. */
enum class CompositeMetrics(val value: Int) {
    OK(0),
    ERROR_UNKNOWN(-1),
    ERROR_INTERNAL(-2),
    ERROR_NETWORK(-3),
    ERROR_UNAVAILABLE(-4),
    ERROR_USER_PROFILE_NOT_SELECTED(-6),
    ERROR_UNKNOWN_ACHIEVEMENT(-7),
    ERROR_ARCHIVED_ACHIEVEMENT(-8)
}
