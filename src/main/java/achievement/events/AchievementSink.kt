/*
 * Collects the events that the achievement requests log, with one method per kind of event. Each
 * method returns a nullable Long. An implementer must supply the four methods without a body.
 * logUnlock and logListEnd already have bodies that hand this sink and their arguments to
 * AchievementEvents, so an implementer gets them without writing them.
 */
package achievement.events

import app.achievements.UnlockStatus
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry

/** Where the achievements requests log their events (AchievementEventLogger); the defaults are AchievementEvents'. */
interface AchievementSink {
    /**
     * Here achievementId may be null, unlike in the unlock and delayed-delivery events, and the
     * exception is passed on as given.
     */
    fun logError(unlockStatus: UnlockStatus, achievementAction: AchievementActionType, achievementId: String?, exception: Exception): Long?

    fun logDelayedDelivery(achievementInd: Int, achievementId: String, appIds: List<String>, achievementMetadata: AchievementMetadata?): Long?

    fun logSummary(achievements: List<AchievementEntry>): Long?

    fun logListAchievements(
        unlockStatus: UnlockStatus,
        achievements: List<Achievement>?,
        success: Boolean,
        achievementMetadata: AchievementMetadata?
    ): Long?

    fun logUnlock(
        unlockStatus: UnlockStatus,
        achievementId: String,
        achievementInd: Int,
        success: Boolean,
        achievementMetadata: AchievementMetadata? = null,
    ) = AchievementEvents.logUnlock(this, unlockStatus, achievementId, achievementInd, success, achievementMetadata)

    /**
     * metadata defaults to null, so callers may leave it out. The call reaches
     * AchievementEvents.logListEnd with this sink as its first argument.
     */
    fun logListEnd(
        unlockStatus: UnlockStatus,
        achievements: List<Achievement>?,
        outcome: Boolean,
        metadata: AchievementMetadata? = null,
    ) = AchievementEvents.logListEnd(this, unlockStatus, achievements, outcome, metadata)
}
