/*
 * Holds two immutable strings with equality on both, an order-dependent hash and a text form built
 * from a prefix and a separator that the companion assigns in its initializer.
 */
package app.graphql

class StringPair(
    val first: String,
    val second: String,
) {
    /**
     * Identity is checked first, then the first and second strings in order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StringPair) {
            return false
        }
        if (this.first != other.first) {
            return false
        }
        if (this.second != other.second) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The order matters, so swapped strings usually hash differently; "a" and "b" hash to 97
        // and 98, giving 31*97+98 = 3105, while "b" then "a" gives 3136.
        return 31 * this.first.hashCode() + this.second.hashCode()
    }

    /**
     * The prefix goes before the first string, the separator before the second, and a closing
     * parenthesis last.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@StringPair.first)
            append(secondSeparator)
            append(this@StringPair.second)
            append(')')
        }.toString()
    }

    /**
     * Companion initialization runs initStrings before any instance exists, so the prefix and
     * separator are already assigned when toString reads them.
     */
    companion object {
        private var secondParamName: String = ""
        private var toStringPrefix: String = ""
        private var secondSeparator: String = ""
        private var firstParamName: String = ""

        init {
            initStrings()
        }

        /**
         * The four assignments are independent; passing true makes the nested call run them once
         * before this call runs them again.
         */
        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            secondParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
            secondSeparator = StringDecoder.decode("")
            firstParamName = StringDecoder.decode("")
        }
    }
}
