package achievement.sync

import android.content.Context
import achievements.query.AchievementStatus2
import app.achievements.AchievementInfo
import app.achievements.AchievementOnlyStatus
import app.achievements.StatusAchievement
import app.achievements.UnlockStatus
import app.achievements2.AchievementDataSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementRepository
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Unlocks one achievement of the current profile: the stored entry (loaded from the server first when it is
 * not stored yet) is marked unlocked now. Only the local row changes: the program's sync (SyncSteps, started
 * by InitializeContinuation.refreshState) lists, it does not send, and the stored row has no state that
 * tells an unlock still to be sent from one the server has.
 */
class FetchProfilesContinuation(
    private val context: Context,
    private val userAgent: UserAgent,
    private val repository: AchievementRepository,
    private val cache: AchievementDataSource,
) {
    suspend fun fetch(achievementId: String, isTv: Boolean): AchievementInfo {
        val guid = userAgent.currentProfileGuid ?: return StatusAchievement(UnlockStatus.MISSING_ID, achievementFor(achievementId))
        var entry = repository.getEntriesFor(guid, listOf(achievementId)).firstOrNull()
        if (entry == null) {
            FetcherHolder(context, userAgent, repository, cache).fetch(isTv)
            entry = repository.getEntriesFor(guid, listOf(achievementId)).firstOrNull()
                ?: return StatusAchievement(UnlockStatus.ACHIEVEMENT_ERROR, achievementFor(achievementId))
        }
        if (!AchievementStatus2.canUnlock(entry.criteria)) {
            return StatusAchievement(UnlockStatus.SUCCESS, Achievement(entry.title, false))
        }
        repository.saveEntries(listOf(entry.copy(unlockTime = System.currentTimeMillis(), criteria = AchievementStatus2.UNLOCKED)))
        return AchievementOnlyStatus(Achievement(entry.title, false))
    }

    companion object {
        /** The answer's achievement where none is stored: the asked id, still locked. */
        fun achievementFor(achievementId: String): Achievement = Achievement(achievementId, true)
    }
}
