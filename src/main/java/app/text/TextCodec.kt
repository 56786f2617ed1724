package app.text

import android.util.Base64

/** Turns bytes into Base64 text (no line breaks) and back. */
object TextCodec {
    @JvmStatic fun toBytes(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    @JvmStatic fun toText(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** The bytes as text for a log; null shows as "null". */
    @JvmStatic fun toDisplay(bytes: ByteArray?): String = bytes?.let { toText(it) } ?: "null"
}
