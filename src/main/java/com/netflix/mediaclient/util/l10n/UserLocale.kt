package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

/**
 * A language the user plays in: language, optional region and the name shown for it.
 * Parsed from a language tag ("fr-CA", "fr_CA") or built from its parts.
 */
class UserLocale(language: String?, region: String?, val displayName: String?) {
    val language: String = language?.lowercase(Locale.ROOT) ?: ""
    val region: String? = region?.takeIf { it.isNotEmpty() }?.uppercase(Locale.ROOT)

    constructor(tag: String) : this(tag.split('-', '_').getOrNull(0), tag.split('-', '_').getOrNull(1), null)

    /** The tag as stored in the preferences. */
    @JvmField val localeString: String = if (this.region == null) this.language else "${this.language}-${this.region}"

    val locale: Locale get() = if (region == null) Locale(language) else Locale(language, region)

    fun getLanguageTag(): String = localeString

    /** Same language; a locale without a region fits every region of its language. */
    fun isCompatibleWith(other: UserLocale?): Boolean =
        other != null && language == other.language && (region == null || other.region == null || region == other.region)

    override fun equals(other: Any?): Boolean =
        other is UserLocale && language == other.language && region == other.region

    override fun hashCode(): Int = 31 * language.hashCode() + (region?.hashCode() ?: 0)

    override fun toString(): String = getLanguageTag()

    companion object {
        /** The first locale of the context's configuration. */
        @JvmStatic
        fun fromContext(context: Context): UserLocale =
            context.resources.configuration.locales[0].let { UserLocale(it.language, it.country, it.displayLanguage) }
    }
}
