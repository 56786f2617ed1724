package telemetry

import app.auth.GameSessionController
import app.text.StringDecoder
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.games.performance.telemetry.getMetric as TelemetryEvent
import core.GameLogger

/**
 * What the game's telemetry client logs through: each event becomes a client-logging event
 * (TelemetryEvent) and goes to the logger. An event the client-logging model refuses (data over
 * its byte limit) is logged to [store] and dropped.
 */
class TelemetryAdapter(
    private val store: GameLogger,
    private val tracker: StringDecoder,
    val session: GameSessionController,
) {
    fun getMetric(event: InGameEvent) {
        log { TelemetryEvent.putMetric(event, null) }
    }

    fun getMetric(eventName: String, json: String) {
        log { TelemetryEvent.set(eventName, json, null) }
    }

    private fun log(build: () -> DiscreteEvent) {
        try {
            Logger.logEvent(build())
        } catch (e: IllegalArgumentException) {
            store.error(StringDecoder.decode(""), e.message.orEmpty())
        }
    }
}
