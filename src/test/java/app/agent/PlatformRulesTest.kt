package app.agent

import android.content.Context
import android.os.Looper
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The platform's start rules on a small graph of agents: the order of start, an agent that fails, listeners told once. */
@RunWith(RobolectricTestRunner::class)
class PlatformRulesTest {
    // The platform publishes its context for the whole process: the started SDK's (if any) comes back afterwards.
    private val sdkContext = PlatformContextHolder.getContext()

    @After
    fun restore() = PlatformContextHolder.setContext(sdkContext)

    private val started = mutableListOf<String>()

    private val context = object : PlatformClientContext {
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun getStartTimeMillis(): Long = 0L
        override fun getSdkUiApi(): SdkUiApi? = null
    }

    /** An agent that reports ready from its start, or fails it by throwing. */
    private inner class Step(override val agentName: String, dependsOn: List<String>, private val fails: Boolean = false) :
        BaseAgent(context, dependsOn, Dispatchers.Unconfined) {
        override fun performInit() {
            started += agentName
            if (fails) throw IllegalStateException("$agentName cannot start")
            updateStatus(StatusCodes.OK)
        }
    }

    private class Told : PlatformListener {
        val statuses = mutableListOf<Status>()
        override fun onStatusChanged(status: Status) { statuses += status }
        override fun onUserAgentChanged(userAgent: UserAgent) { statuses += StatusCodes.OK }
    }

    @Test
    fun agentsStartAfterTheirDependenciesAndAFailingOneEndsTheStartOnce() {
        val platform = NetflixPlatformImpl(context, listOf(
            Step("user", listOf("auth")), Step("auth", listOf("request"), fails = true), Step("request", emptyList())
        ), emptyList())
        val early = Told()
        platform.addListener(early)

        platform.start()
        // Only the agent with no dependency starts; its dependent waits for its report.
        assertEquals(listOf("request"), started)
        shadowOf(Looper.getMainLooper()).idle()
        // The dependent started, threw, and the agent waiting on it never starts.
        assertEquals(listOf("request", "auth"), started)
        assertFalse(platform.isReady())
        assertEquals(listOf(StatusCodes.INIT_FAILED), early.statuses)

        // A late end (the start's timeout) tells no one again; a listener added now hears the failure at once.
        platform.complete(StatusCodes.INIT_TIMEOUT, null)
        val late = Told()
        platform.addListener(late)
        assertEquals(listOf(StatusCodes.INIT_FAILED), early.statuses)
        assertEquals(listOf(StatusCodes.INIT_FAILED), late.statuses)
    }

    @Test
    fun twoAgentsSharingADependencyStartWithoutACycle() {
        val platform = NetflixPlatformImpl(context, listOf(
            Step("game", listOf("hub")), Step("hub", listOf("left", "right")),
            Step("left", listOf("base")), Step("right", listOf("base")), Step("base", emptyList())
        ), emptyList())
        platform.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("base", "game"), listOf(started.first(), started.last()))
        assertTrue(platform.isReady())
    }

    @Test
    fun aListenerAddedBeforeTheStatusIsToldOnceItComes() {
        val agent = Step("request", emptyList())
        val told = mutableListOf<String>()
        // The status comes before any other thread could take the list of waiting listeners.
        synchronized(agent.pendingListeners) {
            agent.addListener(object : AgentReadyListener<Agent> {
                override fun onReady(agent: Agent) { told += "ready" }
                override fun onFailed() { told += "failed" }
            })
            agent.updateStatus(StatusCodes.OK)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready"), told)
    }
}
