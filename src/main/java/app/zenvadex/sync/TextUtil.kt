package app.zenvadex.sync

/**
 * Simple text utility for decoding obfuscated strings.
 */
object TextUtil {
    @JvmField
    var table: CharArray? = null

    /**
     * Decodes a string by XOR-ing each character with a lazily generated key table.
     */
    @JvmStatic
    fun textOf(s: String): String {
        if (table == null) {
            table = CharArray(32767)
            var k = 3
            for (i in table!!.indices) {
                k = (k + (k xor i) + 106) % 63
                table!![i] = k.toChar()
            }
        }
        val result = CharArray(s.length)
        val raw = s.toCharArray()
        for (i in s.indices) {
            result[i] = (raw[i].code xor table!![i].code).toChar()
        }
        return String(result)
    }
}
