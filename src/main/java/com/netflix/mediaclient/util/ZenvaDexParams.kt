package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The web page's address with the parameters the game menu sends along; a null value is left out. */
fun String.applyZenvaDexParams(
    nfToken: String? = null,
    esn: String? = null,
    inApp: Boolean = false,
    platformSource: String? = null,
    gamePlaySessionId: String? = null,
): String {
    val builder = Uri.parse(this).buildUpon()
    platformSource?.let { builder.appendQueryParameter("netflixsource", it) }
    builder.appendQueryParameter("inapp", inApp.toString())
    nfToken?.let { builder.appendQueryParameter("nftoken", it) }
    gamePlaySessionId?.let { builder.appendQueryParameter("gameplaySessionId", it) }
    esn?.let { builder.appendQueryParameter("esn", it) }
    return builder.build().toString()
}

/** The platform the SDK runs on, as a URL parameter carries it. */
fun PlatformClientContext.encodedPlatformSource(): String = Uri.encode(NetflixPlatformProvider.getGameSdkType().name)

/** The device's ESN, once the device agent has its DRM session; null before. */
fun AppInfo.getEsn(context: Context): String? =
    NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(DeviceAuthAgent::class.java)?.getDrmSession()?.getEsnString()
