package zenvadex

import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict

/**
 * The result of reading a slot.
 */
class BlobReadResult(
    @JvmField val container: BlobContainer,
    status: SyncStatus,
    @JvmField val conflict: Conflict? = null,
    errorDescription: String? = null
): ZenvaDexResult(status, errorDescription) {
    companion object {
        @JvmField
        var keystream: CharArray? = null

        /**
         * Decodes an obfuscated string by XOR with a generated keystream.
         *
         * @param message The encoded string.
         * @return The decoded string.
         */
        @JvmStatic
        fun xorKeystream(message: String): String {
            if (keystream == null) {
                keystream = CharArray(32767)
                var i = 3
                for (j in 0..32766) {
                    i = (i + (i xor j) + 91) % 63
                    keystream!![j] = i.toChar()
                }
            }
            val result = CharArray(message.length)
            val charMsg = message.toCharArray()
            for (k in message.indices) {
                result[k] = (result[k].toInt() + (charMsg[k].toInt() xor keystream!![k].toInt())).toChar()
            }
            return String(result)
        }
    }
}
