package alrenex

import java.util.Base64
import java.util.UUID

/**
 * Turns slot blobs into the Base64 text that is stored and sent, and back, and names new requests.
 */
class ZenvaDexCodec {
    fun encode(blob: ByteArray?): String? = blob?.let { Base64.getEncoder().encodeToString(it) }

    fun decode(text: String?): ByteArray? = text?.let { Base64.getDecoder().decode(it) }

    fun newRequestId(): String = UUID.randomUUID().toString()

    companion object {
        @JvmField val codec = ZenvaDexCodec()

        /** The cloud save helpers. */
        @JvmField val utils = AchievementRepository2
    }
}

/** The codec under the name the blob store uses. */
object ZenvaDexCodecs {
    @JvmField val instance = ZenvaDexCodec.codec
}
