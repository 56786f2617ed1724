/*
 * Associates an ActionType with an optional PreferredLanguage localized string. toString formats
 * the pair with labels that the companion decodes through StringDecoder2 on class initialization.
 */
package app.graphql4

import app.graphql.ActionType

data class LocalizedAction(
    val action: ActionType,
    val localizedString: PreferredLanguage?
) {
    override fun toString(): String {
        return toStringPrefix + action + toStringSeparator + localizedString + ')'
    }
    companion object {
        private var toStringPrefix: String = ""

        private var nullCheckMessage: String = ""

        private var toStringSeparator: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            if (forceReset) {
                initStrings()
            }
            // The three assignments do not depend on each other, so their order does not matter.
            toStringPrefix = StringDecoder2.decryptString("")
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringSeparator = StringDecoder2.decryptString("")
        }

    }

}
