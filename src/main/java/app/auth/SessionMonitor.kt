package app.auth

import app.agent.AgentLocator
import app.agent.AgentRegistry
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ServerTimeClock
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Times the current profile's game session (GameSessionController): runs while the profile is
 * activated, pauses while the SDK's screens cover the game, and counts the time in [tracker].
 */
class SessionMonitor(
    locator: AgentLocator,
    @JvmField val tracker: SessionTracker,
    private val controllers: ControllerTracker,
) {
    @JvmField
    val userAgent: UserAgent = (locator as AgentRegistry).findAgent(UserAgent::class.java) as UserAgent

    /** True while a session runs. */
    @JvmField
    val active = AtomicBoolean(false)

    /** True while the SDK's screens cover the game. */
    @JvmField
    val paused = AtomicBoolean(false)

    @JvmField
    var profileActivated: Boolean = false

    @JvmField
    var netflixUiVisible: Boolean = false

    fun start(reason: String) {
        if (active.getAndSet(true)) return
        Log.debug(logTag, reason)
        tracker.startTime = ServerTimeClock.getServerTime()
        controllers.scanDevices()
    }

    fun stop(reason: String) {
        if (!active.getAndSet(false)) return
        Log.debug(logTag, reason)
        pause(reason)
    }

    /** Adds the time run so far to the session's duration and stops the clock. */
    fun pause(reason: String) {
        Log.debug(logTag, reason)
        tracker.baseDuration = tracker.totalDuration
        tracker.startTime = 0L
    }

    fun resume(reason: String) {
        Log.debug(logTag, reason)
        tracker.startTime = ServerTimeClock.getServerTime()
    }

    companion object {
        private val logTag: String = ControllerListener.decodeString("")

        /** A switch to another player starts the session's times afresh. */
        @JvmStatic
        fun isRelevant(event: PlayerAccessEvent): Boolean = event.eventType() == PlayerAccessEventType.PLAYER_SWITCHED
    }
}
