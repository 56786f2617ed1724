/*
 * Wraps an optional ChildEntity reason and prints it after a prefix that the companion decodes
 * when the class initializes.
 */
package app.graphql4

import app.graphql.ChildEntity

data class ReasonHolder(
    val reason: ChildEntity?
) {
    override fun toString(): String {
        // A missing reason prints as null.
        return toStringPrefix + reason + ')'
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
