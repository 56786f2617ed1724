/*
 * Holds a query's response data as one optional LeaderboardItem. Equality and hashing follow that
 * item, and a null item hashes to 0. toString uses a prefix set once by the companion.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class PreviousOccurrenceData(private val previousOccurrence: LeaderboardItem?) : Query.Data {
    fun getPreviousOccurrence(): LeaderboardItem? = previousOccurrence
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviousOccurrenceData) return false
        if (previousOccurrence != other.previousOccurrence) return false
        return true
    }

    override fun hashCode(): Int = previousOccurrence?.hashCode() ?: 0
    /**
     * A null previousOccurrence is appended as "null" by StringBuilder, so the closing ')' is
     * still added.
     */
    override fun toString(): String = StringBuilder(toStringPrefix).append(previousOccurrence).append(')').toString()
    companion object {
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
