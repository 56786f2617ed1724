package app.graphql

import com.apollographql.apollo3.api.Optional

data class RangeInput(
    val first: Optional.Present<*>,
    val second: Optional.Present<*>,
    val third: Optional.Present<*>,
) {
    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(first).append(secondLabel).append(second).append(thirdLabel)
            .append(third).append(')').toString()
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
