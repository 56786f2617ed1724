package app.graphql

import com.apollographql.apollo3.api.Optional

data class SearchFilterInput(
    val first: Optional<Any?> = Optional.Absent,
    val second: Optional<Any?> = Optional.Absent,
    val third: Optional<Any?> = Optional.Absent,
    val fourth: Optional<Any?> = Optional.Absent,
    val fifth: Optional<Any?> = Optional.Absent,
    val sixth: Optional<Any?> = Optional.Absent,
    val seventh: Optional<Any?> = Optional.Absent,
    val eighth: Optional<Any?> = Optional.Absent,
    val ninth: Optional<Any?> = Optional.Absent,
    val tenth: Optional<Any?> = Optional.Absent,
    val eleventh: Optional<Any?> = Optional.Absent,
    val twelfth: Optional<Any?> = Optional.Absent,
    val thirteenth: Optional<Any?> = Optional.Absent,
    val fourteenth: Optional<Any?> = Optional.Absent,
    val fifteenth: Optional<Any?> = Optional.Absent,
    val sixteenth: Optional<Any?> = Optional.Absent,
    val seventeenth: Optional<Any?> = Optional.Absent,
    val eighteenth: Optional<Any?> = Optional.Absent,
    val nineteenth: Optional<Any?> = Optional.Absent,
    val twentieth: Optional<Any?> = Optional.Absent,
    val twentyFirst: Optional<Any?> = Optional.Absent,
    val twentySecond: Optional<Any?> = Optional.Absent,
    val twentyThird: Optional<Any?> = Optional.Absent,
) {
    override fun toString(): String {
        val builder = StringBuilder(toStringPrefix)
        builder.append(first).append(secondLabel).append(second).append(thirdLabel).append(third)
            .append(fourthLabel).append(fourth).append(fifthLabel).append(fifth).append(sixthLabel).append(sixth)
            .append(seventhLabel).append(seventh).append(eighthLabel).append(eighth).append(ninthLabel)
            .append(ninth).append(tenthLabel).append(tenth).append(eleventhLabel).append(eleventh)
            .append(twelfthLabel)
        builder.append(twelfth).append(thirteenthLabel).append(thirteenth).append(fourteenthLabel)
            .append(fourteenth).append(fifteenthLabel).append(fifteenth).append(sixteenthLabel).append(sixteenth)
            .append(seventeenthLabel).append(seventeenth).append(eighteenthLabel).append(eighteenth)
            .append(nineteenthLabel).append(nineteenth).append(twentiethLabel).append(twentieth)
            .append(twentyFirstLabel).append(twentyFirst).append(twentySecondLabel).append(twentySecond)
            .append(twentyThirdLabel).append(twentyThird)
        return builder.append(')').toString()
    }

    companion object {
        lateinit var firstParamName: String
        lateinit var secondParamName: String
        lateinit var thirdParamName: String
        lateinit var fourthParamName: String
        lateinit var fifthParamName: String
        lateinit var sixthParamName: String
        lateinit var seventhParamName: String
        lateinit var eighthParamName: String
        lateinit var ninthParamName: String
        lateinit var tenthParamName: String
        lateinit var eleventhParamName: String
        lateinit var twelfthParamName: String
        lateinit var thirteenthParamName: String
        lateinit var fourteenthParamName: String
        lateinit var fifteenthParamName: String
        lateinit var sixteenthParamName: String
        lateinit var seventeenthParamName: String
        lateinit var eighteenthParamName: String
        lateinit var nineteenthParamName: String
        lateinit var twentiethParamName: String
        lateinit var twentyFirstParamName: String
        lateinit var twentySecondParamName: String
        lateinit var twentyThirdParamName: String
        lateinit var toStringPrefix: String
        lateinit var secondLabel: String
        lateinit var thirdLabel: String
        lateinit var fourthLabel: String
        lateinit var fifthLabel: String
        lateinit var sixthLabel: String
        lateinit var seventhLabel: String
        lateinit var eighthLabel: String
        lateinit var ninthLabel: String
        lateinit var tenthLabel: String
        lateinit var eleventhLabel: String
        lateinit var twelfthLabel: String
        lateinit var thirteenthLabel: String
        lateinit var fourteenthLabel: String
        lateinit var fifteenthLabel: String
        lateinit var sixteenthLabel: String
        lateinit var seventeenthLabel: String
        lateinit var eighteenthLabel: String
        lateinit var nineteenthLabel: String
        lateinit var twentiethLabel: String
        lateinit var twentyFirstLabel: String
        lateinit var twentySecondLabel: String
        lateinit var twentyThirdLabel: String

        init {
            initStrings(false)
        }

        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            sixteenthLabel = PlatformDecodingUtils.decodeString("")
            twentyFirstParamName = PlatformDecodingUtils.decodeString("")
            nineteenthLabel = PlatformDecodingUtils.decodeString("")
            eighteenthLabel = PlatformDecodingUtils.decodeString("")
            secondParamName = PlatformDecodingUtils.decodeString("")
            tenthLabel = PlatformDecodingUtils.decodeString("")
            twentiethParamName = PlatformDecodingUtils.decodeString("")
            firstParamName = PlatformDecodingUtils.decodeString("")
            sixthLabel = PlatformDecodingUtils.decodeString("")
            fourthParamName = PlatformDecodingUtils.decodeString("")
            toStringPrefix = PlatformDecodingUtils.decodeString("")
            ninthLabel = PlatformDecodingUtils.decodeString("")
            fifteenthLabel = PlatformDecodingUtils.decodeString("")
            twelfthLabel = PlatformDecodingUtils.decodeString("")
            seventeenthLabel = PlatformDecodingUtils.decodeString("")
            tenthParamName = PlatformDecodingUtils.decodeString("")
            seventhLabel = PlatformDecodingUtils.decodeString("")
            eighteenthParamName = PlatformDecodingUtils.decodeString("")
            twentyThirdParamName = PlatformDecodingUtils.decodeString("")
            secondLabel = PlatformDecodingUtils.decodeString("")
            thirteenthLabel = PlatformDecodingUtils.decodeString("")
            fifthParamName = PlatformDecodingUtils.decodeString("")
            sixteenthParamName = PlatformDecodingUtils.decodeString("")
            seventhParamName = PlatformDecodingUtils.decodeString("")
            fifthLabel = PlatformDecodingUtils.decodeString("")
            fourthLabel = PlatformDecodingUtils.decodeString("")
            thirdParamName = PlatformDecodingUtils.decodeString("")
            twentyThirdLabel = PlatformDecodingUtils.decodeString("")
            sixthParamName = PlatformDecodingUtils.decodeString("")
            eighthParamName = PlatformDecodingUtils.decodeString("")
            ninthParamName = PlatformDecodingUtils.decodeString("")
            eleventhParamName = PlatformDecodingUtils.decodeString("")
            fifteenthParamName = PlatformDecodingUtils.decodeString("")
            thirteenthParamName = PlatformDecodingUtils.decodeString("")
            eleventhLabel = PlatformDecodingUtils.decodeString("")
            twelfthParamName = PlatformDecodingUtils.decodeString("")
            fourteenthParamName = PlatformDecodingUtils.decodeString("")
            eighthLabel = PlatformDecodingUtils.decodeString("")
            twentiethLabel = PlatformDecodingUtils.decodeString("")
            twentySecondLabel = PlatformDecodingUtils.decodeString("")
            nineteenthParamName = PlatformDecodingUtils.decodeString("")
            twentySecondParamName = PlatformDecodingUtils.decodeString("")
            thirdLabel = PlatformDecodingUtils.decodeString("")
            fourteenthLabel = PlatformDecodingUtils.decodeString("")
            twentyFirstLabel = PlatformDecodingUtils.decodeString("")
            seventeenthParamName = PlatformDecodingUtils.decodeString("")
        }
    }
}
