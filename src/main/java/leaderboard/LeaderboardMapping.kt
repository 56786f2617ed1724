package leaderboard

/** The one [LeaderboardResultMapper] the leaderboard fetchers share. */
internal object LeaderboardMapping {
    val mapper = LeaderboardResultMapper()
}
