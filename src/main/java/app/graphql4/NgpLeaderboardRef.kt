/*
 * Pairs a non-null type name with an optional EntriesPage leaderboard. Both values take part in
 * equality, hashing and toString, which places the companion's separator between them.
 */
package app.graphql4

class NgpLeaderboardRef(private val typename: String, private val leaderboard: EntriesPage?) {
    fun getLeaderboard(): EntriesPage? = leaderboard
    fun getTypename(): String = typename
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLeaderboardRef) return false
        if (typename != other.typename) return false
        if (leaderboard != other.leaderboard) return false
        return true
    }

    /**
     * A null leaderboard adds 0. A typename of "a" with no leaderboard gives 31*97 = 3007.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (leaderboard?.hashCode() ?: 0)
        return result
    }

    /**
     * StringBuilder.append writes a null leaderboard as the text "null", so toString never fails
     * on a missing leaderboard.
     */
    override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(separatorAfterTypename).append(leaderboard).append(')').toString()
    companion object {
        internal var separatorAfterTypename: String = ""
        internal var nullMessage: String = ""
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            separatorAfterTypename = StringDecoder2.decryptString("")
            nullMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
