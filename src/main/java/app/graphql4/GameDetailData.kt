/*
 * Holds a query's response data as a nullable list of Game values, compared element by element and
 * in order. toString combines toStringPrefix, which the companion sets when it loads, with that
 * list.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game
import app.hash.ListJoiner

class GameDetailData(private val games: List<Game>?) : Query.Data {
    fun getGames(): List<Game>? = games
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetailData) return false
        if (games != other.games) return false
        return true
    }

    /**
     * A null list hashes to 0, so two instances that both hold null are equal and share the same
     * hash.
     */
    override fun hashCode(): Int = games?.hashCode() ?: 0
    override fun toString(): String = ListJoiner.appendTo(StringBuilder(toStringPrefix), games, ')').toString()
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
