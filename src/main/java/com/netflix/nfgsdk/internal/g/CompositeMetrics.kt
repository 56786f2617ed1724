/*
 * Measures gameplay time for a session and reports start, stop and heartbeat events both to
 * Logger.logPriorityEvent and to eventLogger. sessionStartMs marks the start of the running
 * segment, with 0 meaning none, and accumulatedMs holds time from segments already closed. Every
 * reported duration is accumulatedMs plus the running segment's elapsed time. start opens a
 * segment, stop folds it into accumulatedMs, and resetSession zeroes both and calls
 * sessionStore.set(). The session id is always read from sessionStore.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.readFieldAsS
import com.netflix.mediaclient.util.readProcFile
import com.netflix.nfgsdk.internal.g.b.diff

internal class CompositeMetrics(private val context: Context) {
    private val logTag = "nf_game_play"
    private val eventPath = "games/lifecycleevents"
    private val sessionStore = set(context)
    private val eventLogger = diff(context)

    /**
     * Zero means no segment is running; every elapsed-time calculation checks for a value above 0
     * before subtracting.
     */
    private var sessionStartMs: Long = 0L
    private var accumulatedMs: Long = 0L

    fun start() {
        eventLogger.putMetric()
        val previousSessionId = sessionStore.CompositeMetrics()
        sessionStore.getMetric()
        sessionStartMs = readProcFile.getMetric()
        val currentSessionId = sessionStore.CompositeMetrics()
        // accumulatedMs is cleared only when readFieldAsS.putMetric returns false for the previous
        // and current ids; otherwise earlier time carries into the new segment.
        val justStarted = !readFieldAsS.putMetric(previousSessionId, currentSessionId)

        if (justStarted) {
            accumulatedMs = 0
        }

        val gameplayStartEvent = GameplayStart(
            currentSessionId,
            NetflixPlatformProvider.gameSdkType,
            null,
        )

        Logger.logPriorityEvent(gameplayStartEvent, eventPath)
        eventLogger.putMetric(gameplayStartEvent)

        // sessionStartMs was just set, so this delta is near zero: accumulatedMs 5000 and a delta
        // of 2 report 5002.
        val deltaMs = if (sessionStartMs > 0) readProcFile.getMetric() - sessionStartMs else 0
        val totalMs = accumulatedMs + deltaMs

        Log.getMetric(logTag, "start - sessionId: $currentSessionId, duration: $totalMs")
    }

    // Returns the current session id if available, null otherwise.
    fun sessionId(): String? = sessionStore.CompositeMetrics()

    fun stop() {
        val stoppedSessionId = sessionStore.CompositeMetrics()
        val deltaMs = if (sessionStartMs > 0) readProcFile.getMetric() - sessionStartMs else 0
        val durationMs = accumulatedMs + deltaMs

        Log.getMetric(logTag, "stop -  sessionId: $stoppedSessionId, duration: $durationMs")

        // The id was read before this call, so the stop event carries the id from before it.
        sessionStore.diff()

        // The clock is read again, so the sent duration can be slightly larger than the logged
        // one.
        val finalDeltMs = if (sessionStartMs > 0) readProcFile.getMetric() - sessionStartMs else 0
        val finalDurationMs = accumulatedMs + finalDeltMs

        val gameplayStopEvent = GameplayStop(
            finalDurationMs,
            stoppedSessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )

        Logger.logPriorityEvent(gameplayStopEvent, eventPath)
        eventLogger.set(gameplayStopEvent)

        // Closes the segment: accumulatedMs 5000, start 1000, now 4000 gives 8000. Zeroing
        // sessionStartMs makes a repeated stop add nothing.
        accumulatedMs += if (sessionStartMs > 0) readProcFile.getMetric() - sessionStartMs else 0
        sessionStartMs = 0
    }

    /**
     * oldSessionId is only written to the log.
     */
    fun resetSession(oldSessionId: String?) {
        Log.getMetric(logTag, "resetting session: $oldSessionId")
        sessionStartMs = 0
        accumulatedMs = 0
        sessionStore.set()
    }

    fun heartbeat() {
        val deltaMs = if (sessionStartMs > 0) readProcFile.getMetric() - sessionStartMs else 0
        val durationMs = accumulatedMs + deltaMs
        val currentSessionId = sessionStore.CompositeMetrics()
        // No event is sent before any time has accumulated, for example right after resetSession,
        // or while no session id exists.
        if (durationMs > 0 && currentSessionId != null) {
            val gameplayHeartbeatEvent = GameHeartbeat(
                durationMs,
                currentSessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )

            Logger.logPriorityEvent(gameplayHeartbeatEvent, eventPath)
            eventLogger.getMetric(gameplayHeartbeatEvent)

            Log.getMetric(logTag, "heartbeat - sessionId: $currentSessionId, duration: $durationMs")
        } else {
            Log.getMetric(logTag, "heartbeat - skip - sessionId: $currentSessionId, duration: $durationMs")
        }
    }
}
