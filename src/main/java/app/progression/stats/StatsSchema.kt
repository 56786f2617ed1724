package app.progression.stats

import java.util.Properties

/**
 * The stats database's table, columns and statements, read from the setting stats-database.properties
 * (the code keeps them as hidden strings).
 */
object StatsSchema {
    private val settings: Properties by lazy {
        Properties().apply {
            StatsSchema::class.java.getResourceAsStream("/stats-database.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun setting(key: String): String = settings.getProperty(key, "")
}
