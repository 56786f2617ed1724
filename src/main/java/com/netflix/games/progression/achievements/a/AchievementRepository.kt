/*
 * Serves a profile's achievements and their counts from local storage held by api, fetching fresh
 * data through refresher when network.putMetric() returns true. Every public entry point reads
 * userProfileId first and falls back to an empty or error result when it is null.
 * achievementCounts and observeAchievements return stored flows at once and start
 * refreshAchievements in a detached IO coroutine. getAchievements waits for the refresh before
 * reading storage.
 */
package com.netflix.games.progression.achievements.a

import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.getMetrics
import com.netflix.games.progression.achievements.toString
import com.netflix.games.progression.achievements.uiInfra.api.AchievementRepository
import com.netflix.games.progression.achievements.uiInfra.api.getMetric
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class AchievementRepository(private val api: AchievementRepository,
                            private val refresher: com.netflix.games.progression.achievements.d.diff,
                            private val userProfileId: String?,
    private val network: com.netflix.games.e.putMetric
) {

    // True when achievements for the profile are already stored locally
    private suspend fun hasStoredAchievements(profileId: String): Boolean {
        // Sums the current value of the two count flows that achievementCounts zips as seen and
        // unseen; for example 0 seen plus 3 unseen gives 3, so the result is true.
        val count = api.putMetric(profileId).first() + api.diff(profileId).first()
        return count > 0
    }

    /**
     * traceId stays null for failures returned before refresher is called.
     */
    data class RefreshAchievementsResult(
        val status: com.netflix.games.progression.achievements.CompositeMetrics,
        val traceId: String? = null
    )

    fun achievementCounts(): Flow<AchievementCount> {

        val id = userProfileId
        if (id != null) {
            // Refresh in the background - fire and forget
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements()
            }
            // zip pairs the nth emissions of both flows, so a new count is emitted only after each
            // side has emitted again.
            return api.putMetric(id).zip(api.diff(id)) { totalSeen, totalUnseen ->
                AchievementCount(totalSeen, totalUnseen)
            }
        }

        /**
         * Without a profile, a single zero count is emitted and no refresh starts.
         */
        return flowOf(AchievementCount(0, 0))
    }

    suspend fun getAchievements(traceId: String?): toString {

        val list = mutableListOf<Achievement>()

        val id = userProfileId ?: return toString.diff(com.netflix.games.progression.achievements.CompositeMetrics.ERROR_USER_PROFILE_NOT_SELECTED)
        val hasNetwork = network.putMetric()
        // Being offline is only an error when nothing is stored; otherwise the stored list is
        // served.
        if (!hasNetwork && !hasStoredAchievements(id)) {
            return toString.diff(com.netflix.games.progression.achievements.CompositeMetrics.ERROR_NETWORK)
        }

        // Runs before storage is read, so entries the refresh writes appear in list.
        val result = refreshAchievements(traceId)

        api.CompositeMetrics(id).forEach {
            val a = Achievement(it.putMetric(), getMetrics.set.set(it.build()))
            list.add(a)
        }

        api.set(id)

        // A failed refresh is reported only when storage is still empty; with stored entries, the
        // list is returned along with the failed refresh's traceId.
        return if ((result.status != com.netflix.games.progression.achievements.CompositeMetrics.OK) && !hasStoredAchievements(id)) {
            toString.diff(result.status, result.traceId)
        } else {
            toString.CompositeMetrics(list, result.traceId)
        }
    }

    fun observeAchievements(metric: getMetric): Flow<List<AchievementEntry>> {
        val id = userProfileId ?: return flowOf(emptyList())
        CoroutineScope(Dispatchers.IO).launch {
            refreshAchievements()
        }
        return api.getMetric(id, metric)
    }

    suspend fun refreshAchievements(traceId: String? = null): RefreshAchievementsResult {

        // The network check comes before the profile check, so being offline with no profile
        // yields ERROR_NETWORK.
        if (!network.putMetric()) {
            return RefreshAchievementsResult(com.netflix.games.progression.achievements.CompositeMetrics.ERROR_NETWORK)
        }

        Log.getMetric("nf_achievements_operationGet", "refreshAchievements")

        val id =
            userProfileId ?: return RefreshAchievementsResult(com.netflix.games.progression.achievements.CompositeMetrics.ERROR_USER_PROFILE_NOT_SELECTED)

        val result = refresher.getMetric(id, traceId)

        // Only an OK result writes its non-null payload to storage; any other status leaves stored
        // data untouched.
        if (result.CompositeMetrics() == com.netflix.games.progression.achievements.CompositeMetrics.OK) {

            result.putMetric()?.let {
                api.diff(it)
            }

        }

        return RefreshAchievementsResult(
            status = result.CompositeMetrics(),
            traceId = result.set()
        )
    }
}
