/*
 * Wraps one Optional value and prints it as toStringPrefix, then the value, then ')'. The
 * companion assigns its two strings on first use.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class SingleValueInput(
    val optionalField1: Optional<PresentOptionalPairTwo?>,
) {
    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(optionalField1).append(')').toString()
    }

    companion object {
        lateinit var firstParamName: String
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        /**
         * With true, both assignments run twice, because the nested false call performs them
         * first.
         */
        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            firstParamName = PlatformDecodingUtils.decodeString("")
            toStringPrefix = PlatformDecodingUtils.decodeString("")
        }
    }
}
