/*
 * Couples a GraphQL type name with an optional EdgeNode leaderboard entry and prints both in
 * toString. The labels between them come from the companion, which decodes them through
 * StringDecoder2 once, when the class loads.
 */
package app.graphql4

import app.graphql5.EdgeNode

data class LeaderboardEntryWrapper(
    val __typename: String,
    val leaderboardEntry: EdgeNode?
) {
    override fun toString(): String {
        // The entry is rendered through its own toString, or as null when absent.
        return toStringPrefix + __typename + toStringSeparator + leaderboardEntry + ')'
    }
    companion object {
        private var toStringSeparator: String = ""

        private var toStringPrefix: String = ""

        private var nullCheckMessage: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            if (forceReset) {
                initStrings()
            }
            toStringSeparator = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            nullCheckMessage = StringDecoder2.decryptString("")
        }

    }

}
