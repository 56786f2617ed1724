/*
 * Holds only a GraphQL __typename and prints it after a decoded prefix. The companion decodes that
 * prefix and a typename error message when the class loads.
 */
package app.graphql5

data class TypenameHolder(
    val __typename: String
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        // __typename is non-null, so the output is always the prefix, the typename and ')'.
        append(__typename)
        append(')')
    }

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var typenameErrorMessage: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = EncodedStringAdapter.decodeString("")
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
        }

    }
}
