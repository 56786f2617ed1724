/*
 * Unlocks requested achievements for the current user profile and loads that profile's achievement
 * list. uploadAchievements has the repository prepare the given ids, marks entries whose status
 * allows unlocking as unlocked with the current time, and uploads them. Unless skipSync is set, it
 * then pushes stored progress through the progress and sync stores. loadAchievements refreshes
 * before reading the repository. Without a current profile, neither method touches the repository.
 */
package achievement.sync

import android.content.Context
import achievement.events.AchievementEventSyncStore
import achievement.events.AchievementEventSyncStoreImpl
import achievement.progress.AchievementProgressStore
import achievement.progress.AchievementProgressStoreImpl
import achievement.util.TimeProvider
import achievements.query.AchievementRepository2
import achievements.query.AchievementStatus2
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.user.UserAgent

class AchievementSyncer(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val repository: AchievementRepository2,
    progressStore: AchievementProgressStoreImpl,
    syncStore: AchievementEventSyncStoreImpl
) {
    /**
     * The fields are typed as the store interfaces, so the rest of the class uses only those
     * interfaces, though callers must pass the implementations.
     */
    private val progressStore: AchievementProgressStore = progressStore
    private val syncStore: AchievementEventSyncStore = syncStore

    suspend fun uploadAchievements(achievementIds: ArrayList<String>, skipSync: Boolean) {
        val profileGuid = userAgent?.currentProfileGuid
        val prepared = if (profileGuid != null) repository.prepare(profileGuid, achievementIds) else null

        // Move matching entries to the unlocked state, stamped with the current time
        val updatedEntries = prepared
            ?.filter { AchievementStatus2.canUnlock(it.status) }
            ?.map { entry -> entry.copy(unlockedAt = TimeProvider.now(), status = AchievementStatus2.UNLOCKED) }
        // A null list means there was no profile; an empty list is still uploaded.
        if (updatedEntries != null) {
            repository.upload(updatedEntries)
        }

        if (skipSync) return
        // The profile is read again here rather than reusing the earlier value.
        val currentProfileGuid = userAgent?.currentProfileGuid ?: return
        // Push the stored progress for the current profile
        pushProgress(currentProfileGuid, repository, progressStore, syncStore)
    }

    suspend fun loadAchievements(): List<AchievementEntry> {
        val profileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        // The refresh finishes before the read, since both calls suspend in sequence.
        AchievementRefresher.refresh(profileGuid, context, repository, progressStore)
        return repository.getAchievements(profileGuid)
    }

    companion object
}
