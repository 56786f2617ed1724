package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/** The store of the profiles' achievements, as the achievements database implements it. */
interface AchievementRepository {
    suspend fun getEntries(guid: String): List<AchievementEntry>

    suspend fun syncEntries(newEntries: List<AchievementEntry>)

    fun observeLatestDiff(guid: String): Flow<Int>

    fun observeEntries(guid: String, aggregate: getMetric): Flow<List<AchievementEntry>>

    fun observeCount(guid: String): Flow<Int>

    suspend fun dumpEntries(guid: String?)
}
