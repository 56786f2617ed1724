/*
 * Acts as the Apollo query data root holding an optional previous leaderboard occurrence;
 * implementing Query.Data lets it stand where query results are expected, while equals, hashCode
 * and toString depend only on that field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class LeaderboardData5(
    val ngpLeaderboard_previousOccurrence: LeaderboardNode?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is LeaderboardData5)) return false
        if (this.ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false
        return true
    }

    override fun hashCode(): Int {
        return ngpLeaderboard_previousOccurrence?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(ngpLeaderboard_previousOccurrence)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
