package com.netflix.games.progression.leaderboards

/**
 * Represents a page of leaderboard entries.
 *
 * @property leaderboardEntries The list of entries on this page.
 * @property startCursor The start cursor; a non-blank value means there is a previous page.
 * @property endCursor The end cursor; a non-blank value means there is a next page.
 */
data class LeaderboardPage(
    val leaderboardEntries: List<LeaderboardEntry>?,
    val startCursor: String?,
    val endCursor: String?
) {
    companion object{
        internal lateinit var startCursorLabel: String
        internal lateinit var endCursorLabel: String
        internal lateinit var toStringPrefix: String

        init {
            initStrings()
        }

        internal fun initStrings(again: Boolean = false) {
            if(again){
                initStrings()
            }
            startCursorLabel = LeaderboardEntry.Companion.decryptLeaderboardString("")
            endCursorLabel = LeaderboardEntry.Companion.decryptLeaderboardString("")
            toStringPrefix = LeaderboardEntry.Companion.decryptLeaderboardString("")
        }

    }

    val hasPreviousPage: Boolean
        get() = !startCursor.isNullOrBlank()
    val hasNextPage: Boolean
        get() = !endCursor.isNullOrBlank()

    override fun toString(): String {
        return endCursorLabel + leaderboardEntries + toStringPrefix + startCursor + startCursorLabel + endCursor
    }
}
