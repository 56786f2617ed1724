package com.netflix.games.performance.telemetry

import com.netflix.games.Callback

/** What the SDK's own modules ask of telemetry beyond the game's API. */
interface TelemetryExtendedApi {
    fun sendCLEvent(eventName: String, json: String)

    fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)

    fun shouldEnablePlayerAttribution(): Boolean
}
