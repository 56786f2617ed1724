package com.netflix.mediaclient.util

import android.content.Context

/** Headers every request of the app carries. */
object HeaderUtils {
    /** Adds the language of the device's configuration (Accept-Language). */
    @JvmStatic
    fun addHeaders(context: Context?, headers: MutableMap<String, String>) {
        val locales = context?.resources?.configuration?.locales ?: return
        if (!locales.isEmpty) {
            headers["Accept-Language"] = locales.toLanguageTags()
        }
    }
}
