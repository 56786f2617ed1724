package com.netflix.mediaclient.ui

import java.util.Properties

/**
 * The names of the extras the SDK's screens are started with, read from the setting screen-extras.properties;
 * the code's own names are hidden strings.
 */
object ScreenExtras {
    private val settings: Properties by lazy {
        Properties().apply {
            ScreenExtras::class.java.getResourceAsStream("/screen-extras.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun name(key: String): String = settings.getProperty(key, "")
}
