/*
 * Provides static entry points for achievement analytics. logUnlock builds an AchievementEventEnd
 * for a single unlock and posts it directly to Logger.logEvent, while logListEnd forwards a list
 * result to the given AchievementSink. When the companion is first loaded, it fills its lateinit
 * fields through AchievementEventLogger.decodeString, which builds that logger's decode table if
 * it does not exist yet.
 */
package achievement.events

import app.achievements.UnlockStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Declared abstract with only companion members, so callers use AchievementEvents.logUnlock and
 * logListEnd without creating an instance.
 */
abstract class AchievementEvents {

  companion object {
    private lateinit var achievementIdName: String
    private lateinit var unsupportedUnlockMessage: String
    private lateinit var unlockStatusName: String
    private lateinit var unsupportedListMessage: String

    init {
      initStrings(false)
    }

    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      // Calling into AchievementEventLogger's companion here loads that companion too, and its
      // table is built by the first of these calls.
      achievementIdName = AchievementEventLogger.decodeString("")
      unsupportedUnlockMessage = AchievementEventLogger.decodeString("")
      unlockStatusName = AchievementEventLogger.decodeString("")
      unsupportedListMessage = AchievementEventLogger.decodeString("")
    }

    /**
     * Logs an event indicating an achievement has been unlocked.
     */
    fun logUnlock(
      sink: AchievementSink,
      unlockStatus: UnlockStatus,
      achievementId: String,
      achievementInd: Int,
      success: Boolean,
      achievementMetadata: AchievementMetadata? = null,
    ) = Logger.logEvent(
      AchievementEventEnd(
        success,
        achievementInd.toLong(),
        unlockStatus.name,
        arrayOf(achievementId),
        AchievementActionType.achievementUnlock,
        achievementMetadata,
        null,
        NetflixPlatformProvider.getGamePlaySessionId()
      )
    )

    /**
     * Unlike logUnlock, this routes through the sink, passing outcome as the success flag. The
     * event's contents therefore depend on the sink's logListAchievements; with
     * AchievementEventLogger as the sink, a null list stays null in the event.
     */
    fun logListEnd(
      sink: AchievementSink,
      unlockStatus: UnlockStatus,
      achievements: List<Achievement>?,
      outcome: Boolean,
      metadata: AchievementMetadata? = null,
    ) = sink.logListAchievements(unlockStatus, achievements, outcome, metadata)
  }
}
