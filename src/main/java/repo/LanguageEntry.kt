/*
 * Adapts the achievement manager's store to the AchievementsRepo the screens read. Each query is
 * scoped to the current profile's guid, which is read from the platform's UserAgent. Stored
 * entries are mapped to UI Achievement models and sorted. The count flow reuses the same query,
 * filtered to two CompositeMetrics values, and counts the unlocked entries. A missing manager,
 * store or profile yields an empty list.
 */
package repo

import achievements.query.AchievementStatus2
import app.achievements.InitializeContinuation
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementResult
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.getMetric
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.CompositeMetrics
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import types.LanguageEntry as LockReason
import java.util.Date

/** The screens' achievements: the achievement manager's store, read for the current profile. */
class LanguageEntry(private val manager: InitializeContinuation?) : AchievementsRepo {

    private fun currentProfileGuid(): String? =
        NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(UserAgent::class.java)?.currentProfileGuid

    override fun CompositeMetrics(filter: getMetric): Flow<List<Achievement>> {
        // With no manager or repository, flowOf emits one empty list and completes, so the caller
        // gets no later updates.
        val store = manager?.repository ?: return flowOf(emptyList())
        // The guid is read once, when the flow is built, so a later profile switch is not followed
        // by this flow.
        val guid = currentProfileGuid() ?: return flowOf(emptyList())
        // sorted() uses Achievement's own compareTo.
        return store.observeEntries(guid, filter).map { entries -> entries.map { it.toAchievement() }.sorted() }
    }

    /**
     * For example, 5 entries with 2 unlocked give AchievementCount(2, 5). MARKED_READ entries
     * count as unlocked, because they also map to UnlockedStatus.
     */
    override fun getAchievementCountFlow(): Flow<AchievementResult> =
        CompositeMetrics(getMetric(listOf(CompositeMetrics.getMetric, CompositeMetrics.set)))
            .map<List<Achievement>, AchievementResult> { list ->
                AchievementResult.AchievementSuccess(
                    AchievementCount(list.count { it.status is AchievementStatus.UnlockedStatus }, list.size)
                )
            }

    private fun AchievementEntry.toAchievement(): Achievement {
        val status = when (criteria) {
            // UNLOCKED and MARKED_READ both become UnlockedStatus, with the flag true only for
            // MARKED_READ. A null unlockTime gives a null date.
            AchievementStatus2.UNLOCKED, AchievementStatus2.MARKED_READ ->
                AchievementStatus.UnlockedStatus(unlockTime?.let { Date(it) }, criteria == AchievementStatus2.MARKED_READ)
            else -> AchievementStatus.HiddenStatus(LockReason.LOCKED, criteria == AchievementStatus2.HIDDEN)
        }
        // A null description becomes an empty text, so the model never holds null there.
        return Achievement(achievementId, title, description ?: "", iconUrl, status)
    }
}
