package crashreporting

/**
 * Singleton-style accessor for the current [BacktraceReporter] instance.
 *
 * Provides lazily-created access to the active reporter implementation
 * used across the crash reporting adapter layer.
 *
 * Exposes a decoding utility for the encoded strings of this package.
 */
object ReporterProvider {

    /** Shared reporter instance. */
    @JvmField
    var reporter: BacktraceReporter? = null

    /**
     * Returns the active reporter, creating it if necessary.
     */
    @JvmStatic
    fun getReporter(): AccessRecorder {
        if (reporter == null) {
            synchronized(this) {
                if (reporter == null) {
                    reporter = BacktraceReporter()
                }
            }
        }

        return reporter!!
    }

    // -------------------------------------------------------------------------
    // String decoding
    // -------------------------------------------------------------------------

    /** Length of the key table. */
    private val KEY_TABLE_LENGTH = 32767

    /** Key domain offset. */
    private val KEY_OFFSET = 96

    /** Modulo divisor. */
    private val MOD_DIVISOR =
        133 - 70 // 63

    /** Cached decoded key table. */
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes an encoded string using [KEY_OFFSET].
     *
     * @param input encoded string
     * @return decoded string
     */
    @JvmStatic
    fun decryptString(input: String): String {

        if (keyTable == null) {
            keyTable = CharArray(KEY_TABLE_LENGTH)

            var value = 3

            for (index in keyTable!!.indices) {

                value =
                    (value +
                            (value xor index) +
                            KEY_OFFSET) %
                            MOD_DIVISOR

                keyTable!![index] =
                    value.toChar()
            }
        }

        val result =
            CharArray(input.length)

        val encoded =
            input.toCharArray()

        for (index in input.indices) {

            result[index] =
                (encoded[index].code xor
                        keyTable!![index].code)
                    .toChar()
        }

        return String(result)
    }
}
