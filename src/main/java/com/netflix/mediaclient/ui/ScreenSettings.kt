package com.netflix.mediaclient.ui

import java.util.Properties

/**
 * Values the SDK's screens need that the code keeps as hidden strings (the names of the extras a screen is started
 * with, the addresses of the web pages it opens), read from the setting screens.properties.
 */
object ScreenSettings {
    private val settings: Properties by lazy {
        Properties().apply {
            ScreenSettings::class.java.getResourceAsStream("/screens.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun value(key: String): String = settings.getProperty(key, "")
}
