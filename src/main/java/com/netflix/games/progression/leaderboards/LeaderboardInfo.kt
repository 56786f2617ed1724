package com.netflix.games.progression.leaderboards

/**
 * Information about a leaderboard.
 *
 * @property name The name of the leaderboard.
 * @property entryCount The number of entries in the leaderboard.
 */
data class LeaderboardInfo(
    val name: String,
    val entryCount: Int
) {
    override fun toString(): String {
        return toStringPrefix + name + entryCountLabel + entryCount
    }

    companion object{
        internal lateinit var entryCountLabel: String
        internal lateinit var nameMessage: String
        internal lateinit var toStringPrefix: String

        init {
            initStrings()
        }

        internal fun initStrings(again: Boolean = false) {
            if (again) initStrings()
            nameMessage = LeaderboardEntry.Companion.decryptLeaderboardString("")
            toStringPrefix = LeaderboardEntry.Companion.decryptLeaderboardString("")
            entryCountLabel = LeaderboardEntry.Companion.decryptLeaderboardString("")
        }
    }
}
