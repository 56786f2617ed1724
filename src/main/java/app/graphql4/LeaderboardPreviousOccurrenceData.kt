/*
 * Apollo Query.Data holder for a response whose only field is an optional LeaderboardRef, so
 * equality, hashing and toString depend on that single value. toString wraps the value between a
 * companion-held prefix and a literal ')'. initStrings sets the prefix when the class is
 * initialized.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class LeaderboardPreviousOccurrenceData(
    val ngpLeaderboard_previousOccurrence: LeaderboardRef?,
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPreviousOccurrenceData) return false
        if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false
        return true
    }

    /**
     * An absent leaderboard reference hashes to 0.
     */
    override fun hashCode(): Int = ngpLeaderboard_previousOccurrence?.hashCode() ?: 0

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(this@LeaderboardPreviousOccurrenceData.ngpLeaderboard_previousOccurrence)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringPrefix=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
