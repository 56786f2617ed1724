package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.l10n.UserLocale

/**
 * The user's language as the screens ask for it; the locale logic is [AchievementSource]'s.
 */
class LanguageManager private constructor(val source: AchievementSource) {

    /** The locale the screens apply: the one set, else the stored one, else the device's. */
    val userLocale: UserLocale get() = source.resolveLocale()

    fun getSelectedLanguage(): UserLocale = userLocale

    fun setLanguage(languages: String?) = source.setLocale(languages)

    fun store(languages: Set<String>) = source.installLanguages(languages)

    companion object {
        @Volatile private var instance: LanguageManager? = null

        @JvmStatic
        fun getInstance(context: Context): LanguageManager =
            instance ?: synchronized(this) {
                instance ?: LanguageManager(AchievementSource(context.applicationContext ?: context)).also { instance = it }
            }

        @JvmStatic
        fun getLanguageUtil(context: Context): LanguageManager = getInstance(context)
    }
}
