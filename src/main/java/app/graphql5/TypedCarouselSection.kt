/*
 * Pairs a GraphQL __typename with a nullable carousel section fragment of type ItemData. Its
 * toString and its companion's labels follow the same pattern as the other typed wrappers in this
 * package: the labels are decoded once at class load and printed around the two fields.
 */
package app.graphql5

data class TypedCarouselSection(
    val __typename: String,
    val pinotCarouselSectionFragment: ItemData?
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        // A missing fragment prints as null rather than being left out.
        append(pinotCarouselSectionFragment)
        append(')')
    }

    companion object {
        private lateinit var toStringSeparator: String
        private lateinit var typenameErrorMessage: String
        private lateinit var toStringPrefix: String


        init {
            initStrings(false)
        }

        /**
         * Reassigns the separator, typename message and prefix, so a later call replaces whatever
         * values were there before.
         */
        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringSeparator = EncodedStringAdapter.decodeString("")
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
