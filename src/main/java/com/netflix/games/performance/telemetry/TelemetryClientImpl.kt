/*
 * Sends game telemetry to a TelemetryAdapter and answers player-attribution queries from an
 * AccountModuleAdapter. Event logging and CL events are forwarded on the caller's thread. The
 * callback form of the attribution check runs as a coroutine in the class's own scope. That
 * scope's context defaults to Dispatchers.IO and carries no Job, so launched work is not cancelled
 * through this object.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import telemetry.AccountModuleAdapter
import telemetry.TelemetryAdapter

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of a [TelemetryApi].
 */
internal class TelemetryClientImpl(
    private val compositeMetrics: TelemetryAdapter,
    private val accountModule: AccountModuleAdapter,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val clientName: String = "TelemetryClientImpl"
) : com.netflix.games.a.diff, TelemetryApi, TelemetryExtendedApi, CoroutineScope {

    override fun logEvent(event: InGameEvent) {
        compositeMetrics.getMetric(event)
    }

    override fun putMetric(): String {
        return clientName
    }

    override fun sendCLEvent(eventName: String, json: String) {
        compositeMetrics.getMetric(eventName, json)
    }

    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        // The coroutine runs on coroutineContext, so the callback is invoked on that dispatcher's
        // thread, not on the caller's thread.
        launch {
            val isProviderSet = accountModule.putMetric()
            // Each failed gate answers false and returns at once, so a call that reaches a gate
            // calls back exactly once.
            if (!isProviderSet) {
                callback.onResult(NetflixResult.withData(false))
                return@launch
            }

            val isServiceReady = accountModule.diff()
            if (!isServiceReady) {
                callback.onResult(NetflixResult.withData(false))
                return@launch
            }

            // This line is reached only when both gates pass. The synchronous overload below does
            // not repeat those checks itself.
            callback.onResult(NetflixResult.withData(shouldEnablePlayerAttribution()))
        }
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        return accountModule.getMetric()
    }

    companion object diff
}
