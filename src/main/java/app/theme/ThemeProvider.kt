/*
 * Supplies the theme as a function object that always returns Dark. It also hosts the decodeString
 * helper used by the other theme objects, whose key table is built once and kept in xorKey.
 */
package app.theme

import com.netflix.hawkins.consumer.tokens.Theme

object ThemeProvider : () -> Theme {
    override fun invoke(): Theme = Theme.Dark

    // XOR-decodes an obfuscated string literal with a lazily generated key
    fun decodeString(data: String): String {
        val key = xorKey ?: CharArray(32767).also { k ->
            var el = 3
            for (i in k.indices) {
                // The first entry is (3+3+23)%63=29, and every value stays within 0..62, so inputs
                // must be at most 32767 characters.
                el = (el + (el xor i) + 23) % 63
                k[i] = el.toChar()
            }
            xorKey = k
        }
        return String(CharArray(data.length).also { decoded ->
            for (i in data.indices) {
                decoded[i] = (data[i].code xor key[i].code).toChar()
            }
        })
    }

    private var xorKey: CharArray? = null
}
