package app.accountstatus

/** Decodes the obfuscated strings used by this package. */
internal object StringLookup {

    /** XOR key table, generated on first use. */
    private var keyTable: CharArray? = null

    fun lookup(encoded: String): String {
        if (keyTable == null) {
            keyTable = CharArray(32767)
            var n = 3
            for (i in 0 until 32767) {
                n = (n + (n xor i) + 58) % 63
                keyTable!![i] = n.toChar()
            }
        }
        val result = CharArray(encoded.length)
        val chars = encoded.toCharArray()
        for (i in chars.indices) {
            result[i] = (chars[i].code xor keyTable!![i].code).toChar()
        }
        return String(result)
    }
}
