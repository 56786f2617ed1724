/*
 * Describes one collector: its stats kind, the views listing it, its interval in milliseconds and
 * its policy.
 */
package app.trace

import app.perf.StatsConfig
import app.perf.StatsListener
import com.netflix.cl.model.AppView

data class TraceSpec(
    val kind: StatsConfig,
    val views: List<AppView>,
    val intervalMs: Long,
    val policy: StatsListener,
)
