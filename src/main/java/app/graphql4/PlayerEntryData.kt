package app.graphql4

// A leaderboard by name with the current player's entry in it.
data class PlayerEntryData(
    val name: String,
    val currentPlayerEntry: LeaderboardEntryWrapper?,
)
