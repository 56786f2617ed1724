/*
 * Logs an AchievementNotificationShown event when achievement notifications appear. The event
 * carries the achievement ids, their metadata from NotificationLogger.metadataOf, and the session
 * id of the host's NotificationLogger.
 */
package achievement.notification

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

class NotificationShownHandler(
  val host: AchievementNotifier,
) : (List<Achievement>) -> Unit {

  companion object {
    private lateinit var achievementsName: String
    private lateinit var achievementsArgName: String

    init {
      initStrings(false)
    }

    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      achievementsName = AccessChangeListener.decodeString("")
      achievementsArgName = AccessChangeListener.decodeString("")
    }
  }

  override fun invoke(achievements: List<Achievement>) {
    // Requires host.events to be a NotificationLogger; any other type makes this cast throw before
    // the event is logged.
    val events = host.events as NotificationLogger
    Logger.logEvent(
      AchievementNotificationShown(
        AppView.achievementUnlockedNotification, achievements
          .map { it.achievementId }.toTypedArray(),
        NotificationLogger.metadataOf(achievements), null, events.sessionId
      )
    )
  }
}
