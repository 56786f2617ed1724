package com.netflix.games.performance.telemetry

/**
 * The game's in-game events.
 */
interface TelemetryApi {
    fun logEvent(event: InGameEvent)
}
