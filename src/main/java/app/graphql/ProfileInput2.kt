package app.graphql

import com.apollographql.apollo3.api.Optional

data class ProfileInput2(
    val first: Optional<Any?>,
    val second: Optional<Any?>,
    val third: Optional<Any?>,
    val fourth: Optional<Any?>,
    val fifth: Optional<Any?>,
    val sixth: Optional<Any?>,
) {
    override fun toString(): String {
        return StringBuilder(toStringPrefix).append(first).append(secondLabel).append(second).append(thirdLabel)
            .append(third).append(fourthLabel).append(fourth).append(fifthLabel).append(fifth).append(sixthLabel)
            .append(sixth).append(')').toString()
    }

    companion object {
        lateinit var firstParamName: String
        lateinit var secondParamName: String
        lateinit var thirdParamName: String
        lateinit var fourthParamName: String
        lateinit var fifthParamName: String
        lateinit var sixthParamName: String
        lateinit var toStringPrefix: String
        lateinit var secondLabel: String
        lateinit var thirdLabel: String
        lateinit var fourthLabel: String
        lateinit var fifthLabel: String
        lateinit var sixthLabel: String

        init {
            initStrings(false)
        }

        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            secondParamName = PlatformDecodingUtils.decodeString("")
            thirdParamName = PlatformDecodingUtils.decodeString("")
            sixthParamName = PlatformDecodingUtils.decodeString("")
            thirdLabel = PlatformDecodingUtils.decodeString("")
            firstParamName = PlatformDecodingUtils.decodeString("")
            secondLabel = PlatformDecodingUtils.decodeString("")
            fourthLabel = PlatformDecodingUtils.decodeString("")
            fifthLabel = PlatformDecodingUtils.decodeString("")
            fifthParamName = PlatformDecodingUtils.decodeString("")
            sixthLabel = PlatformDecodingUtils.decodeString("")
            toStringPrefix = PlatformDecodingUtils.decodeString("")
            fourthParamName = PlatformDecodingUtils.decodeString("")
        }
    }
}
