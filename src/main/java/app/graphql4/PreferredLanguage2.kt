/*
 * Holds the non-null preferred language for a game and prints it after a decoded prefix. The
 * companion loads that prefix through StringDecoder2 once, on class initialization.
 */
package app.graphql4

data class PreferredLanguage2(
    val preferredLanguageForGame: String
) {
    override fun toString(): String {
        return toStringPrefix + preferredLanguageForGame + ')'
    }
    companion object {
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
            // Decoding runs in the companion's init block, so the prefix is set before any
            // toString call.
            toStringPrefix = StringDecoder2.decryptString("")
            nullCheckMessage = StringDecoder2.decryptString("")
        }

    }

}
