/*
 * Implements ImageRepository with a loadImage that always throws, and carries the static decoder
 * that the other image files call for their string constants.
 */
package app.image

import androidx.compose.ui.graphics.ImageBitmap
import com.netflix.imageloader.ImageRepository

class StringCipher : ImageRepository {
    companion object {
        @JvmField
        var charTable: CharArray? = null
        private lateinit var notImplementedMessage: String

        @JvmStatic
        fun initMessage(rerun: Boolean) {
            if (rerun) {
                initMessage(false)
            }
            StringCipher.notImplementedMessage = StringCipher.decode("")
        }
        init {
            initMessage(false)
        }

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun decode(str: String): String {
            var table = charTable
            if (table == null) {
                // Inputs may be at most 32767 characters long, the size of this table.
                table = CharArray(Short.MAX_VALUE.toInt())
                charTable = table
                var charCode = 3
                for (j in 0 until Short.MAX_VALUE.toInt()) {
                    // Each entry depends on the previous one and its index, and the modulo keeps
                    // every value in 0..62.
                    charCode = (charCode + (charCode xor j) + 40) % 63
                    table[j] = charCode.toChar()
                }
            }
            val result = CharArray(str.length)
            val chars = str.toCharArray()
            for (i in str.indices) {
                // result[i] is still zero here, so each output character is the key entry XOR the
                // input character.
                result[i] = table[i].toInt().xor(chars[i].toInt()).plus(result[i].toInt()).toChar()
            }
            return String(result)
        }
    }
    override suspend fun loadImage(url: String?): ImageBitmap {
        throw NotImplementedError(notImplementedMessage)
    }
}
