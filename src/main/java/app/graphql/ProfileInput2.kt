/*
 * Holds six Apollo Optional values and prints them in toString, with companion label strings
 * placed between the fields. The companion's twelve lateinit strings are assigned from
 * PlatformDecodingUtils.decodeString in its init block. The companion is initialized before any of
 * its members is first read, so toString never sees an unassigned label.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class ProfileInput2(
    val optionalField1: Optional<Int?>,
    val optionalField2: Optional<Int?>,
    val optionalField3: Optional<ScalarWrapper5?>,
    val optionalField4: Optional<Int?>,
    val optionalField5: Optional<Int?>,
    val optionalField6: Optional<StringWrapperB?>,
) {
    override fun toString(): String {
        // Output order is toStringPrefix, field1, secondLabel, field2, and so on through
        // sixthLabel and field6, then ')'. There is no first label, because the prefix alone comes
        // before field1, and each Optional is printed through its own toString.
        return StringBuilder(toStringPrefix).append(optionalField1).append(secondLabel).append(optionalField2).append(thirdLabel)
            .append(optionalField3).append(fourthLabel).append(optionalField4).append(fifthLabel).append(optionalField5).append(sixthLabel)
            .append(optionalField6).append(')').toString()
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

        /**
         * With true, it runs itself with false and then repeats all twelve assignments, so each
         * field is set twice; with false, each is set once. The order of assignment does not
         * matter, because no assignment reads another field.
         */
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
