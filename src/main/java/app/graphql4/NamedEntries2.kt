/*
 * Pairs a name with an optional LeaderboardResult and prints them as prefix, name, separator,
 * result and ')', using strings cached in the companion.
 */
package app.graphql4

data class NamedEntries2(
    val name: String,
    val moreEntries: LeaderboardResult?
) {
    override fun toString(): String {
        // When moreEntries is null, the text null appears in its place, because
        // StringBuilder.append treats it as Any?.
        return StringBuilder(openingPrefix).append(name).append(middleSeparator).append(moreEntries).append(')').toString();
    }

    companion object {
        lateinit var openingPrefix: String;

        lateinit var middleSeparator: String;

        lateinit var nameMessage: String;

        init {
            initStrings(false);
        }

        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false);
            };

            middleSeparator = StringDecoder2.decryptString("");
            nameMessage = StringDecoder2.decryptString("");
            openingPrefix = StringDecoder2.decryptString("");
        }
    }
}
