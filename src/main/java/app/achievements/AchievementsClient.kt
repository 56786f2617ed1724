package app.achievements

import core.GameLogger
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementsClient(
    @JvmField val repository: AchievementManager,
    @JvmField val logger: GameLogger,
    override val coroutineContext: CoroutineContext,
) : AchievementsApi, CoroutineScope {
	/**
	 * Loads the list of achievements from the repository.
	 * @param callback invoked on the main/UI thread with the result
	 */
	public override fun getAchievements(callback: Callback<List<Achievement>>): Unit {
		launch {
			val result: AchievementResult = this@AchievementsClient.repository.loadAchievementList()
			logger.debug(StringCipher.decode(""), StringCipher.decode("") + result.status + StringCipher.decode("") + result.achievements?.size + ")")
			val wrapped: NetflixResult<List<Achievement>> = if (result.status == UnlockStatus.SUCCESS) {
				val list: List<Achievement>? = result.achievements
				if (list != null) {
					NetflixResult.withData(list) ?: NetflixResult.withError(-1)
				} else {
					NetflixResult.withError(-1)
				}
			} else {
				NetflixResult.withError(result.status.code)
			}
			// Deliver the result on the main thread
			launch(Dispatchers.Main) { callback.onResult(wrapped) }
		}
	}
	/**
	 * Shows the achievements panel through the repository.
	 */
	public override fun showAchievementsPanel(): Unit {
		logger.debug(StringCipher.decode(""), StringCipher.decode(""))
		launch(Dispatchers.Main) { this@AchievementsClient.repository.showAchievementsPanel() }
	}
	/**
	 * Requests unlocking a specific achievement through the repository.
	 * @param achievementId the achievement identifier
	 * @param callback invoked on the main/UI thread with the result
	 */
	public override fun unlockAchievement(achievementId: String, callback: Callback<Achievement>): Unit {
		launch {
			val result: AchievementInfo = this@AchievementsClient.repository.unlockAchievement(achievementId)
			logger.debug(StringCipher.decode(""), StringCipher.decode("") + result.status + StringCipher.decode("") + result.achievement)
			val wrapped: NetflixResult<Achievement> = if (result.status.code == UnlockStatus.SUCCESS.code) {
				val single: Achievement? = result.achievement
				if (single != null) {
					NetflixResult.withData(single) ?: NetflixResult.withError(-1)
				} else {
					NetflixResult.withError(-1)
				}
			} else {
				NetflixResult.withError(result.status.code)
			}
			// Deliver the result on the main thread
			launch(Dispatchers.Main) { callback.onResult(wrapped) }
		}
	}

	private companion object
}
