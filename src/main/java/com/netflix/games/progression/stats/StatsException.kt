/*
 * Carries a numeric code and an optional ApolloException as its cause. The companion also holds
 * the string decoder that every stats class here calls from its initStrings, using one shared key
 * table.
 */
package com.netflix.games.progression.stats

import com.apollographql.apollo.exception.ApolloException

/**
 * An exception for stats operations
 *
 * @param apolloException The underlying ApolloException.
 */
class StatsException(
    val code: Int,
    apolloException: ApolloException?,
) : Exception(
        defaultMessage,
        apolloException,
    ) {
    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        private lateinit var messageNullMessage: String

        init {
            initStrings(false)
        }

        private lateinit var defaultMessage: String

        /**
         * Decodes a string obfuscated with a generated XOR key table.
         */
        @JvmStatic
        fun decodeString(encoded: String): String {
            var table = decodeTable
            // The table is built on the first call only and is kept in decodeTable for later
            // calls.
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var seed = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous seed and the index. The modulus keeps it
                    // between 0 and 62.
                    seed = (seed + (seed xor index) + 12) % 63
                    table[index] = seed.toChar()
                }
            }
            val decoded = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (index in 0 until encoded.length) {
                // XORs each char with the table entry at the same position. The output array
                // starts zeroed, so the addition sets the value.
                decoded[index] = decoded[index] + (chars[index].code xor table[index].code)
            }
            return String(decoded)
        }

        @JvmStatic
        fun initStrings(firstTime: Boolean) {
            // When firstTime is true, the nested call assigns both strings, and the lines below
            // then assign them again.
            if (firstTime) {
                initStrings(false)
            }

            defaultMessage = decodeString("")
            messageNullMessage = decodeString("")
        }
    }
}
