package com.netflix.games.progression.achievements.db

import java.util.Properties

/**
 * The achievements database's table, columns and statements, read from the setting
 * achievements-database.properties (the code keeps them as hidden strings).
 */
object AchievementSchema {
    private val settings: Properties by lazy {
        Properties().apply {
            AchievementSchema::class.java.getResourceAsStream("/achievements-database.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun setting(key: String): String = settings.getProperty(key, "")

    /** The name of the entity's column at [position] (1 to 17, in the entity's order). */
    @JvmStatic
    fun column(position: Int): String = setting("column.$position")
}
