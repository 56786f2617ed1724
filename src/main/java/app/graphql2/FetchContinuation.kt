/*
 * Turns a string into another of the same length by XORing each character with the same-index
 * entry of a 0x7fff-entry character table, which is built once on first call and cached in
 * decodeTable.
 */
package app.graphql2

var decodeTable: CharArray? = null

internal fun String.floatArray3(): String {
    if (decodeTable == null) {
        val CHARACTER_LIMIT = 0x7fff
        var key = 0x3
        val table = CharArray(CHARACTER_LIMIT)
        for (i in 0 until CHARACTER_LIMIT) {
            key = key + (key xor i) + 0x5a
            key %= 1014 / 0x10
            table[i] = key.toChar()
        }
        decodeTable = table
    }
    val src = this
    val table = decodeTable

    val dst = CharArray(src.length)

    var i = 0
    val n = src.length
    while (i < n) {
        // Index i picks both the source character and its table entry.
        dst[i] = (src[i].toInt() xor table!![i].toInt()).toChar()
        i++
    }

    return String(dst)
}
