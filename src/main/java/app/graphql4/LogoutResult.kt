/*
 * Represents a logout outcome as a type name plus two optional branches: a success branch carrying
 * a MessageItem and a failure branch carrying a ReasonField. toString prints all three with
 * decoded separators.
 */
package app.graphql4

data class LogoutResult(
    val __typename: String,
    val onNGPLogoutSuccess: MessageItem?,
    val onNGPLogoutFailure: ReasonField?
) {
    override fun toString(): String {
        // SeparatorA precedes the success branch and SeparatorB precedes the failure branch; a
        // branch that is absent prints as null.
        return toStringPrefix + __typename + toStringSeparatorA + onNGPLogoutSuccess + toStringSeparatorB + onNGPLogoutFailure + ')'
    }
    companion object {
        private var toStringSeparatorB: String = ""

        private var toStringSeparatorA: String = ""

        private var nullCheckMessage: String = ""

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
            toStringSeparatorB = StringDecoder2.decryptString("")
            toStringSeparatorA = StringDecoder2.decryptString("")
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }

    }

}
