/*
 * Abstract base for stats collectors that hold a source config and an optional listener and
 * declare start, stop, readiness and collection hooks. validateSource checks the source only when
 * a listener is present, and toJson returns null unless a subclass overrides it. The companion
 * strings are set once at class load.
 */
package app.metrics2

import java.util.LinkedHashMap
import app.perf.StatsConfig
import app.perf.StatsListener
import com.netflix.cl.model.SummaryStatistics
import org.json.JSONException
import org.json.JSONObject

abstract class MetricsCollectorBase(
    val source: StatsConfig,
    val listener: StatsListener?
) {
    var enabled: Boolean = false

    abstract fun isReady(): Boolean

    abstract fun onStart()

    abstract fun onStop()

    abstract fun startCollection()

    abstract fun collectStats(): LinkedHashMap<String, SummaryStatistics>

    open fun validateSource() {
        // With a null listener no check runs. Otherwise a null source throws IllegalStateException
        // with eventArgName as its message.
        if (listener != null) {
            checkNotNull(source) { eventArgName }
        }
    }

    @Throws(JSONException::class)
    open fun toJson(): JSONObject? = null

    companion object {
        private var sourceArgName: String = ""
        private var eventArgName: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            sourceArgName = CpuMetricsCollector2.decodeString("")
            eventArgName = CpuMetricsCollector2.decodeString("")
        }
    }
}
