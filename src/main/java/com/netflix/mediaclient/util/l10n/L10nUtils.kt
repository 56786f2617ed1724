package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

object L10nUtils {
    /** The locale the context's resources are shown in (the player's chosen locale on a screen). */
    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
