package com.netflix.games.progression.achievements.db

import achievements.AchievementFragment
import androidx.room.RoomDatabase

/** The achievements database; Room's generated side is AchievementDatabase_Impl. */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun getAchievementDao(): AchievementFragment

    fun achievementDao(): AchievementFragment = getAchievementDao()
}
