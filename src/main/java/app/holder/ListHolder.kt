/*
 * Wraps a list of items in a data class whose toString prints a prefix, the list and a closing
 * parenthesis. The companion also holds decrypt. decrypt XORs each char of its input with a key
 * table, which is built on first use and cached in decodeKeys. toStringPrefix and nullParamMessage
 * are produced by decrypt when the companion loads.
 */
package app.holder

data class ListSynthetic(val items: List<Any?>) {
    override fun toString(): String {
        val builder = StringBuilder(toStringPrefix)
        // For items [1, null] the result is toStringPrefix followed by "[1, null])".
        return builder.append(items).append(')').toString()
    }

    companion object {
        // Key table shared by all decrypt calls, built on first use
        @JvmField
        var decodeKeys: CharArray? = null

        init {
            initStrings(false)
        }

        internal lateinit var toStringPrefix: String
        internal lateinit var nullParamMessage: String

        @JvmStatic
        fun initStrings(isFirstCallSinceStartup: Boolean) {
            if (isFirstCallSinceStartup) {
                initStrings(false)
            }
            toStringPrefix = decrypt("")
            nullParamMessage = decrypt("")
        }

        // Decodes a string by XOR-ing each char with the generated key table
        @JvmStatic
        fun decrypt(input: String): String {
            if (decodeKeys == null) {
                // The table has Short.MAX_VALUE (32767) entries; an input longer than that would
                // index past the end and throw.
                val keys = CharArray(Short.MAX_VALUE.toInt())
                var key = 3
                for (i in 0..<keys.size) {
                    // Each key depends on the previous key and the index. The sum is never
                    // negative, so the % 63 keeps every entry in 0..62.
                    key = (key + (key xor i) + 95) % 63
                    keys[i] = key.toChar()
                }
                decodeKeys = keys
            }
            // The output has the same length as the input, and XOR with the same key twice gives
            // back the original char, so the same call both encodes and decodes.
            return buildString {
                input.toCharArray().forEachIndexed { index, char ->
                    append((char.code xor decodeKeys!![index].code).toChar())
                }
            }
        }
    }
}
