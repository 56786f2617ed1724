package com.netflix.nfgsdk.internal.leaderboard

/** A failed leaderboard request, as reported to the error log. */
class LeaderboardException(message: String, cause: Throwable?) : Exception(message, cause)
