/*
 * Supplies the session id for analytics events and logs read and write responses as received
 * events through the shared Logger. Short helper methods forward to ZenvaDexEvents to log sent
 * requests. The full logRead and logWrite decode the String payload with the shared codec to
 * record both its text length and its decoded byte count. The companion holds decodeString, which
 * the string fields of this class and of ZenvaDexEvents use.
 */
package app.zenvadex

import app.auth.GameSessionController
import alrenex.ZenvaDexCodec
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.storage.blobs.ConflictResolution
import session.SessionInfoProviderImpl

class ZenvaDexLogger(val sessionProvider: GameSessionController?) : SessionInfoProviderImpl {
    companion object {
        lateinit var responseStatusParamName: String
        lateinit var readTypeParamName: String
        lateinit var typeParamName: String

        /**
         * Stays null until the first decodeString call builds it; after that it is reused for
         * every call.
         */
        @JvmField
        var decodeTable: CharArray? = null

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            responseStatusParamName = decodeString("")
            readTypeParamName = decodeString("")
            typeParamName = decodeString("")
        }

        /**
         * XOR-decodes [s] against a lazily built key table.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            // The running key is reduced modulo 63 at each step, so every one of the 32767 table
            // chars lies in 0..62.
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var key = 3
                for (i in 0 until 32767) {
                    key = (key + (key xor i) + 87) % 63
                    decodeTable!![i] = key.toChar()
                }
            }
            val table = decodeTable!!
            val chars = CharArray(s.length)
            val source = s.toCharArray()
            for (i in 0 until s.length) {
                // chars starts zeroed, so each output char is the input char XORed with the table
                // char at the same index. Running the result through again gives back the input.
                chars[i] = (chars[i].code + (source[i].code xor table[i].code)).toChar()
            }
            return String(chars)
        }
    }

    override fun getSessionId(): String? {
        // Returns null when no session controller was given.
        return if (sessionProvider == null) null else sessionProvider.getSessionId()
    }

    /** Logs a read request as sent. */
    fun logRead(type: ZenvaDexReadType, key: String? = null) = ZenvaDexEvents.logRead(this, type, key, null, null as ByteArray?)

    /** Logs a write request as sent. */
    fun logWrite(type: ZenvaDexWriteType, key: String?, clazz: String?) = ZenvaDexEvents.logWrite(this, type, key, clazz, null as ByteArray?)

    /** Logs a conflict resolution request as sent. */
    fun logResolution(resolution: ConflictResolution, key: String?) = ZenvaDexEvents.logWrite(this, resolution, key)

    /** The session id a request event carries. */
    fun requestContext(): String? = getSessionId()

    fun logRead(
        type: ZenvaDexReadType, key: String?, clazz: String?, responseStatus: String, payload: String? = null
    ) {
        // The payload is decoded only to measure it; the event records the text length, the
        // decoded byte count and the received status.
        val decoded: ByteArray? = ZenvaDexCodec.codec.decode(payload)
        Logger.INSTANCE.logEvent(
            ZenvaDexReadRequest(
                clazz,
                payload?.length?.toDouble(),
                responseStatus,
                decoded?.size?.toDouble(),
                ZenvaDexRequestStatus.received,
                type,
                key,
                getSessionId()
            )
        )
    }

    fun logWrite(
        type: ZenvaDexWriteType,
        key: String?,
        clazz: String?,
        responseStatus: String, payload: String? = null
    ) {
        // Measures a write response the same way as logRead, recording the text length and the
        // decoded byte count under the received status.
        val decoded: ByteArray? = ZenvaDexCodec.codec.decode(payload)
        Logger.INSTANCE.logEvent(
            ZenvaDexWriteRequest(
                clazz,
                payload?.length?.toDouble(),
                responseStatus,
                decoded?.size?.toDouble(),
                ZenvaDexRequestStatus.received,
                type,
                key,
                getSessionId()
            )
        )
    }
}
