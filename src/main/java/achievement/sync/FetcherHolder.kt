/*
 * Builds the current profile's achievement list in three steps: a server fetch, a write into the
 * local repository, then a read back from it. A successful fetch first overwrites the stored rows.
 * The answer comes from whatever the repository holds afterwards, so it shows stored rows even
 * when the server failed. FetchProfilesContinuation calls this to fill the store and then looks up
 * a single entry again.
 */
package achievement.sync

import android.content.Context
import achievements.query.AchievementStatus2
import app.achievements.AchievementListResult
import app.achievements.AchievementResult
import app.achievements.StatusOnlyResult
import app.achievements.UnlockStatus
import app.achievements2.AchievementDataSource
import app.achievements2.AchievementListFetcher
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementRepository
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lists the current profile's achievements: the server's list is stored, then the stored list is answered;
 * without a server answer the stored list still is, when there is one.
 */
class FetcherHolder(
    private val context: Context,
    private val userAgent: UserAgent,
    private val repository: AchievementRepository,
    private val cache: AchievementDataSource,
) {
    suspend fun fetch(isTv: Boolean): AchievementResult {
        // Without a profile guid the answer is MISSING_ID, and neither the server nor the store is
        // touched.
        val guid = userAgent.currentProfileGuid ?: return StatusOnlyResult(UnlockStatus.MISSING_ID)
        val remote = AchievementListFetcher(guid, cache.repository, cache.callback).fetch()
        val fetched = remote.achievements
        // A failed fetch, or a successful one with a null list, leaves the stored rows as they
        // were.
        if (remote.status == UnlockStatus.SUCCESS && fetched != null) {
            repository.syncEntries(fetched)
        }
        val stored = repository.getEntries(guid)
        // Example: the server fails and nothing is stored, so the server's status is returned. The
        // server fails but three rows are stored, so those three rows are answered and the failure
        // is not reported.
        if (stored.isEmpty() && remote.status != UnlockStatus.SUCCESS) {
            return StatusOnlyResult(remote.status)
        }
        // The flag given to each Achievement is canUnlock, which is true only for LOCKED and
        // HIDDEN criteria.
        return AchievementListResult(stored.map { Achievement(it.title, AchievementStatus2.canUnlock(it.criteria)) })
    }
}
