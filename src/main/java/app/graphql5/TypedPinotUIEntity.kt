/*
 * Pairs a GraphQL __typename with a required ItemSummaryData entity. EntityData holds this wrapper
 * as its nullable entity. toString prints the typename and the entity between decoded labels,
 * which initStrings sets up in the companion at class load.
 */
package app.graphql5

data class TypedPinotUIEntity(
    val __typename: String,
    val pinotUIEntity: ItemSummaryData
) {
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        // When EntityData prints its entity, this whole string is nested inside EntityData's own
        // prefix and ')'.
        append(pinotUIEntity)
        append(')')
    }

    companion object {
        private lateinit var pinotUIEntityErrorMessage: String
        private lateinit var toStringSeparator: String
        private lateinit var typenameErrorMessage: String
        private lateinit var toStringPrefix: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            pinotUIEntityErrorMessage = EncodedStringAdapter.decodeString("")
            toStringSeparator = EncodedStringAdapter.decodeString("")
            typenameErrorMessage = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
