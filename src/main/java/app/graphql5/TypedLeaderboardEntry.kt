/*
 * Pairs a GraphQL __typename with a required EdgeNode leaderboard entry. toString prints both
 * between a decoded prefix and separator. The companion decodes those labels, plus an error
 * message for each field, once when the class is loaded.
 */
package app.graphql5

data class TypedLeaderboardEntry(
    val __typename: String,
    val leaderboardEntry: EdgeNode
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        // Delegates to EdgeNode's toString, so the nested text is whatever that type produces.
        append(leaderboardEntry)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var leaderboardEntryErrorMessage: String
        private lateinit var typenameErrorMessage: String
        private lateinit var toStringSeparator: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            leaderboardEntryErrorMessage = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            toStringSeparator = EncodedStringAdapter.decodeString("")
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
        }

    }
}
