/*
 * Apollo query result data wrapping one optional leaderboard item, with value equality and a
 * decoded toString prefix.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class LeaderboardData3(
    val ngpLeaderboard: LeaderboardItem2?,
) : Query.Data {
    companion object {
        private var toStringPrefix = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardData3) return false

        if (ngpLeaderboard != other.ngpLeaderboard) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 when ngpLeaderboard is null, which stays
     * consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = toStringPrefix +
        ngpLeaderboard +
        ')'

}
