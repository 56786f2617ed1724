package com.netflix.mediaclient.util

import android.content.Context
import app.deviceid.NetworkInfoReader
import app.deviceid.NetworkKind

/** The back end the debug settings point the app at. */
object EnvironmentProvider {
    @JvmStatic
    fun getEnvironment(context: Context): NetworkKind = NetworkInfoReader.getNetworkKind(context)
}
