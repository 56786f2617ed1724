package com.netflix.mediaclient.util.l10n;

import android.content.Context;

import java.util.Locale;
import java.util.Objects;

/**
 * A language the app can show: its language and country, its display name, and the locale string
 * ("en-US") the language manager stores.
 */
public final class UserLocale {
    public final String language;
    public final String country;
    public final String name;
    public final String localeString;

    public UserLocale(final String language, final String country, final String name) {
        this.language = language;
        this.country = country == null || country.isEmpty() ? null : country;
        this.name = name;
        this.localeString = this.country == null ? language : language + "-" + this.country;
    }

    /** Parses a stored locale string such as "en-US" or "en_US". */
    public UserLocale(final String raw) {
        this(Locale.forLanguageTag(raw.replace('_', '-')).getLanguage(),
                Locale.forLanguageTag(raw.replace('_', '-')).getCountry(), null);
    }

    public static UserLocale fromContext(final Context context) {
        final Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new UserLocale(locale.getLanguage(), locale.getCountry(), locale.getDisplayLanguage());
    }

    public String getLanguageTag() {
        return localeString;
    }

    /** Same language; a locale without a country goes with any country of its language. */
    public boolean isCompatibleWith(final UserLocale other) {
        return other != null && Objects.equals(language, other.language)
                && (country == null || other.country == null || country.equals(other.country));
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof UserLocale && Objects.equals(localeString, ((UserLocale) o).localeString);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(localeString);
    }

    @Override
    public String toString() {
        return localeString;
    }
}
