/*
 * Wraps an optional artwork value whose text form is a decoded prefix, then the artwork or the
 * text null, then a closing parenthesis.
 */
package app.graphql5

data class ContentArtworkWrapper constructor (val artwork: KeyUrl?) {
    override fun toString(): String = "$toStringPrefix$artwork)"

    companion object {
        internal lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Decodes this class's string constants
        @JvmStatic
        fun initStrings(lazyLoaded: Boolean) {
            if (lazyLoaded) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder.decode("")
        }       
    }
}
