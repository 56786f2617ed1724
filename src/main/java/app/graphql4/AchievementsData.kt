/*
 * Holds a query's response data as a list of AchievementItem values. Equality and hashing follow
 * that list element by element and in order. toString builds its text from toStringPrefix, which
 * the companion sets once when it is first loaded.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

import app.hash.ListJoiner

class AchievementsData(private val achievements: List<AchievementItem>) : Query.Data {
    fun getAchievements(): List<AchievementItem> = achievements
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementsData) return false
        if (achievements != other.achievements) return false
        return true
    }

    override fun hashCode(): Int = achievements.hashCode()
    /**
     * The list and a closing ')' are passed to ListJoiner.appendTo on a builder already holding
     * toStringPrefix, so the prefix always comes first.
     */
    override fun toString(): String = ListJoiner.appendTo(StringBuilder(toStringPrefix), achievements, ')').toString()
    companion object {
        internal var nullMessage: String = ""
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            nullMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
