/*
 * Restores stored strings by XOR with a key table of 0x7FFF chars that is built once and then
 * reused.
 */
package alrenex

object ZenvaDexContinuation {
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Strings are stored XOR-masked against a generated key table.
     */
    @JvmStatic
    fun decodeString(input: String): String {
        if (keyTable == null) {
            // Each entry is (previous + (previous xor index) + 0x42) % 63, so every key char lies
            // in 0..62. For example, at index 0 starting from 3: (3 + 3 + 66) % 63 = 9.
            keyTable = CharArray(0x7FFF).apply {
                var value = 3
                for (i in 0 until 0x7FFF) {
                    value = (value + (value xor i) + 0x42) % 63
                    this[i] = value.toChar()
                }
            }
        }

        val key = keyTable!!
        val result = CharArray(input.length)
        val inputChars = input.toCharArray()

        for (i in result.indices) {
            // result[i] is still zero here, so each output char is the input char XOR the key char
            // at the same index.
            result[i] = (result[i].code + (inputChars[i].code xor key[i].code)).toChar()
        }

        return String(result)
    }
}
