/*
 * Pairs a GraphQL __typename with a required PageContentFragment. toString prints the typename and
 * the summary between a decoded prefix and separator. The companion decodes these labels, plus an
 * error message for each field, when the class is first loaded.
 */
package app.graphql5

data class TypedGameSummary(
    val __typename: String,
    val gameSummary: PageContentFragment
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        // gameSummary is non-null, so this always prints the fragment's own toString text.
        append(gameSummary)
        append(')')
    }

    companion object {
        private lateinit var gameSummaryErrorMessage: String
        private lateinit var typenameErrorMessage: String
        private lateinit var toStringPrefix: String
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
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
            gameSummaryErrorMessage = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            toStringSeparator = EncodedStringAdapter.decodeString("")
        }

    }
}
