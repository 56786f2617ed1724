package app.serverelement

/**
 * XOR string decoder used by the server element renderers. The key table is
 * built on the first call to [decode].
 */
internal object UiEventLambda {

    fun decode(encoded: String): String {
        if (decodeTable == null) {
            decodeTable = CharArray(32_767).also { t ->
                var state = 3
                for (i in 0 until 32_767) {
                    state = (state + (state xor i) + 18) % 63
                    t[i] = state.toChar()
                }
            }
        }
        val table = decodeTable!!
        val chars = CharArray(encoded.length)
        val input = encoded.toCharArray()
        for (i in encoded.indices) {
            chars[i] = (input[i].code xor table[i].code).toChar()
        }
        return String(chars)
    }

    var decodeTable: CharArray? = null
}
