/*
 * Holds a leaderboard name, an optional entry count and an optional recurring state, and prints
 * them in that order between separators decoded once into companion fields.
 */
package app.graphql4

data class LeaderboardInfo2(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringStateResult?
) {
    override fun toString(): String {
        // A null count or state prints as null: for example, name A, count 5 and no state give
        // prefix, A, closingSeparator, 5, middleSeparator, null, then ')'.
        return StringBuilder(openingPrefix).append(name).append(closingSeparator).append(totalPlayerEntries).append(middleSeparator).append(recurringState).append(')')
            .toString();
    }

    companion object {
        lateinit var openingPrefix: String;

        lateinit var closingSeparator: String;

        lateinit var middleSeparator: String;

        lateinit var nameMessage: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            closingSeparator = StringDecoder2.decryptString("");
            middleSeparator = StringDecoder2.decryptString("");
            nameMessage = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
        }
    }
}
