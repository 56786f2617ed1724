/*
 * Runs a set of periodic metric collectors and turns their samples into performance trace reports
 * logged through Logger. The constructor builds one collector per TraceSpec and registers an
 * AppStateListener and a NavigationSessionListener. The session listener calls back into
 * scheduleFlush, resumeCollectors and updateCollectorsForView. A flush runs on the scheduler's
 * handler, gathers stats from ready collectors into the PerformanceTracer, logs the built report,
 * then restarts collection and the trace. The flags foreground and initialized, currentLevel and
 * the collector maps are mutable state shared by all these callbacks.
 */
package app.trace

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.agent.AgentRegistry
import app.config3.ActivityCallbacks
import app.metrics2.BatteryMetricsCollector
import app.metrics2.CpuMetricsCollector2
import app.metrics2.FrameRateMonitor
import app.metrics2.JvmMemoryMonitor
import app.metrics2.MetricsCollectorBase
import app.metrics2.ProcessMemoryMonitor
import app.metrics2.SystemMemoryMonitor
import app.perf.StatsConfig
import app.stats.timing.BackgroundCollector
import app.stats.timing.ForegroundCollector
import app.stats.timing.MainThreadGuard
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The scheduler defaults to a HandlerHostImpl. scheduleFlush casts it to that class, so any
 * scheduler passed in must be one.
 */
