/*
 * Records timed trace spans by string key and turns them into one performance report. start stores
 * the current time in microseconds under a key. The companion's inline extensions close a timing,
 * sample or data-access span: each computes now minus start and appends an event to the shared
 * events queue. buildReport and toString fold that queue into a JSON array for a
 * PerformanceTraceReported carrying parentId and traceId. An end without a matching start logs an
 * error and records nothing. Start times are never removed, so each key can be started only once
 * per tracer.
 */
package app.trace

import android.os.Build
import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data
import com.netflix.cl.model.DataAccessEvent
import com.netflix.cl.model.DataAccessEventArgs
import com.netflix.cl.model.NetflixTraceCategory
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceEventTypeSample
import com.netflix.cl.model.NetflixTraceEventTypeTiming
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.cl.model.SampleEvent
import com.netflix.cl.model.SampleEventArgs
import com.netflix.cl.model.SummaryStatistics
import com.netflix.cl.model.TimingEvent
import com.netflix.cl.model.TimingEventArgs
import com.netflix.cl.model.TraceEventFormatTypeX
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.mediaclient.Log
import app.logging.LogTag
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PerformanceTracer(@JvmField val traceId: Long = 0, @JvmField val parentId: Long? = null, @JvmField val strict: Boolean = true) {

    /**
     * Completed events in the order they were ended, which is also their order in the report; the
     * concurrent queue lets spans end on different threads.
     */
    @JvmField val events = ConcurrentLinkedQueue<Data>()
    // Start times in microseconds since the epoch, by key
    @JvmField val startTimes = ConcurrentHashMap<String, Long>()

    @JvmField val defaults: Lazy<MutableMap<String, MutableList<NetworkCallEvent>>> = lazy { ConcurrentHashMap<String, MutableList<NetworkCallEvent>>() }
    /**
     * Per span key, extra values that endSample requires to be numeric; created only when first
     * read through value.
     */
    @JvmField val extras: Lazy<MutableMap<String, JSONObject>> = lazy { ConcurrentHashMap<String, JSONObject>() }
    /**
     * Per span key, named SummaryStatistics that endSample serializes with toJSONObject.
     */
    @JvmField val statistics: Lazy<MutableMap<String, MutableMap<String, SummaryStatistics>>> = lazy { ConcurrentHashMap<String, MutableMap<String, SummaryStatistics>>() }
    /**
     * Per span key, named lists that endSample turns into data-point arrays.
     */
    @JvmField val dataLists: Lazy<MutableMap<String, MutableMap<String, MutableList<Any>>>> = lazy { ConcurrentHashMap<String, MutableMap<String, MutableList<Any>>>() }
    /**
     * Set by the first buildReport call; with strict, a later call throws.
     */
    @JvmField val finished = AtomicBoolean(false)

    companion object Companion : LogTag() {

        @JvmStatic
        fun isAsyncTraceEnabled(): Boolean {
            // Async trace sections and Trace.isEnabled need API 29, so older devices skip platform
            // tracing and only record events.
            return Build.VERSION.SDK_INT >= 29 && android.os.Trace.isEnabled()
        }

        @JvmStatic
        inline fun PerformanceTracer.endTiming(
            key: String,
            payload: JSONObject? = null,
            type: NetflixTraceCategory = NetflixTraceCategory.device,
            status: NetflixTraceStatus = NetflixTraceStatus.success
        ) {
            // The start time, truncated to Int, is the cookie for endAsyncSection, so it pairs
            // with the beginAsyncSection made in start.
            startTimes[key]?.apply {
                if (Companion.isAsyncTraceEnabled()) {
                    android.os.Trace.endAsyncSection(key, this.toInt())
                }
                // Duration in microseconds: a start at 1,000 ms is 1,000,000 µs, and ending at
                // 1,250 ms gives 1,250,000 − 1,000,000 = 250,000 µs.
                val endTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - this
                // Passes the duration and the original start timestamp; status defaults to success
                // and category to device.
                val event = TimingEvent(TimingEventArgs(null, null, null, null, status, payload), endTime, type, key, TraceEventFormatTypeX.X, NetflixTraceEventTypeTiming.timing, this)
                events.add(event)
            } ?: Log.error(Companion.getLogTag(), TraceStrings.decodeString("") + key ?: TraceStrings.decodeString(StringTable.lookup(7703)))
        }

        @JvmStatic
        inline fun PerformanceTracer.endSample(
            appState: NetlixAppState,
            type: AppView?,
            payload: JSONObject? = null
        ) {
            // The key is fixed, and start rejects a repeated key, so a tracer can hold only one
            // sample span.
            val key = TraceStrings.decodeString("")
            val category = NetflixTraceCategory.device
            val status: NetflixTraceStatus = NetflixTraceStatus.success

            startTimes[key]?.apply {
                if (Companion.isAsyncTraceEnabled()) {
                    android.os.Trace.endAsyncSection(key, this.toInt())
                }
                val endTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - this

                // Reading value creates the extras map if nothing has filled it yet.
                val evs = extras.value
                // Every extra must be numeric
                evs[key]?.run {
                    for (name in keys()) {
                        try {
                            getDouble(name)
                        } catch (e: JSONException) {
                            // Any extra that getDouble cannot read aborts the whole sample with
                            // the offending name, so no event is added.
                            throw IllegalStateException(TraceStrings.decodeString("") + name, e)
                        }
                    }
                }

                val dataPoints = dataLists.value[key]
                // A missing or empty map yields null rather than an empty object.
                val dataPointsJson = if (!dataPoints.isNullOrEmpty()) JSONObject().apply {
                    for (entry in dataPoints) {
                        // No list element converts to a data point; any element fails the cast
                        put(entry.key, JSONArray(entry.value.map { throw ClassCastException() }))
                    }
                } else null

                val stats = statistics.value[key]
                val statisticsJson = if (!stats.isNullOrEmpty()) JSONObject().apply {
                    for (entry in stats) {
                        put(entry.key, entry.value.toJSONObject())
                    }
                } else null

                // Extras fall back to an empty object, unlike data points and statistics, which
                // stay null when absent.
                val event = SampleEvent(SampleEventArgs(appState, dataPointsJson, null, statisticsJson, null, evs[key] ?: JSONObject(), type, status, payload), endTime, category, key, TraceEventFormatTypeX.X, NetflixTraceEventTypeSample.sample, this)
                events.add(event)
            } ?: Log.error(Companion.getLogTag(), TraceStrings.decodeString(""))
        }

        @JvmStatic
        inline fun PerformanceTracer.endDataAccess(
            path: String,
            type: NetflixTraceEventTypeDataAccess,
            metrics: List<NetworkCallEvent>? = null,
            status: NetflixTraceStatus,
            appState: NetlixAppState?,
            model: String? = null,
            impressed: Boolean? = null
        ) {
            val category = NetflixTraceCategory.device
            startTimes[path]?.apply {
                if (Companion.isAsyncTraceEnabled()) {
                    android.os.Trace.endAsyncSection(path, this.toInt())
                }
                val end = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - this
                // A null metrics list becomes an empty array, so the event always carries an array
                // of network calls.
                val netCalls = metrics?.toTypedArray<NetworkCallEvent>() ?: emptyArray()
                val event = DataAccessEvent(DataAccessEventArgs(appState, netCalls, model, impressed, null, status), end, category, path, TraceEventFormatTypeX.X, type, this)
                events.add(event)
            } ?: Log.error(Companion.getLogTag(), TraceStrings.decodeString("") + path ?: TraceStrings.decodeString(StringTable.lookup(7703)))
        }
    }

    fun start(key: String) {
        if (startTimes.containsKey(key)) {
            throw IllegalStateException(TraceStrings.decodeString("") + key)
        } else {
            // The clock has millisecond resolution, so stored microsecond values always end in
            // three zeros.
            startTimes[key] = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
            if (Companion.isAsyncTraceEnabled()) {
                val st = startTimes[key];
                st?.let { t -> android.os.Trace.beginAsyncSection(key, t.toInt()) };
            }
        }
    }

    fun buildReport(builder: ReportBuilder): PerformanceTraceReported {
        // getAndSet marks the tracer finished even on the first call; without strict, later calls
        // succeed and report every event again, since the queue is never drained.
        if (finished.getAndSet(true) && strict) {
            throw IllegalStateException(TraceStrings.decodeString("").toString())
        }

        // An empty trace is only logged; a report with an empty array is still built.
        if (this.events.isEmpty()) {
            Log.error(getLogTag(), TraceStrings.decodeString(""))
        }

        val allevents = this.events.fold(JSONArray(), { a, b -> a.put(b.toJSONObject()) })
        val obj = JSONObject().put(TraceStrings.decodeString(""), allevents)

        // ReportBuilder decides how the event is created; this method supplies only the JSON body
        // and the ids.
        return builder.createEvent(obj, parentId, traceId)
    }

    /**
     * Builds the same body as buildReport but neither checks nor sets finished, so it can be
     * called any number of times.
     */
    override fun toString(): String {
        val allevents = this.events.fold(JSONArray(), { a, b -> a.put(b.toJSONObject()) })
        val obj = JSONObject().put(TraceStrings.decodeString(""), allevents)
        return PerformanceTraceReported(obj, parentId, traceId).toJSONObject().toString()
    }

}
