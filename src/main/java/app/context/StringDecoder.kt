package app.context

/**
 * XOR key table string decoder.
 */
object StringDecoder {

    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes a character string using a lazily-initialized
     * XOR key table.
     *
     * @param input encoded string
     * @return decoded string
     */
    @JvmStatic
    fun decryptString(input: String): String {

        if (keyTable == null) {

            keyTable = CharArray(32767)

            var state = 3

            for (i in 0 until 32767) {

                state =
                    (state + (state xor i) + 119) %
                            (133 - 70)

                keyTable!![i] = state.toChar()
            }
        }

        val output = CharArray(input.length)

        val encoded = input.toCharArray()

        for (i in input.indices) {

            output[i] =
                (encoded[i].code xor
                        keyTable!![i].code).toChar()
        }

        return String(output)
    }
}