class PerformanceTracker @JvmOverloads constructor(
    val context: Context,
    val platform: NetflixPlatform,
    traceSpecs: ArrayList<TraceSpec>,
    val scheduler: HandlerHost = HandlerHostImpl(),
) : ActivityCallbacks {

    /**
     * Buffers samples and statistics between flushes; restartTrace clears it and starts it again.
     */
    val reporter = PerformanceTracer(7)
    /**
     * Maps each AppView to the stats kinds whose specs list it; createCollector fills it and
     * updateCollectorsForView reads it.
     */
    val viewCollectors = LinkedHashMap<AppView, ArrayList<StatsConfig>>()
    /**
     * Holds one collector per kind; if two specs share a kind, the later collector replaces the
     * earlier one but keeps its first insertion position.
     */
    val collectors: LinkedHashMap<StatsConfig, MetricsCollectorBase>
    /**
     * Kinds listed here are skipped by resumeCollectors and stopped on every view change.
     */
    val excludedViews = HashSet<StatsConfig>()
    /**
     * resumeCollectors does nothing while this is false.
     */
    var foreground = false
    /**
     * Starts true. While true, resumeCollectors restarts the trace first, and a flush tags its
     * sample as foreground instead of background.
     */
    var initialized = true
    /**
     * Time of the last trace restart; a flush within one second of it reports nothing.
     */
    var lastFlushNanos: Long
    /**
     * Logger context id of the attached PerformanceTrace, swapped on each restart.
     */
    var contextId: Long? = null
    /**
     * Last navigation level seen; it supplies the "from" view on the next navigation start.
     */
    var currentLevel: NavigationLevel? = null

    init {
        // Sized for a 0.75 load factor so that every spec fits without rehashing, with a floor of
        // 16. For example, 3 specs give 3/0.75+1 = 5, which is raised to 16, while 30 specs give
        // 41.
        val initialCapacity = ((traceSpecs.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val collectorMap = LinkedHashMap<StatsConfig, MetricsCollectorBase>(initialCapacity)
        for (spec in traceSpecs) {
            // Besides building the collector, this also records the spec's kind under each of its
            // views in viewCollectors.
            val (config, collector) = createCollector(spec)
            collectorMap[config] = collector
        }
        collectors = collectorMap
        // Opens the first one-second window checked by flushStatistics.
        lastFlushNanos = System.nanoTime()
        val sessionListener = NavigationSessionListener(this)
        val appStateListener = AppStateListener(this)
        // Requires the platform's agent locator to be an AgentRegistry, or the cast throws.
        val registry = platform.agentLocator() as AgentRegistry
        registry.getActivityTracker().addLoader(appStateListener)
        val collector = NavigationLevelCollector
        collector.initListener()
        Logger.addSessionListeners(sessionListener)
        // Seeds the level from the collector so that the first navigation start has a "from" view.
        if (currentLevel == null) {
            currentLevel = collector.getCurrentNavigationLevel()
        }
    }

    override fun onStart() {
        foreground = true
        resumeCollectors()
    }

    /**
     * Stops every collector, excluded ones included, without scheduling a flush.
     */
    override fun onStop() {
        foreground = false
        for ((_, collector) in collectors) {
            collector.onStop()
        }
    }

    /**
     * Does nothing in the background. Otherwise it restarts the trace if initialized, then starts
     * each collector whose kind is not excluded.
     */
    fun resumeCollectors() {
        if (!foreground) return
        if (initialized) {
            restartTrace()
        }
        for ((_, collector) in collectors) {
            if (excludedViews.contains(collector.source)) {
                continue
            }
            collector.onStart()
        }
    }

    /**
     * The `when` is an expression, so it must cover every StatsConfig kind. Each collector shares
     * this tracker's scheduler and takes the spec's policy and interval.
     */
    fun createCollector(
        spec: TraceSpec,
    ): Pair<StatsConfig, MetricsCollectorBase> {
        val views = spec.views
        for (i in views.indices) {
            val view = views[i]
            val kind = spec.kind
            // A view repeated within one spec adds the same kind to that view's list twice.
            if (viewCollectors[view] == null) {
                viewCollectors[view] = ArrayList()
            }
            val list = viewCollectors[view]
            if (list != null) {
                list.add(kind)
            }
        }
        return when (spec.kind) {
            StatsConfig.JVM_MEMORY -> StatsConfig.JVM_MEMORY to JvmMemoryMonitor(scheduler, spec.policy, spec.intervalMs)
            StatsConfig.BATTERY -> StatsConfig.BATTERY to BatteryMetricsCollector(context, scheduler, spec.policy, spec.intervalMs)
            StatsConfig.SYSTEM_MEMORY -> StatsConfig.SYSTEM_MEMORY to SystemMemoryMonitor(context, scheduler, spec.policy, spec.intervalMs)
            StatsConfig.CPU -> StatsConfig.CPU to CpuMetricsCollector2(scheduler, spec.policy, spec.intervalMs)
            StatsConfig.PROCESS_MEMORY -> StatsConfig.PROCESS_MEMORY to ProcessMemoryMonitor(context, scheduler, spec.policy, spec.intervalMs)
            StatsConfig.FRAME_RATE -> StatsConfig.FRAME_RATE to FrameRateMonitor(context, scheduler, spec.policy, spec.intervalMs)
        }
    }

    /**
     * Resets every reporter buffer and the finished flag before starting a new trace. The old
     * Logger context is removed before the new PerformanceTrace is added, so only one stays
     * attached.
     */
    fun restartTrace() {
        lastFlushNanos = System.nanoTime()
        reporter.events.clear()
        reporter.startTimes.clear()
        reporter.defaults.value.clear()
        reporter.extras.value.clear()
        reporter.statistics.value.clear()
        reporter.dataLists.value.clear()
        reporter.finished.set(false)
        reporter.start(NavigationSessionListener.decode(""))
        val context = contextId
        if (context != null) {
            Logger.removeContext(context)
        }
        contextId = Logger.addContext(PerformanceTrace())
    }

    /**
     * Posts the flush instead of running it inline, so it runs later on the handler thread with
     * the session and flag captured at the time of this call.
     */
    fun scheduleFlush(session: NavigationLevel?, wasInitialized: Boolean) {
        (scheduler as HandlerHostImpl).handler.post { flushStatistics(this, session, wasInitialized) }
    }

    companion object {
        /**
         * Supplies the log tag used when a built report cannot be read.
         */
        val companion: TraceSpecs = TraceSpecs()
        /**
         * One second, used as the minimum gap since restart before a flush reports.
         */
        private val oneSecondNanos = TimeUnit.SECONDS.toNanos(1L)
        /**
         * One second in microseconds; reports whose measurement is at most this value are dropped.
         */
        private val oneSecondMicros = TimeUnit.SECONDS.toMicros(1L)

        /**
         * Default specs with no view restrictions: JVM memory every 10000 ms, process memory every
         * 300000 ms and system memory every 60000 ms.
         */
        val traceSpecs = listOf(
            TraceSpec(
                kind = StatsConfig.JVM_MEMORY,
                views = emptyList(),
                intervalMs = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
                policy = DefaultOwners.DEFAULT,
            ),
            TraceSpec(
                kind = StatsConfig.PROCESS_MEMORY,
                views = emptyList(),
                intervalMs = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES),
                policy = DefaultOwners.DEFAULT,
            ),
            TraceSpec(
                kind = StatsConfig.SYSTEM_MEMORY,
                views = emptyList(),
                intervalMs = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.MINUTES),
                policy = DefaultOwners.DEFAULT,
            ),
        )

        /**
         * Optional spec handed out by TraceSpecs: battery every 60000 ms.
         */
        val oneMinuteSpec = TraceSpec(
            kind = StatsConfig.BATTERY,
            views = emptyList(),
            intervalMs = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.MINUTES),
            policy = DefaultOwners.DEFAULT,
        )
        /**
         * Optional CPU spec sampled every 10000 ms.
         */
        val tenSecondSpec = TraceSpec(
            kind = StatsConfig.CPU,
            views = emptyList(),
            intervalMs = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
            policy = DefaultOwners.DEFAULT,
        )
        /**
         * Optional frame-rate spec sampled every 10000 ms.
         */
        val tenSecondSpecAlt = TraceSpec(
            kind = StatsConfig.FRAME_RATE,
            views = emptyList(),
            intervalMs = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
            policy = DefaultOwners.DEFAULT,
        )

        /**
         * Returns early when neither view has listed kinds and nothing is excluded, or when there
         * is no target view. Otherwise, an enabled collector whose kind is listed for the target
         * view or excluded is stopped. A disabled collector is started unless its kind is listed
         * or excluded. For example, with CPU listed for view V, moving to V stops an enabled CPU
         * collector and starts the other disabled ones.
         */
        fun updateCollectorsForView(tracker: PerformanceTracker, from: AppView?, to: AppView?) {
            if (!tracker.viewCollectors.containsKey(from)
                && !tracker.viewCollectors.containsKey(to)
                && tracker.excludedViews.isEmpty()
            ) {
                return
            }
            if (to == null) {
                return
            }
            val collectors = tracker.collectors
            for (entry in collectors) {
                if (entry.value.enabled) {
                    val viewConfigs = tracker.viewCollectors.get(to)
                    if (viewConfigs != null && viewConfigs.contains(entry.value.source)
                        || tracker.excludedViews.contains(entry.value.source)
                    ) {
                        entry.value.onStop()
                    }
                }
                // Collectors that are still enabled are left running. Only disabled ones go on to
                // the start check below.
                if (entry.value.enabled) {
                    continue
                }
                val viewConfigs = tracker.viewCollectors.get(to)
                if (viewConfigs != null && viewConfigs.contains(entry.value.source)
                    || tracker.excludedViews.contains(entry.value.source)
                ) {
                    continue
                }
                entry.value.onStart()
            }
        }

        /**
         * Either skips reporting when called too soon after the last restart, or builds and logs
         * one report. Both paths end by restarting collection and the trace.
         */
        fun flushStatistics(
            tracker: PerformanceTracker,
            session: NavigationLevel?,
            wasInitialized: Boolean,
        ) {
            val reporter = tracker.reporter
            val fingerprint = Build.FINGERPRINT
            // Asserts the main thread unless the device fingerprint equals a decoded constant.
            if (!TextUtils.equals(NavigationSessionListener.decode(""), fingerprint)) {
                MainThreadGuard.assertMainThread()
            }
            run report@{
                // Less than one second since the last restart: only collection restarts, and no
                // stats or report are produced.
                if (System.nanoTime() - tracker.lastFlushNanos < oneSecondNanos) {
                    for ((_, collector) in tracker.collectors) {
                        collector.startCollection()
                        if (collector is BackgroundCollector) {
                            if (collector.enabled) {
                                collector.validateSource()
                            }
                        }
                    }
                    return@report
                }
                val collectStats = JSONObject()
                var hasData = false
                for ((_, collector) in tracker.collectors) {
                    // If the flush was scheduled with initialized false, every collector validates
                    // its source; otherwise only ForegroundCollector instances do.
                    if (!wasInitialized || collector is ForegroundCollector) {
                        collector.validateSource()
                    }
                    // Collectors that are not ready add nothing. If none are ready, hasData stays
                    // false and no sample or report is made.
                    if (!collector.isReady()) {
                        continue
                    }
                    hasData = true
                    // Non-null stats from all collectors share one map under a single decoded key,
                    // so a repeated stat key keeps the last collector's value.
                    for ((key, value) in collector.collectStats()) {
                        if (value != null) {
                            val tagKey = NavigationSessionListener.decode("")
                            var statsByKey = reporter.statistics.value[tagKey]
                            if (statsByKey == null) {
                                statsByKey = LinkedHashMap()
                                reporter.statistics.value[tagKey] = statsByKey
                            }
                            statsByKey[key] = value
                        }
                    }
                    // Each collector's JSON fields are merged flat into collectStats; a duplicate
                    // key keeps the later collector's value.
                    val collectorJson = collector.toJson()
                    if (collectorJson != null) {
                        val keys = collectorJson.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            collectStats.put(key, collectorJson.get(key))
                        }
                    }
                }
                if (hasData) {
                    // The sample is marked foreground if the flush was scheduled with initialized
                    // true, and background otherwise.
                    val state = if (wasInitialized) NetlixAppState.foreground else NetlixAppState.background
                    val view = session?.view
                    with(PerformanceTracer) { reporter.endSample(
                        state,
                        view,
                        collectStats
                    ) }
                }
                if (hasData) {
                    // Reads the first data point's measurement. A measurement of at most 1000000
                    // µs drops the report. A missing array, point or field is logged and also
                    // drops it.
                    val reported = reporter.buildReport(SystemPerformanceReportFactory())
                    try {
                        val dataPoints = reported.data.getJSONArray(NavigationSessionListener.decode(""))
                        val point = dataPoints.get(0) as JSONObject
                        val measurement = point.getLong(NavigationSessionListener.decode(""))
                        if (measurement <= oneSecondMicros) {
                            return@report
                        }
                    } catch (e: Exception) {
                        val tag = companion.logTag
                        val warning = NavigationSessionListener.decode("")
                        Log.errorWithThrowable(tag, warning, e)
                        return@report
                    }
                    Logger.logEvent(reported)
                }
            }
            // Reached after every path through the report block. It restarts collection, validates
            // enabled background collectors, and starts a fresh trace, which resets the one-second
            // window.
            for ((_, collector) in tracker.collectors) {
                collector.startCollection()
                if (collector is BackgroundCollector) {
                    if (collector.enabled) {
                        collector.validateSource()
                    }
                }
            }
            tracker.restartTrace()
        }
    }
}
