package app.graphql4

// A leaderboard field: its type name and, when it is a leaderboard, its top entries.
data class LeaderboardField(
    val typename: String,
    val onLeaderboard: TopEntriesGroup?,
)
