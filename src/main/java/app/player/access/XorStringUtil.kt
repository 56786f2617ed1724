/*
 * Rebuilds a string by XORing each character with the entry at the same index of a key table. The
 * table is built on the first call from a running state reduced modulo 63 and is reused
 * afterwards. Input length must not exceed the table's 32767 entries, or the lookup throws.
 */
package app.player.access

/**
 * Utility to decode XOR obfuscated strings.
 */
object XorStringUtil {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decode(encoded: String): String {
        if (keyTable == null) {
            val table = CharArray(32767)
            var state = 3
            for (i in table.indices) {
                state = (i xor state) + state + 87
                state %= 63
                table[i] = state.toChar()
            }
            keyTable = table
        }

        val result = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()

        for (i in encoded.indices) {
            val decoded = encodedChars[i].code xor keyTable!![i].code
            result[i] = (result[i].code + decoded).toChar()
        }

        return String(result)
    }
}
