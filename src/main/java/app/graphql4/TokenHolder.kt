/*
 * Carries a non-null token string and prints it after a decoded prefix, which the companion loads
 * through StringDecoder2 when the class initializes.
 */
package app.graphql4

data class TokenHolder(
    val token: String
) {
    override fun toString(): String {
        // The token value itself appears in the output.
        return toStringPrefix + token + ')'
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
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }

    }

}
