package app.trace

/** The hidden-string codec of app.trace (was NavigationSessionListener's companion; PerformanceTracer needs it without the tracker). */
object TraceStrings {
    fun decodeString(s: String): String = decode(s)
    @JvmField
    var keyTable: CharArray? = null

    // Decodes an obfuscated string literal against a generated key table.
    @JvmStatic
    fun decode(s: String): String {
        if (keyTable == null) {
            val table = CharArray(32767)
            keyTable = table
            var k = 3
            for (i in 0 until 32767) {
                k = (k + (k xor i) + 70) % 63
                table[i] = k.toChar()
            }
        }
        val table = keyTable!!
        val result = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in 0 until s.length) {
            result[i] = result[i] + (chars[i].code xor table[i].code)
        }
        return String(result)
    }
}
