package app.agent

import app.achievements.InitializeContinuation
import app.auth.GameSessionController
import app.cloudsync.AutoHandleManager
import app.lifecycle.StatusCodes
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepoImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgentImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import handle.AgentHandle
import kotlinx.coroutines.launch

/**
 * The agent of the game features that follow the player: the achievements' sync and the
 * player's auto-generated handle. Both start once the user agent and the game session are ready.
 */
class AgentState(context: PlatformClientContext, dependencies: List<*>) : BaseAgent(context, dependencies) {
    override val agentName: String = decodeString("")

    val achievementManager = InitializeContinuation(context.getContext())

    val autoHandleManager = AutoHandleManager(context.getContext())

    /** The discovery page's current game, for the welcome screen's billboard. */
    fun getLatestDiffAndReset(): DiscoveryUiAgent = DiscoveryUiAgentImpl(DiscoveryRepoImpl(AgentHandle()))

    override fun performInit() {
        val registry = getLocator() as AgentRegistry
        val userAgent = registry.findAgent(UserAgent::class.java)!!
        val session = registry.findAgent(GameSessionController::class.java)!!
        launch {
            achievementManager.initialize(userAgent)
            achievementManager.start(userAgent)
            autoHandleManager.initialize(userAgent, session)
        }
        updateStatus(StatusCodes.OK)
    }
}
