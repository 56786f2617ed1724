/*
 * Bundles an enabled flag with two function values: a transform that takes an original state, and
 * a combiner that takes a flag state and an original state. Equality, hashing and copy come from
 * these three properties, as with any data class. The companion fills its string fields once, when
 * the class initializes, by passing each literal through decodeString. toString then joins those
 * strings with the property values.
 */
package com.netflix.depp.api

data class FlagCallbackPair(
    val enabled: Boolean,
    val transform: (originalState: Any?) -> Any?,
    val combiner: (flagState: Any?, originalState: Any?) -> Any?
) {
    override fun toString(): String {
        // The output runs prefix, enabled, transformSeparator, transform, combinerSeparator,
        // combiner, then a closing parenthesis; the companion's init has already run by the time
        // an instance exists.
        return "$toStringPrefix$enabled$transformSeparator$transform$combinerSeparator$combiner)"
    }

    companion object {
        /**
         * Stays null until the first decodeString call, then holds one table that every later call
         * in this companion reuses.
         */
        var decodeTable: CharArray? = null
        var toStringPrefix: String = ""
        var transformSeparator: String = ""
        var combinerSeparator: String = ""
        var transformMessage: String = ""
        var combinerMessage: String = ""

        init {
            initStrings(false)
        }

        /**
         * With reset true, a full pass with false runs first and then the same assignments repeat,
         * so each field ends up reassigned from decodeString either way.
         */
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            transformSeparator = decodeString("")
            combinerMessage = decodeString("")
            transformMessage = decodeString("")
            toStringPrefix = decodeString("")
            combinerSeparator = decodeString("")
        }

        // XOR-decodes the string against a key table that is generated on first use.
        fun decodeString(str: String): String {
            // The table is built lazily with 32767 entries; each entry depends on the one before
            // through k, and mod 63 keeps every entry in 0..62.
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var k = 3
                for (m in decodeTable!!.indices) {
                    decodeTable!![m] = (k + (k xor m) + 84).mod(63).also { k = it }.toChar()
                }
            }
            // Character i of the input is XORed with table entry i, so the output is as long as
            // the input; inputs longer than 32767 characters would index past the table.
            return String(CharArray(str.length) { (str[it].code xor decodeTable!![it].code).toChar() })
        }
    }
}
