package achievement.notification

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/** What the unlock notices' events carry: the play session they belong to and the achievements' texts. */
class NotificationLogger(val sessionId: String?) {
    companion object {
        /** Titles, and descriptions of the locked and of the unlocked achievements among [achievements]. */
        fun metadataOf(achievements: List<Achievement>): AchievementMetadata {
            val (unlocked, locked) = achievements.partition { it.status is AchievementStatus.UnlockedStatus }
            return AchievementMetadata(
                locked.map { it.description }.toTypedArray(),
                achievements.map { it.name }.toTypedArray(),
                unlocked.map { it.description }.toTypedArray(),
            )
        }
    }
}
