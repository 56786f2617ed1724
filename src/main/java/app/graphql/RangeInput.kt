/*
 * Holds three values typed as Optional.Present, so Optional.Absent cannot be passed for any of
 * them. toString prints prefix, field1, secondLabel, field2, thirdLabel, field3 and then ')'. The
 * companion fills the labels and three parameter names on first use.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class RangeInput(
    val field1: Optional.Present<*>,
    val field2: Optional.Present<*>,
    val field3: Optional.Present<*>,
) {
    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(field1).append(secondLabel).append(field2).append(thirdLabel)
            .append(field3).append(')').toString()
    }

    companion object {
        lateinit var firstParamName: String
        lateinit var secondParamName: String
        lateinit var thirdParamName: String
        lateinit var toStringPrefix: String
        lateinit var secondLabel: String
        lateinit var thirdLabel: String

        init {
            initStrings(false)
        }

        /**
         * With true, the nested false call assigns all six fields, and then the same six
         * assignments run again.
         */
        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            toStringPrefix = PlatformDecodingUtils.decodeString("")
            secondLabel = PlatformDecodingUtils.decodeString("")
            thirdLabel = PlatformDecodingUtils.decodeString("")
            firstParamName = PlatformDecodingUtils.decodeString("")
            secondParamName = PlatformDecodingUtils.decodeString("")
            thirdParamName = PlatformDecodingUtils.decodeString("")
        }
    }
}
