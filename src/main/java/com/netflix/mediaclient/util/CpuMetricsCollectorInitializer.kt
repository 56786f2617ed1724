/*
 * Builds web page URLs for the current environment and sets up WebView behaviour. getBaseUrl picks
 * one of three hosts, buildUrl appends the common query parameters, and getSocialUrl adds its own
 * parameters to that result. The remaining methods turn on WebView debugging for debuggable builds
 * and restrict a WebSettings instance.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import app.deviceid.NetworkKind as Environment
import app.telemetry.CrashReporter as ErrorLogger
import java.io.UnsupportedEncodingException

object CpuMetricsCollectorInitializer {

    private fun getBaseUrl(context: Context): String {
        // TEST and STAGING each get their own host; any other environment falls through to the
        // default host.
        return when (EnvironmentProvider.getEnvironment(context)) {
            Environment.TEST -> "https://develop.test.web.streamhost.example"
            Environment.STAGING -> "https://develop.staging.web.streamhost.example"
            else -> "https://www.streamhost.example"
        }
    }

    private fun buildUrl(
        baseUrl: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        netflixSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null,
        userAgent: String? = null,
        gameplaySessionId: String? = null
    ): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        try {
            // Parameters are appended in a fixed order, and a null token, session, esn, game id or
            // version is left out entirely rather than sent empty.
            if (netflixSource) {
                builder.appendQueryParameter("netflixsource", "android")
            }
            builder.appendQueryParameter("inapp", inApp.toString())
            nfToken?.let { builder.appendQueryParameter("nftoken", it) }
            gameplaySessionId?.let { builder.appendQueryParameter("gameplaySessionId", it) }
            esn?.let { builder.appendQueryParameter("esn", it) }
            gameId?.let { builder.appendQueryParameter("gameid", it) }
            appVersion?.let { builder.appendQueryParameter("appversion", it) }
            // The version string is added to every URL this method builds.
            builder.appendQueryParameter("sdkversion", "1.9.1+22.58313aa1")
        } catch (e: UnsupportedEncodingException) {
            ErrorLogger.reportException(Throwable("should not happen", e))
        }
        return builder.build().toString()
    }

    /**
     * The social page at [baseUrl], signed in with [nfToken]. The entry point and the debug flag
     * are sent only when given.
     */
    fun getSocialUrl(
        baseUrl: String,
        nfToken: String?,
        showDebugInfo: Boolean,
        entryPoint: String?,
        gamePlaySessionId: String?
    ): String {
        // Reuses buildUrl with inApp set, then parses its output again so that entryPoint and the
        // debug flag follow the common parameters; with a null entryPoint and showDebugInfo false,
        // nothing more is added.
        val builder = Uri.parse(buildUrl(baseUrl, nfToken, inApp = true, gameplaySessionId = gamePlaySessionId))
            .buildUpon()
        entryPoint?.let { builder.appendQueryParameter("entryPoint", it) }
        if (showDebugInfo) builder.appendQueryParameter("showDebugInfo", "true")
        return builder.build().toString()
    }

    @JvmStatic
    fun enableDebuggingIfDebuggable(context: Context) {
        // FLAG_DEBUGGABLE is set only in debuggable builds, so debugging is enabled only there,
        // and the setting applies process-wide to every WebView.
        val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    @JvmStatic
    fun configureWebSettings(settings: WebSettings) {
        // JavaScript stays on, while zoom, file and content access, cross-origin file-URL access
        // and extra windows are all turned off.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false

        // SAVE_FORM_DATA is deprecated
        @Suppress("DEPRECATION")
        settings.saveFormData = false

        @Suppress("DEPRECATION")
        settings.savePassword = false
    }

    fun getYourAccountLiteUrl(context: Context): String {
        return "${getBaseUrl(context)}/youraccountlite"
    }

    fun getRootUrl(context: Context): String {
        return "${getBaseUrl(context)}/"
    }
}
