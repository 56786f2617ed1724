/*
 * Holds a GraphQL type name and an optional full handle, and prints them in toString between
 * labels that the companion decodes through StringDecoder2 on first use.
 */
package app.graphql4

data class HandleData(
    val __typename: String,
    val fullHandle: String?
) {
    override fun toString(): String {
        return toStringPrefix + __typename + toStringSuffix + fullHandle + ')'
    }
    companion object {
        private var toStringSuffix: String = ""

        private var nullCheckMessage: String = ""

        private var toStringPrefix: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            // With forceReset, the method first calls itself without the flag, so each field is
            // decoded twice and keeps the second result.
            if (forceReset) {
                initStrings()
            }
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringSuffix = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }

    }

}
