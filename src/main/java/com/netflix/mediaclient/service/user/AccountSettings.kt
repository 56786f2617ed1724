package com.netflix.mediaclient.service.user

import java.util.Properties

/** Values the user agent needs that the code keeps as hidden strings, read from the setting accounts.properties. */
object AccountSettings {
    private val settings: Properties by lazy {
        Properties().apply {
            AccountSettings::class.java.getResourceAsStream("/accounts.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun value(key: String): String = settings.getProperty(key, "")
}
