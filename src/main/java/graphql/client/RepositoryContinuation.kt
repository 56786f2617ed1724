/*
 * Turns an encoded string into text by XORing each char with a key table that is built once and
 * kept in table.
 */
package graphql.client

internal object RepositoryContinuation {
    var table: CharArray? = null

    fun decodeChars(encoded: String): String {
        val chars = table ?: CharArray(32_767)

        // The key table is built once, on first use.
        if (table == null) {
            table = chars
            var state = 3
            for (i in 0 until 0x7FFF) {
                // State starts at 3 and is reduced mod 63, so every key char lies in 0..62.
                state = (state + (state xor i) + 110) % 63
                chars[i] = state.toChar()
            }
        }

        val output = CharArray(encoded.length)
        val input = encoded.toCharArray()

        var i = 0
        while (i < encoded.length) {
            // Output starts as zero chars, so each result is input xor key at the same index.
            // Inputs longer than 32,767 chars would index past the table.
            output[i] = (output[i].code + (input[i].code xor chars[i].code)).toChar()
            i++
        }

        return String(output)
    }
}
