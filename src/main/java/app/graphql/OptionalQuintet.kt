/*
 * Holds five Apollo Optional values as an immutable value with field-by-field equality, an
 * order-dependent hash and a text form. Equality goes through Optional's own equals, so an Absent
 * field and a Present field never compare equal, even when the Present holds null. The text form
 * joins each field's own toString with prefix and separator strings that the companion assigns in
 * its initializer. The companion's init block runs initStrings during class initialization, before
 * any toString call can read those strings.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class OptionalQuintet(
    val first: Optional<ImageSize>,
    val second: Optional<ContentKind?>,
    val third: Optional<List<ContentKind?>?>,
    val fourth: Optional<ProfileInput2?>,
    val fifth: Optional<SearchFilterInput?>,
) {
    /**
     * Compares fields in declaration order and returns false at the first mismatch; identity is
     * checked first as a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalQuintet) {
            return false
        }
        if (this.first != other.first) {
            return false
        }
        if (this.second != other.second) {
            return false
        }
        if (this.third != other.third) {
            return false
        }
        if (this.fourth != other.fourth) {
            return false
        }
        if (this.fifth != other.fifth) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the five hashes left to right with multiplier 31, so swapping two fields changes
        // the result; hashes 1 to 5 give 33, then 1026, then 31810, then 986115.
        return ((((31 * this.first.hashCode() + this.second.hashCode()) * 31 + this.third.hashCode()) * 31 + this.fourth.hashCode()) * 31 + this.fifth.hashCode())
    }

    /**
     * Each Optional is appended through its own toString, and the separator before each field from
     * the second onward is read from the companion.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@OptionalQuintet.first)
            append(secondSeparator)
            append(this@OptionalQuintet.second)
            append(thirdSeparator)
            append(this@OptionalQuintet.third)
            append(fourthSeparator)
            append(this@OptionalQuintet.fourth)
            append(fifthSeparator)
            append(this@OptionalQuintet.fifth)
            append(')')
        }.toString()
    }

    companion object {
        private var firstParamName: String = ""
        private var secondParamName: String = ""
        private var thirdParamName: String = ""
        private var fifthParamName: String = ""
        private var toStringPrefix: String = ""
        private var thirdSeparator: String = ""
        private var fourthSeparator: String = ""
        private var fourthParamName: String = ""
        private var secondSeparator: String = ""
        private var fifthSeparator: String = ""

        init {
            initStrings()
        }

        /**
         * Each assignment stands alone, so their order does not matter; with multipass true, the
         * nested call runs every assignment once and this call then repeats them.
         */
        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            firstParamName = StringDecoder.decode("")
            secondParamName = StringDecoder.decode("")
            thirdParamName = StringDecoder.decode("")
            fifthParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            thirdSeparator = StringDecoder.decode("")
            fourthSeparator = StringDecoder.decode("")
            fourthParamName = StringDecoder.decode("")
            secondSeparator = StringDecoder.decode("")
            fifthSeparator = StringDecoder.decode("")
        }
    }
}
