/*
 * Pairs a GraphQL type name with an optional alert and renders both in toString, using label
 * strings that the companion object loads through StringDecoder2 when the class is first
 * initialized.
 */
package app.graphql4

data class AlertHolder(
    val __typename: String,
    val alert: AlertFieldsData?
) {
    override fun toString(): String {
        // A null alert prints as the text null.
        return toStringPrefix + __typename + toStringSeparator + alert + ')'
    }
    companion object {
        private var nullCheckMessage: String = ""

        private var toStringSeparator: String = ""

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
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            toStringSeparator = StringDecoder2.decryptString("")
        }

    }

}
