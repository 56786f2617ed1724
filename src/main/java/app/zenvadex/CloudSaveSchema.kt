package app.zenvadex

import java.util.Properties

/**
 * The cloud save databases' file name, tables, columns and statements, read from the setting
 * cloud-save-database.properties (the code keeps them as hidden strings).
 */
object CloudSaveSchema {
    private val settings: Properties by lazy {
        Properties().apply {
            CloudSaveSchema::class.java.getResourceAsStream("/cloud-save-database.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun setting(key: String): String = settings.getProperty(key, "")
}
