package com.netflix.games.progression.achievements.d

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.CompositeMetrics as AchievementStatus

interface MetricsRepository {

    fun setClient(client: com.netflix.nfgsdk.internal.graphql.b.set)

    suspend fun setAchievements(
        userId: String,
        achievements: List<AchievementEntry>,
        traceId: String?
    ): List<MetricResult>

    suspend fun fetchAchievements(
        userId: String,
        achievements: List<AchievementEntry>,
        traceId: String?
    ): List<MetricResult>

    suspend fun fetchAchievement(
        userId: String,
        achievementId: String,
    ): FetchResult

    /**
     * Result of performing individual metric operation, success operations return the updated achievement
     * and errors will return the current known achievement state, might be null if the error occured on an
     * operation where the achievement is not present
     */
    sealed interface MetricResult {
        /**
         * Null only on Failure. A Success always carries an entry.
         */
        val achievement: AchievementEntry?
        val traceId: String?
        val status: AchievementStatus

        data class Success(
            override val achievement: AchievementEntry,
            override val traceId: String?
        ) : MetricResult {
            /**
             * Fixed to OK and declared in the body, so it is left out of equals, hashCode, copy
             * and toString.
             */
            override val status = AchievementStatus.OK
        }

        /**
         * Only status is required. The entry, message and trace id default to null.
         */
        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null,
            override val traceId: String? = null

        ) : MetricResult
    }

    sealed interface FetchResult {
        /**
         * Always null on Failure. A Success may also hold null.
         */
        val achievements: List<AchievementEntry>?
        val status: AchievementStatus
        val traceId: String?

        data class Success(
            override val achievements: List<AchievementEntry>?,
            override val traceId: String?
        ) : FetchResult {
            // As with MetricResult.Success, this is always OK and is not part of data-class
            // equality.
            override val status = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            override val traceId: String? = null
        ) : FetchResult {
            // A failed fetch never carries achievements
            override val achievements: Nothing? = null
        }
    }
}
