/*
 * Reacts to platform callbacks. Status changes are only logged at error level. A new UserAgent is
 * stored on the manager, and the manager's metadataClient and progressCache are taken from the
 * AgentState agent's achievementManager before the receivers are registered.
 */
package app.achievements

import app.agent.AgentRegistry
import app.agent.AgentState
import app.agent.PlatformListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class AgentStatusListener(private val manager: AchievementManager) : PlatformListener {
    companion object {
        private val logTag = StringDecoder.decode("")

        private val refreshDoneMessage = StringDecoder.decode("")

        private val statusPrefix = StringDecoder.decode("")
        private val refreshStartMessage = StringDecoder.decode("")

        private val agentId = StringDecoder.decode("")
    }

    override fun onStatusChanged(status: Status) {
        Log.error(logTag, "$statusPrefix$status")
    }

    override fun onUserAgentChanged(agent: UserAgent) {
        Log.debug(logTag, refreshStartMessage)
        manager.userAgent = agent
        // Both casts throw ClassCastException if the locator or the found agent is of another
        // type.
        val locator = manager.platform.agentLocator() as AgentRegistry
        val achievementAgent = locator.findAgent(AgentState::class.java) as AgentState
        val achievementManager = achievementAgent.achievementManager
        manager.metadataClient = achievementManager.repository
        manager.progressCache = achievementManager.graphQLSource
        // This runs only after userAgent, metadataClient and progressCache have been assigned
        // above.
        AchievementManager.registerReceivers(manager)
        Log.debug(logTag, refreshDoneMessage)
    }
}
