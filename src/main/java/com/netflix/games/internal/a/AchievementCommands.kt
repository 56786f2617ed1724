/*
 * Drives achievement features from broadcasts, with no UI of its own. It handles five actions:
 * unlock, list, show the panel, delete one stored entry and clear the stored data. The base class
 * calls handle for each matching broadcast once the platform is ready, and handleAction then
 * resolves the agents it needs and branches on the intent action. Only the list action answers,
 * with a completion broadcast that carries one Bundle per achievement.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import app.achievements2.AchievementListFetcher
import app.agent.AgentRegistry
import app.agent.AgentState
import com.netflix.games.progression.achievements.Achievement
import com.netflix.mediaclient.service.user.UserAgent

object AchievementCommands : HeadlessCommand("nf_AchievementCommands") {
    /**
     * Passed as the callback to unlockAchievement, so the unlock outcome is only logged and never
     * broadcast back to the sender.
     */
    private fun logUnlockResult(result: NetflixResult<Achievement>) {
        Log.getMetric(tag, "debug: unlock result ${result}")
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) =
        handleAction(context, platform, intent)

    /**
     * Each action string becomes its own IntentFilter, and all of them share one receiver from the
     * base class. The when branches in handleAction must match these strings exactly, and an
     * action with no branch there is silently ignored.
     */
    override fun intentFilters() = listOf(
        "com.netflixgames.HEADLESS_UNLOCK",
        "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS",
        "com.netflixgames.HEADLESS_SHOW_PANEL",
        "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE",
        "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"
    ).map { IntentFilter(it) }

    private suspend fun handleAction(context: Context, platform: NetflixPlatform, intent: Intent) {
        // Both agents are resolved for every action, even those that never use them. The cast
        // throws if the locator is not an AgentRegistry, and requireNotNull throws if no agent is
        // found, so the action never runs.
        val gameFeaturesAgent =
            requireNotNull((platform.agentLocator() as AgentRegistry).findAgent(AgentState::class.java))
        val achievementsManager = gameFeaturesAgent.achievementManager
        val achievementDb = achievementsManager.repository
        val achievementRepository = achievementsManager.graphQLSource
        val gamesUserAgent =
            requireNotNull((platform.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java))
        checkNotNull(gamesUserAgent)

        when (intent.action) {
            "com.netflixgames.HEADLESS_UNLOCK" -> {
                // The "name" extra is required, and !! throws a NullPointerException when it is
                // missing.
                val achievementId = intent.getStringExtra("name")!!
                Log.getMetric(tag, "debug: trying to unlock $achievementId")
                NetflixGames.getInstance().achievementApi.unlockAchievement(
                    achievementId,
                    ::logUnlockResult
                )
            }
            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS" -> {
                Log.getMetric(tag, "debug: tying to fetch Achievement list")
                // Needs an active profile; a null guid throws before any fetch happens.
                val userGuid = gamesUserAgent.currentProfileGuid!!
                val achievements =
                    AchievementListFetcher(userGuid, achievementRepository.repository, achievementRepository.callback).fetch().achievements

                val intentStats = Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")
                // When the fetch yields null achievements, the completion broadcast is still sent
                // but without "achievementInfos", so receivers must treat a missing extra as no
                // data. An empty result sends an empty list.
                if (achievements != null) {
                    // Each entry maps to one Bundle with four string keys, so three achievements
                    // give a three-element list.
                    val achievementsList = achievements.map { entry ->
                        Bundle().apply {
                            putString("name", entry.key())
                            putString("title", entry.description)
                            putString("unlockedIconUrl", entry.iconUrl)
                            putString("lockedIconUrl", entry.category)
                        }
                    }
                    // Copied into an ArrayList because putParcelableArrayListExtra only accepts
                    // ArrayList.
                    intentStats.putParcelableArrayListExtra("achievementInfos", ArrayList(achievementsList))
                }
                context.sendBroadcast(intentStats)
            }
            "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                Log.getMetric(tag, "debug: tying to show Achievement Panel")
                NetflixGames.getInstance().achievementApi.showAchievementsPanel()
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE" -> {
                Log.getMetric(tag, "debug: trying to clear Achievements")
                // Removes only the entry matching both the current profile guid and the given id,
                // and throws if either is null.
                val achievementId = intent.getStringExtra("name")!!
                val userGuid = gamesUserAgent.currentProfileGuid!!
                achievementDb.removeEntry(userGuid, achievementId)
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR" -> {
                Log.getMetric(tag, "debug: trying to clear DB")
                // clearDatabase takes no profile guid, unlike removeEntry above.
                achievementDb.clearDatabase()
            }
        }
    }
}
