package com.netflix.games.progression.stats.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.progression.stats.StatDaoProvider

/** The stats database; Room's generated side is StatsDatabase_Impl. */
@Database(entities = [Stat::class], version = 1)
abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatDaoProvider

    fun dao(): StatDaoProvider = statsDao()
}
