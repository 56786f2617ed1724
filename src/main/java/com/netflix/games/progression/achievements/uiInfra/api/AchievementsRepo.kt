package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/** The achievements as the screens read them: the current profile's lists, and how many of them are unlocked. */
interface AchievementsRepo {
    /** The achievements of the kinds the filter names, sent again on every change. */
    fun CompositeMetrics(filter: getMetric): Flow<List<Achievement>>

    /** Unlocked over total, sent again on every change. */
    fun getAchievementCountFlow(): Flow<AchievementResult>
}

sealed class AchievementResult {
    class AchievementSuccess(val achievementCount: AchievementCount) : AchievementResult()

    object AchievementError : AchievementResult()
}
