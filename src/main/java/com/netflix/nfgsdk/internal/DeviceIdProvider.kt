package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.util.PrefsHelper
import java.util.UUID

/** The id of this install on the device, made once and kept in the app's preferences; the ESN is derived from it. */
class DeviceIdProvider private constructor(private val context: Context) {

    @Synchronized
    fun getDeviceId(): String =
        PrefsHelper.getString(context, PREF_KEY, null)
            ?: UUID.randomUUID().toString().also { PrefsHelper.putString(context, PREF_KEY, it) }

    companion object {
        private const val PREF_KEY = "device_install_id"

        @Volatile private var instance: DeviceIdProvider? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceIdProvider =
            instance ?: synchronized(this) { instance ?: DeviceIdProvider(context.applicationContext).also { instance = it } }
    }
}
