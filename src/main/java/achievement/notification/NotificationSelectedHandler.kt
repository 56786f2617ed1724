/*
 * Handles a tap on an achievement-unlocked notification: it is a function object that receives the
 * shown achievements. It first logs an AchievementNotificationSelected event tagged with the
 * host's session id, then opens AchievementsActivity for those achievement ids. The activity and
 * the event logger are read from the AchievementNotifier host on each call.
 */
package achievement.notification

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity

class NotificationSelectedHandler(
  val host: AchievementNotifier,
) : (List<Achievement>) -> Unit {

  companion object {
    private lateinit var achievementsName: String
    private lateinit var achievementsArgName: String
    private lateinit var sessionKeyTag: String

    init {
      initStrings(false)
    }

    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      achievementsName = AccessChangeListener.decodeString("")
      achievementsArgName = AccessChangeListener.decodeString("")
      sessionKeyTag = AccessChangeListener.decodeString("")
    }
  }

  override fun invoke(achievements: List<Achievement>) {
    // The activity is held through a reference that may already be cleared; returning here skips
    // both the event and the launch.
    val activity = host.activityRef?.get() ?: return
    // If the host's events object is not a NotificationLogger, this cast throws ClassCastException
    // before anything is logged.
    val events = host.events as NotificationLogger
    val achIds = ArrayList(achievements.map { it.achievementId })
    val achNames = ArrayList(achievements.map { it.achievementId })
    Logger.logEvent(
      AchievementNotificationSelected(
        AppView.achievementUnlockedNotification, CommandValue.SelectCommand, achNames
          .toTypedArray(), NotificationLogger.metadataOf(achievements), null, events.sessionId
      )
    )

    // The event is logged before the launch, so the selection is recorded even if starting the
    // activity fails. A fresh session key is generated for each launch.
    AchievementsActivity.startAchievementsActivity(
      activity, achIds, netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
        sessionKeyTag
      )
    )
  }
}
