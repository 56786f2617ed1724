package app.util

/**
 * Utility to decode XOR obfuscated strings.
 * The object also serves as the result returned when a list item is added.
 */
object XorStringDecoder : ListItemResult(0) {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decode(encoded: String): String {
        if (keyTable == null) {
            // Build the key table
            val table = CharArray(32767)
            var state = 3
            for (i in table.indices) {
                state = (i xor state) + state + 62
                state %= 63
                table[i] = state.toChar()
            }
            keyTable = table
        }

        val result = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()

        for (i in encoded.indices) {
            // XOR the encoded char with the key, then add the current value
            val decoded = encodedChars[i].code xor keyTable!![i].code
            result[i] = (result[i].code + decoded).toChar()
        }

        return String(result)
    }
}
