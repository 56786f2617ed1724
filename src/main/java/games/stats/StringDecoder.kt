/*
 * XORs each character of a string with the key character at the same index.
 */
package games.stats

object StringDecoder {

    @JvmField
    var decodeKey: CharArray? = null

    fun decode(str: String): String {
        // Builds the 32767-entry key once, deriving each entry from the previous one and its
        // index.
        if (decodeKey == null) {
            var a: Char = 3.toChar()
            decodeKey = CharArray(32767) { i ->
                a = (((a.code xor i) + (a.code + 27)) % 63).toChar()
                a
            }
        }
        return str.toCharArray().mapIndexed { i, c ->
            (c.code xor decodeKey!![i].code).toChar()
        }.joinToString("")
    }
}
