/*
 * Implements MetricsRepository by handing each operation to a helper object built from the stored
 * client, the constructor's provider and the call's arguments, then returning that helper's
 * result. setClient must run before any operation does real work. Until then, every call returns
 * failures marked ERROR_PLATFORM_NOT_INITIALIZED.
 */
package com.netflix.games.progression.achievements.d

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.CompositeMetrics as AchievementStatus

class CompositeMetrics(private val provider: com.netflix.games.progression.achievements.b.putMetric) :
    MetricsRepository {

    /**
     * Null until setClient runs; each operation reads it once through ?.let, so a single call
     * works with one value.
     */
    private var client: com.netflix.nfgsdk.internal.graphql.b.set? = null

    override fun setClient(client: com.netflix.nfgsdk.internal.graphql.b.set) {
        this.client = client
    }

    /**
     * Builds one Failure per entry, in input order, each carrying that entry as its known state;
     * an empty input gives an empty list.
     */
    private fun notInitialized(achievements: List<AchievementEntry>): List<MetricsRepository.MetricResult> {
        return mutableListOf<MetricsRepository.MetricResult>().apply {
            achievements.forEach { add(
                MetricsRepository.MetricResult.Failure(
                    AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, it)
            ) }
        }
    }

    override suspend fun setAchievements(
        userId: String,
        achievements: List<AchievementEntry>,
        traceId: String?
    ): List<MetricsRepository.MetricResult> {
        // The fallback runs when client is null, because ?.let then yields null.
        return client?.let {
            set(
                userId,
                achievements,
                it,
                provider,
                traceId
            ).set()
        } ?: notInitialized(achievements)
    }

    override suspend fun fetchAchievements(
        userId: String,
        achievements: List<AchievementEntry>,
        traceId: String?
    ): List<MetricsRepository.MetricResult> {
        return client?.let {
            putMetric(
                userId,
                achievements,
                it,
                provider,
                traceId
            ).getMetric()
        } ?: notInitialized(achievements)
    }

    override suspend fun fetchAchievement(
        userId: String,
        achievementId: String
    ): MetricsRepository.FetchResult {
        // Unlike the list operations, a missing client gives a single Failure with no achievements
        // and a null trace id.
        return client?.let {
            getMetric(
                userId,
                it,
                provider,
                achievementId
            ).CompositeMetrics()
        } ?: MetricsRepository.FetchResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED)
    }
}
