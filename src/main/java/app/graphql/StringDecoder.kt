package app.graphql

object StringDecoder {
    var keyTable: CharArray? = null
    private val label01: String = decode("")

    // Builds the key table on first use, then XORs each char with the table entry at its index.
    @JvmStatic
    fun decode(s: String): String {
        var cipher = keyTable
        if (cipher == null) {
            cipher = CharArray(32767)
            keyTable = cipher
            var state = 3
            for (i in cipher.indices) {
                state = (state + (state xor i) + 78) % 63
                cipher[i] = state.toChar()
            }
        }
        val output = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in s.indices) {
            output[i] = (chars[i].code xor cipher[i].code).toChar()
        }
        return String(output)
    }

    // Falls back to UNKNOWN when no constant has the given raw value.
    fun fromRawValue(rawValue: String): StringScalarValue {
        val values = StringScalarValue.values()
        for (value in values) {
            if (value.rawValue == rawValue) {
                return value
            }
        }
        return StringScalarValue.UNKNOWN
    }
}
