/*
 * Holds three Apollo Optional values, two nullable strings and a nullable Int, as an immutable
 * value with field-by-field equality, a matching hash and a text form. That text is built from
 * prefix and separator strings that the companion assigns in its initializer.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class OptionalTriple(
    val first: Optional<String?>,
    val second: Optional<String?>,
    val third: Optional<Int?>,
) {
    /**
     * Fields are compared through Optional equality, so Absent differs from a Present holding
     * null, and the first differing field ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionalTriple) {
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
        return true
    }

    override fun hashCode(): Int {
        // Order-dependent combination with multiplier 31; field hashes 1, 2 and 3 give
        // 31*(31*1+2)+3 = 1026, and overflow wraps silently.
        return (31 * (31 * this.first.hashCode() + this.second.hashCode()) + this.third.hashCode())
    }

    /**
     * The prefix precedes the first field, separators come before the second and third, and the
     * closing parenthesis is appended last.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@OptionalTriple.first)
            append(secondSeparator)
            append(this@OptionalTriple.second)
            append(thirdSeparator)
            append(this@OptionalTriple.third)
            append(')')
        }.toString()
    }

    /**
     * Its init block calls initStrings during class initialization, so toString always sees the
     * assigned prefix and separators.
     */
    companion object {
        private var secondParamName: String = ""
        private var toStringPrefix: String = ""
        private var thirdSeparator: String = ""
        private var secondSeparator: String = ""
        private var firstParamName: String = ""
        private var thirdParamName: String = ""

        init {
            initStrings()
        }

        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            secondParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            thirdSeparator = StringDecoder.decode("")
            secondSeparator = StringDecoder.decode("")
            firstParamName = StringDecoder.decode("")
            thirdParamName = StringDecoder.decode("")
        }
    }
}
