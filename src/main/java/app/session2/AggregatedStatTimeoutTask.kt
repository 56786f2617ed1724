/*
 * Timer task that fails a pending aggregated-stat fetch. When it fires, it takes the callback held
 * in the shared AtomicReference and delivers an error result with code -6 on the main coroutine
 * scope. It then clears the reference and logs a completed stat event that carries the same code.
 * Because the reference is cleared, a later run finds null and only logs the event.
 */
package app.session2

import stats.StatsReporter
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AggregatedStatTimeoutTask(
        private val callbackRef: AtomicReference<Callback<AggregatedStat>?>,
        private val service: StatsManager,
        private val statName: String
) : TimerTask() {
    companion object {
        lateinit var statNameLabel: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            statNameLabel = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun run() {
        val callback = callbackRef.get()
        if (callback != null) {
            val result: NetflixResult<AggregatedStat> = NetflixResult.withError(-6)
            // The callback runs on a MainScope coroutine, not on the timer thread that calls
            // run().
            MainScope().launch { callback.onResult(result) }
        }
        callbackRef.set(null)
        // The cast requires service.eventSink to be a StatsReporter; any other type throws
        // ClassCastException, and the event below is then not logged.
        val reporter = service.eventSink as StatsReporter
        val item = StatItem(statName, null, "")
        // The elapsed-time argument is 0L, and the error text "-6" matches the code given to the
        // callback.
        Logger.INSTANCE.logEvent(StatEventCompleted(item, StatsService.fetchAggregatedStat, 0L, "-6", reporter.getSessionId()))
    }
}
