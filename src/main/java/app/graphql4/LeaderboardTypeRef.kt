/*
 * Couples a GraphQL __typename with an optional LeaderboardInfo2 and prints both between
 * separators that the companion decodes when the class is initialized.
 */
package app.graphql4

data class LeaderboardTypeRef(
    val __typename: String,
    val onNGPLeaderboard: LeaderboardInfo2?
) {
    override fun toString(): String {
        return StringBuilder(openingPrefix).append(__typename).append(middleSeparator).append(onNGPLeaderboard).append(')').toString();
    }

    companion object {
        lateinit var openingPrefix: String;

        lateinit var typenameMessage: String;

        lateinit var middleSeparator: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            // A true flag makes the inner call assign all three fields, and then the outer call
            // assigns them again; the false argument stops the recursion.
            if (reinit) {
                initStrings(false);
            };

            middleSeparator = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
            typenameMessage = StringDecoder2.decryptString("");
        }
    }
}
