/*
 * Collects CPU load and frequency figures for the CPU stats source. validateSource takes the
 * change since the last call from a stateful composite collector and records the user-time share
 * of CPU time. It then passes the frequency data to recordCpuFrequency, which averages each core's
 * time-weighted frequency and derives the active core count and a load percentage. toJson reports
 * the maximum of one counter. The companion's decodeString builds a shared character table on
 * first use and XORs each input character with the table entry at the same index.
 */
package app.metrics2

import app.stats.timing.AbstractStatsCollector
import app.stats.timing.ForegroundCollector
import app.trace.HandlerHost
import com.facebook.battery.metrics.composite.CompositeMetricsCollector
import com.facebook.battery.metrics.core.StatefulSystemMetricsCollector
import com.facebook.battery.metrics.cpu.CpuFrequencyMetrics
import com.facebook.battery.metrics.cpu.CpuFrequencyMetricsCollector
import com.facebook.battery.metrics.cpu.CpuMetrics
import com.facebook.battery.metrics.cpu.CpuMetricsCollector
import com.netflix.mediaclient.Log
import app.perf.StatsConfig
import app.perf.StatsListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable

internal class CpuMetricsCollector2(
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long
) : AbstractStatsCollector(StatsConfig.CPU, listener, handlerHost, collectInterval), ForegroundCollector {
    companion object {
        // declared before the logger so the table built while creating it is kept
        @JvmField
        var keyTable: CharArray? = null

        @JvmField
        val logger = MetricsConstantsB()

        @JvmStatic
        fun decodeString(e: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var checksum = 3
                for (idx in 0 until 32767) {
                    // Each entry depends on the previous checksum and its own index, so the table
                    // is fixed and must be filled in order. The modulo keeps every entry within 0
                    // to 62.
                    checksum = (checksum + (checksum xor idx) + 110) % 63
                    keyTable!![idx] = checksum.toChar()
                }
            }
            val res = CharArray(e.length)
            val incoming = e.toCharArray()
            for (idx in e.indices) {
                // res starts as zero characters, so adding the XOR result just stores it. XOR with
                // the same entry undoes itself, so one function both encodes and decodes.
                res[idx] = res[idx] + (incoming[idx].code xor keyTable!![idx].code)
            }
            return String(res)
        }
    }

    /**
     * Wraps both collectors so that getLatestDiffAndReset returns only the change since the
     * previous call.
     */
    val collector = StatefulSystemMetricsCollector(CompositeMetricsCollector.Builder()
        .addMetricsCollector(CpuFrequencyMetrics::class.java, CpuFrequencyMetricsCollector())
        .addMetricsCollector(CpuMetrics::class.java, CpuMetricsCollector())
        .build())


    fun recordCpuFrequency(metrics: CpuFrequencyMetrics) {
        // Copies the passed metrics into a new object before reading it.
        val delta = CpuFrequencyMetrics()
        delta.set(metrics)

        val timeInState = delta.timeInStateS
        var activeCores = 0
        var frequencySum = 0.0
        var loadSum = 0.0

        // For each core, every frequency step is weighted by its dwell time to get an average
        // frequency. Cores with no entries are skipped.
        for (index in 0 until timeInState.size) {
            val states = timeInState[index]
            val length = states.size()
            if (length == 0) {
                continue
            }

            var dwellTimeSum = 0L
            var total = 0.0f
            for (freqIndex in 0 until length) {
                val freq = states.keyAt(freqIndex)
                total += states.valueAt(freqIndex) * freq
                dwellTimeSum += states.valueAt(freqIndex)
            }

            // Example: 100 at 1000 and 300 at 2000 give a total of 700000 over a dwell of 400,
            // which is an average of 1750.
            val average = total / dwellTimeSum

            // relative to the highest frequency step of this core
            val scaled = average / states.keyAt(length - 1)

            // With the example above and a top step of 2000, scaled is 0.875. A core with zero
            // total dwell gives NaN here, which fails this test and is not counted.
            if (scaled > 0) {
                activeCores++
                loadSum += scaled
                frequencySum += average
            }
        }

        // With no active core nothing is recorded, which also keeps the divisions below from
        // dividing by zero.
        if (activeCores == 0) {
            return
        }

        val avgFreq = frequencySum / activeCores
        // Mean of the per-core shares as a percentage; for example, shares of 0.875 and 0.5 give
        // 68.75.
        val load = (loadSum / activeCores) * 100.0

        // The total comes from the library and can differ from the count of active cores.
        val totalCores = CpuFrequencyMetricsCollector.getTotalCores()
        recordValue(decodeString(""), totalCores.toDouble())
        recordValue(decodeString(""), activeCores.toDouble())
        recordValue(decodeString(""), avgFreq)

        recordValue(decodeString(StringTable.lookup(7721)), load)
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val stats = JSONObject()
        // If the counter or its statistics are missing, the returned object stays empty.
        counters[decodeString("")]?.let { counter ->
            counter.toSummaryStatistics()?.apply {
                val maxValue: Double? = max
                stats.put(decodeString(""), maxValue)
            }
        }

        return stats
    }

    override fun validateSource() {
        try {
            // super.validateSource runs only when a change was returned; when the result is null,
            // an error is logged instead.
            collector.getLatestDiffAndReset()?.let { metrics ->
                if (metrics.isValid(CpuMetrics::class.java)) {
                    metrics.getMetric(CpuMetrics::class.java).apply {
                        val total = systemTimeS + userTimeS
                        // A zero total skips the record rather than dividing by zero. For example,
                        // 3 s of user time and 1 s of system time record 75.
                        if (total != 0.0) {
                            val load = userTimeS / total * 100.0
                            recordValue(decodeString(""), load)
                        }
                    }
                }

                if (metrics.isValid(CpuFrequencyMetrics::class.java)) {
                    metrics.getMetric(CpuFrequencyMetrics::class.java).let {
                        recordCpuFrequency(it)
                    }
                }
                super.validateSource()
            } ?: run {
                Log.error(logger.logTag, decodeString(""))
            }
        } catch (e: Exception) {
            // Catches Exception only, unlike the battery collector, which catches Throwable.
            Log.errorWithThrowable(logger.logTag, decodeString(""), e)
        }
    }
}
