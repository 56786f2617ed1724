/*
 * Builds debug events as JSON objects and sends each through Logger, flushing right after logging.
 * The device-id store, devmod value and user state are kept in fields set by separate setters and
 * read only when the init event is built, so those setters must run before diff(context, status)
 * for their values to appear in it. Each builder swallows any exception, so a failure drops the
 * event without reaching the caller.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

// Debug events for SDK init and logout, sent through the logger.

object isValid {
    /**
     * When one of these fields is null, its key is left out of the init event rather than written
     * with a null value.
     */
    private var userState: String? = null
    private var devMod: String? = null
    private var deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob? = null

    @JvmStatic
    fun CompositeMetrics(devMod: String?) {
        isValid.devMod = devMod
    }

    @JvmStatic
    fun diff(context: Context, status: Status) {
        try {
            val eventData = JSONObject()
            eventData.put("type", equals.SdkInit.set())
            deviceIdStore?.let {
                eventData.put("deviceIdStore", SystemMetricsCollector.CompositeMetrics().toJson(it))
            }
            eventData.put("ngpUserVer", "1.9.1+22.58313aa1")
            devMod?.let {
                eventData.put("devmod", it)
            }
            eventData.put("packageName", context.packageName)
            eventData.put("fingerPrint", Build.FINGERPRINT)
            eventData.put("android_api_level", Build.VERSION.SDK_INT)

            eventData.put("firstInstallTime", app.config.NowProvider(context)())
            eventData.put("upgradeTime", app.config.TimestampProvider(context)())
            eventData.put("statusCode", status.set().diff())

            userState?.let {
                eventData.put("userState", it)
            }

            Logger.logEvent(DebugEvent(eventData))
            Logger.flush()
        } catch (e: Exception) {
            // Fail silently
        }
    }

    @JvmStatic
    fun diff(deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        isValid.deviceIdStore = deviceIdStore
    }

    @JvmStatic
    fun diff(userState: String?) {
        isValid.userState = userState
    }

    /**
     * The logout event carries only the type and the given reason and reads none of the stored
     * fields.
     */
    @JvmStatic
    fun putMetric(reason: String) {
        try {
            val eventData = JSONObject()
            eventData.put("type", equals.Logout.set())
            eventData.put("reason", reason)

            Logger.logEvent(DebugEvent(eventData))
            Logger.flush()
        } catch (e: Exception) {
            // Fail silently
        }
    }
}
