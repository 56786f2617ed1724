/*
 * Pairs a type name with a required UI entity summary and renders both through labels decoded when
 * the companion is initialized.
 */
package app.graphql5

data class PinotUiEntityWrapper constructor (val __typename: String, val pinotUIEntity: ItemSummaryData) {
    override fun toString(): String = "$toStringPrefix$__typename$toStringEntityLabel$pinotUIEntity)"

    companion object {
        internal lateinit var toStringEntityLabel: String
        internal lateinit var toStringPrefix: String
        internal lateinit var typenameNullMessage: String
        internal lateinit var entityNullMessage: String

        init {
            initStrings(false)
        }

        // Decodes this class's string constants
        @JvmStatic
        fun initStrings(lazyLoaded: Boolean) {
            // On true, the nested false call assigns all four fields and then the statements below
            // assign them again.
            if (lazyLoaded) {
                initStrings(false)
            }
            toStringEntityLabel = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            typenameNullMessage = StringDecoder.decode("")
            entityNullMessage = StringDecoder.decode("")
        }       
    }
}
