/*
 * Sends debug events through the client Logger. One event carries device, build, app version and
 * status details, and the other carries a free-text message. The JSON keys and fixed values are
 * decoded into companion strings when the companion first loads. The device id blob, user id and
 * session id are added only when they are set. Both senders flush after logging and discard any
 * exception.
 */
package app.agent

import android.content.Context
import android.os.Build
import app.agent.AgentRegistry.Companion.decodeString
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

abstract class DebugReporter {

    companion object {

        /**
         * These are assigned by initStrings, which the companion init runs, so they are set before
         * either logging method reads them.
         */
        lateinit var contextLabel: String
        lateinit var debugCategory: String
        lateinit var debugEventName: String
        lateinit var deviceIdKey: String
        lateinit var packageName: String
        lateinit var deviceType: String
        lateinit var deviceIdentifier: String
        lateinit var userIdKey: String
        lateinit var eventCategory: String
        lateinit var fingerprintKey: String
        lateinit var sdkVersionKey: String
        lateinit var statusKey: String
        lateinit var statusLabel: String
        lateinit var messageKey: String
        lateinit var sessionIdKey: String
        lateinit var eventType: String
        lateinit var eventValue: String

        @JvmField
        var deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
        @JvmField
        var userId: String? = null
        @JvmField
        var sessionId: String? = null

        init { initStrings(false) }

        @JvmStatic
        fun initStrings(state: Boolean) {
            // With true, it runs the false pass first and then assigns every string again, so both
            // arguments leave the same values.
            if (state)
                initStrings(false)
            statusKey = decodeString("")
            packageName = decodeString("")
            sessionIdKey = decodeString("")
            messageKey = decodeString("")
            contextLabel = decodeString("")
            deviceIdKey = decodeString("")
            userIdKey = decodeString("")
            eventType = decodeString("")
            eventCategory = decodeString("")
            debugCategory = decodeString("")
            fingerprintKey = decodeString("")
            statusLabel = decodeString("")
            deviceIdentifier = decodeString("")
            sdkVersionKey = decodeString("")
            eventValue = decodeString("")
            deviceType = decodeString("")
            debugEventName = decodeString("")
        }

        @JvmStatic
        fun logDeviceStatus(ctx: Context, status: Status) {
            // Any exception thrown while building, logging or flushing drops the event silently,
            // and the caller gets no sign of failure.
            try {
                val logEvent = JSONObject()
                // Each put uses a key decoded in initStrings; if two keys are equal, JSONObject
                // keeps only the later value.
                logEvent.put(eventCategory, debugCategory)
                deviceIdBlob?.let {
                    logEvent.put(deviceIdKey, JsonUtils.gson.toJson(it))
                }
                logEvent.put(eventType, eventValue)
                userId?.let { logEvent.put(userIdKey, it) }
                logEvent.put(packageName, ctx.packageName)
                logEvent.put(fingerprintKey, Build.FINGERPRINT)
                logEvent.put(sdkVersionKey, Build.VERSION.SDK_INT)
                // The version code and name are read for the given context; if that lookup fails,
                // the whole event is dropped.
                logEvent.put(deviceType, AppInfo.getVersionCode(ctx))
                logEvent.put(deviceIdentifier, AppInfo.getVersionName(ctx))
                logEvent.put(statusKey, status.statusCode.value)
                sessionId?.let { logEvent.put(sessionIdKey, it) }
                Logger.logEvent(DebugEvent(logEvent))
                Logger.flush()
            } catch (exc: Exception) { }
        }

        @JvmStatic
        fun logDebugMessage(msg: String) {
            try {
                val json = JSONObject()
                // debugEventName is the category value here, while logDeviceStatus uses
                // debugCategory.
                json.put(eventCategory, debugEventName)
                json.put(messageKey, msg)
                Logger.logEvent(DebugEvent(json))
                Logger.flush()
            } catch (exc: Exception) {}
        }

        @JvmStatic
        fun setUserId(id: String?) { userId = id }
    }
}
