package com.netflix.games.progression.achievements.db

import achievements.AchievementFragment
import androidx.room.RoomDatabase

/** The achievements database; Room's generated side is AchievementDatabase_Impl. */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun getAchievementDao(): AchievementFragment

    fun achievementDao(): AchievementFragment = getAchievementDao()

    companion object {
        /** The database the achievements store has open, if any. */
        @Volatile
        @JvmStatic
        var openDatabase: AchievementDatabase? = null

        /** Empties every table of the open database (the player's data goes on logout). */
        fun clear() {
            openDatabase?.clearAllTables()
        }
    }
}
