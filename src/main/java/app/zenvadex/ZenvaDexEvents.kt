/*
 * Builds read and write request analytics events and sends them through the shared Logger, each
 * tagged with the tracker's session id. Overloads that take a response status and a String payload
 * delegate to ZenvaDexLogger, which logs a received event. Overloads that take a ByteArray payload
 * log a sent event directly, using the sent status text. The conflict-resolution overloads map
 * KEEP_REMOTE to resolveSlotRemote and any other resolution to resolveSlotLocal before delegating.
 * Every overload casts the tracker to ZenvaDexLogger, so any other AnalyticsTracker throws
 * ClassCastException.
 */
package app.zenvadex

import alrenex.ZenvaDexCodec
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexRequestStatus
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.storage.blobs.ConflictResolution

abstract class ZenvaDexEvents {
    /**
     * The message and name texts are assigned through ZenvaDexLogger.decodeString when the
     * companion loads; initStrings(true) assigns them again.
     */
    companion object {
        lateinit var msgReadUnsupported: String
        lateinit var msgWriteUnsupported: String
        lateinit var msgResolveUnsupported: String
        lateinit var msgReadOverloadUnsupported: String
        lateinit var msgWriteTypeUnsupported: String
        lateinit var msgResolveOverloadUnsupported: String
        lateinit var msgResponseStatusParamName: String
        lateinit var msgReadTypeParamName: String
        lateinit var msgTypeParamName: String
        lateinit var msgResolutionParamName: String
        lateinit var eventStatusSent: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            msgWriteTypeUnsupported = ZenvaDexLogger.decodeString("")
            msgResolutionParamName = ZenvaDexLogger.decodeString("")
            msgReadOverloadUnsupported = ZenvaDexLogger.decodeString("")
            msgWriteUnsupported = ZenvaDexLogger.decodeString("")
            msgResolveUnsupported = ZenvaDexLogger.decodeString("")
            msgResponseStatusParamName = ZenvaDexLogger.decodeString("")
            eventStatusSent = ZenvaDexLogger.decodeString("")
            msgTypeParamName = ZenvaDexLogger.decodeString("")
            msgReadUnsupported = ZenvaDexLogger.decodeString("")
            msgResolveOverloadUnsupported = ZenvaDexLogger.decodeString("")
            msgReadTypeParamName = ZenvaDexLogger.decodeString("")
        }

        @JvmStatic
        fun logRead(
            tracker: AnalyticsTracker,
            type: ZenvaDexReadType,
            key: String? = null,
            clazz: String? = null,
            responseStatus: String,
            payload: String? = null
        ) {
            (tracker as ZenvaDexLogger).logRead(type, key, clazz, responseStatus, payload)
        }

        @JvmStatic
        fun logRead(
            tracker: AnalyticsTracker,
            type: ZenvaDexReadType,
            key: String? = null,
            clazz: String? = null,
            payload: ByteArray? = null
        ) {
            // The cast only checks the tracker type, so a tracker that is not a ZenvaDexLogger
            // throws here before anything is logged.
            tracker as ZenvaDexLogger
            // The payload is encoded only to measure it; the event carries the encoded length and
            // the raw byte count, never the payload. A null payload leaves the raw size null, and
            // the encoded size is null whenever the codec returns null.
            val encoded: String? = ZenvaDexCodec.codec.encode(payload)
            Logger.INSTANCE.logEvent(
                ZenvaDexReadRequest(
                    clazz,
                    encoded?.length?.toDouble(),
                    eventStatusSent,
                    payload?.size?.toDouble(),
                    ZenvaDexRequestStatus.sent,
                    type,
                    key,
                    tracker.getSessionId()
                )
            )
            return
        }

        @JvmStatic
        fun logWrite(
            tracker: AnalyticsTracker,
            type: ZenvaDexWriteType,
            key: String? = null,
            clazz: String?,
            responseStatus: String,
            payload: String? = null
        ) {
            (tracker as ZenvaDexLogger).logWrite(type, key, clazz, responseStatus, payload)
        }

        @JvmStatic
        fun logWrite(
            tracker: AnalyticsTracker,
            type: ZenvaDexWriteType,
            key: String? = null,
            clazz: String?,
            payload: ByteArray? = null
        ) {
            tracker as ZenvaDexLogger
            // Follows the read path: the status is sent, with the encoded length and the raw size.
            // For example, a 10-byte payload is logged with a raw size of 10.0.
            val encoded: String? = ZenvaDexCodec.codec.encode(payload)
            Logger.INSTANCE.logEvent(
                ZenvaDexWriteRequest(
                    clazz,
                    encoded?.length?.toDouble(),
                    eventStatusSent,
                    payload?.size?.toDouble(),
                    ZenvaDexRequestStatus.sent,
                    type,
                    key,
                    tracker.getSessionId()
                )
            )
        }

        @JvmStatic
        fun logWrite(
            tracker: AnalyticsTracker,
            resolution: ConflictResolution,
            key: String? = null,
            clazz: String? = null
        ) {
            val tracker2: ZenvaDexLogger = tracker as ZenvaDexLogger
            // KEEP_REMOTE is compared by identity; every other ConflictResolution value is logged
            // as resolveSlotLocal.
            val type2: ZenvaDexWriteType = ZenvaDexWriteType.resolveSlotLocal
            val type: ZenvaDexWriteType =
                if (resolution === ConflictResolution.KEEP_REMOTE) ZenvaDexWriteType.resolveSlotRemote else type2
            // With four arguments this resolves to the ByteArray overload with no payload, so a
            // resolution is logged as a sent event with a null raw size.
            logWrite(tracker2, type, key, clazz)
        }

        @JvmStatic
        fun logWrite(
            tracker: AnalyticsTracker,
            resolution: ConflictResolution, key: String? = null,
            clazz: String? = null,
            responseStatus: String,
            payload: String? = null
        ) {
            val tracker2: ZenvaDexLogger = tracker as ZenvaDexLogger
            val type2: ZenvaDexWriteType = ZenvaDexWriteType.resolveSlotLocal
            val type: ZenvaDexWriteType =
                if (resolution === ConflictResolution.KEEP_REMOTE) ZenvaDexWriteType.resolveSlotRemote else type2
            // Uses the same resolution mapping, but logs a received event with the given response
            // status and payload.
            tracker2.logWrite(type, key, clazz, responseStatus, payload)
        }
    }
}
