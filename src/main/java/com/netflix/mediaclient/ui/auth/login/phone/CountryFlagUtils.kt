package com.netflix.mediaclient.ui.auth.login.phone

import java.util.Locale

/** Where a country's flag image is; the base address is a setting (system property `sdk.flags.url`). */
object CountryFlagUtils {
    @JvmStatic
    fun getCountryFlagAssetUrl(countryCode: String): String? =
        System.getProperty("sdk.flags.url")?.let { "$it/${countryCode.lowercase(Locale.ROOT)}.png" }
}
