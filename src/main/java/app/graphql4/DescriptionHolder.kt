/*
 * Wraps an optional description and prints it after a decoded prefix, which the companion object
 * loads once when it initializes.
 */
package app.graphql4

data class DescriptionHolder(
    val description: String?
) {
    override fun toString(): String {
        // A null description appears as the text null.
        return toStringPrefix + description + ')'
    }
    companion object {
        private var toStringPrefix: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            if (forceReset) {
                initStrings()
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }

    }

}
