package achievement.notification

import app.achievements.AchievementDatabase as SyncClock
import app.agent.AgentState
import achievement.sync.AchievementSyncer
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.delay

/**
 * Waits for a delay, then uploads the given achievements through [AchievementSyncer].
 *
 * @property achievements list of achievements to upload
 * @property syncTime time to sleep before uploading
 */
class DelayedNotificationCoroutine(private val syncTime: Long, private val achievements: List<Achievement>) {

  /**
   * Sleeps for [syncTime] delay then uploads the achievements.
   */
  suspend fun run() {
    delay(syncTime)
    (NetflixPlatformProvider.netflixPlatform?.agentManager?.agents?.get(agentName)
      ?.run { this as? AgentState }?.achievementManager)?.apply {
      AchievementSyncer(context, userAgent, repository, graphQLSource, db)
        .uploadAchievements(
          ArrayList(achievements.map { it.achievementId }),
          SyncClock.isNetNotAvailable(context)
        )
    }
  }

  companion object {
    private lateinit var stateErrorMessage: String
    private lateinit var agentName: String
    private lateinit var agentNameParamMessage: String

    init {
      initFields(false)
    }

    fun initFields(z: Boolean) {
      if (z) {
        initFields(false)
      }
      stateErrorMessage = AccessChangeListener.decodeString("")
      agentName = AccessChangeListener.decodeString("")
      agentNameParamMessage = AccessChangeListener.decodeString("")
    }
  }
}
