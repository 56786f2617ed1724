package repository

import app.agent.AgentState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import repo.LanguageEntry

/** Gives the achievements screens their repo, over the running platform's achievement manager. */
object AchievementRepository {
    fun provide(): AchievementsRepo =
        LanguageEntry(NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(AgentState::class.java)?.achievementManager)
}
