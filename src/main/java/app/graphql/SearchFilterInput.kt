/*
 * Models a filter input of 23 Apollo Optional fields, each defaulting to Optional.Absent, so a
 * caller names only the fields it sets. For example, SearchFilterInput(optionalField3 =
 * Optional.Present(x)) leaves the other 22 Absent. toString walks the fields in declaration order
 * and places a companion label between each pair. The companion holds 23 parameter names, a prefix
 * and 22 labels, all lateinit and all assigned from PlatformDecodingUtils.decodeString in
 * initStrings. Its init block runs initStrings once before any member is read, so toString never
 * hits an unassigned label.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

/**
 * As a data class, its equals, hashCode and copy cover all 23 fields. A field set to
 * Optional.Present(null) is a different value from one left Absent, and it also prints
 * differently.
 */
data class SearchFilterInput(
    val optionalField1: Optional<Boolean?> = Optional.Absent,
    val optionalField2: Optional<Boolean?> = Optional.Absent,
    val optionalField3: Optional<ImageFormat?> = Optional.Absent,
    val optionalField4: Optional<ContentType?> = Optional.Absent,
    val optionalField5: Optional<ScalarWrapper5?> = Optional.Absent,
    val optionalField6: Optional<SortKind?> = Optional.Absent,
    val optionalField7: Optional<ValueScalar?> = Optional.Absent,
    val optionalField8: Optional<Boolean?> = Optional.Absent,
    val optionalField9: Optional<FilterOptions?> = Optional.Absent,
    val optionalField10: Optional<StringWrapperB?> = Optional.Absent,
    val optionalField11: Optional<Boolean?> = Optional.Absent,
    val optionalField12: Optional<Boolean?> = Optional.Absent,
    val optionalField13: Optional<Boolean?> = Optional.Absent,
    val optionalField14: Optional<Boolean?> = Optional.Absent,
    val optionalField15: Optional<Any?> = Optional.Absent,
    val optionalField16: Optional<Boolean?> = Optional.Absent,
    val optionalField17: Optional<StringScalarValue?> = Optional.Absent,
    val optionalField18: Optional<StatusKind?> = Optional.Absent,
    val optionalField19: Optional<Boolean?> = Optional.Absent,
    val optionalField20: Optional<ModeKind?> = Optional.Absent,
    val optionalField21: Optional<Boolean?> = Optional.Absent,
    val optionalField22: Optional<Boolean?> = Optional.Absent,
    val optionalField23: Optional<Boolean?> = Optional.Absent,
) {
    override fun toString(): String {
        // One builder is filled in two chained runs; splitting at field 12 changes only how the
        // chain is written, not the text produced.
        val builder = StringBuilder(toStringPrefix)
        // The first run appends fields 1 to 11, each followed by the label of the next field, and
        // ends on twelfthLabel so that the second run can start directly with field 12.
        builder.append(optionalField1).append(secondLabel).append(optionalField2).append(thirdLabel).append(optionalField3)
            .append(fourthLabel).append(optionalField4).append(fifthLabel).append(optionalField5).append(sixthLabel).append(optionalField6)
            .append(seventhLabel).append(optionalField7).append(eighthLabel).append(optionalField8).append(ninthLabel)
            .append(optionalField9).append(tenthLabel).append(optionalField10).append(eleventhLabel).append(optionalField11)
            .append(twelfthLabel)
        // The second run continues from field 12 to field 23, with label n placed just before
        // field n. Adding a field therefore needs a new label declared in the companion, assigned
        // in initStrings, and appended here.
        builder.append(optionalField12).append(thirteenthLabel).append(optionalField13).append(fourteenthLabel)
            .append(optionalField14).append(fifteenthLabel).append(optionalField15).append(sixteenthLabel).append(optionalField16)
            .append(seventeenthLabel).append(optionalField17).append(eighteenthLabel).append(optionalField18)
            .append(nineteenthLabel).append(optionalField19).append(twentiethLabel).append(optionalField20)
            .append(twentyFirstLabel).append(optionalField21).append(twentySecondLabel).append(optionalField22)
            .append(twentyThirdLabel).append(optionalField23)
        // No label follows field 23; the text ends with ')' right after it.
        return builder.append(')').toString()
    }

    companion object {
        /**
         * There are 23 parameter names, one for each constructor field in the same numbered order.
         */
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
        /**
         * These are the prefix and 22 labels read by toString; secondLabel through
         * twentyThirdLabel each sit just before the field with the same number.
         */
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

        /**
         * This runs once, when the class is first initialized, so every lateinit below is assigned
         * before any instance can call toString.
         */
        init {
            initStrings(false)
        }

        /**
         * With true, it runs itself with false and then repeats all 46 assignments, so each field
         * is set twice; with false, each is set once. A later call replaces strings that every
         * instance shares, because they live in the companion.
         */
        fun initStrings(initVarsToKeysOnly: Boolean) {
            if (initVarsToKeysOnly) {
                initStrings(false)
            }
            // Each of the 46 fields is assigned exactly once in this list, in an order unrelated
            // to declaration order. A new field left out of this list stays unassigned, and
            // reading it throws UninitializedPropertyAccessException.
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
