/*
 * Samples battery state for the BATTERY stats source. validateSource runs the base check and then
 * calls sampleBattery, which records the level from DeviceBatteryMetricsCollector and up to four
 * BatteryManager properties. It then reads the current battery broadcast and records a charging
 * flag as 1.0 or 0.0. toJson later reduces the charging counter to a boolean by checking whether
 * its maximum was 1.0. Any error raised while sampling is logged and not rethrown.
 */
package app.metrics2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.stats.timing.AbstractStatsCollector
import app.stats.timing.BackgroundCollector
import app.trace.HandlerHost
import com.facebook.battery.metrics.devicebattery.DeviceBatteryMetrics
import com.facebook.battery.metrics.devicebattery.DeviceBatteryMetricsCollector
import com.netflix.mediaclient.Log
import app.perf.StatsConfig
import app.perf.StatsListener
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable

internal class BatteryMetricsCollector(
    private val context: Context,
    handlerHost: HandlerHost,
    listener: StatsListener?,
    collectInterval: Long
) : AbstractStatsCollector(StatsConfig.BATTERY, listener, handlerHost, collectInterval), BackgroundCollector {
    companion object {
        @JvmField
        val logger = MetricsConstantsA()
    }

    /**
     * One collector and one metrics object are kept for the collector's lifetime, and each
     * snapshot overwrites the same metrics fields.
     */
    val collector: DeviceBatteryMetricsCollector = DeviceBatteryMetricsCollector(context)
    val metrics: DeviceBatteryMetrics = collector.createMetrics()

    /**
     * Registering a null receiver only returns the current sticky broadcast matching the filter.
     * Each read therefore gives a fresh intent or null, and no receiver stays registered.
     */
    val batteryIntent: Intent? get() = context.registerReceiver(null, IntentFilter(CpuMetricsCollector2.decodeString("")))

    /**
     * Resolved on first access in sampleBattery. If the value is null, every property read below
     * yields null and is skipped.
     */
    val batteryManager: Lazy<BatteryManager?> = lazy(BatteryManagerInitializer(context))

    override fun validateSource() {
        super.validateSource()
        try {
            sampleBattery()

            // -1 stands for a missing intent or a missing extra.
            val extraValue = batteryIntent?.getIntExtra(CpuMetricsCollector2.decodeString(""), -1) ?: -1

            // Only the extra values 2 and 5 count as charging; -1 and any other value record 0.0.
            val isCharging = extraValue == 2 || extraValue == 5
            recordValue(CpuMetricsCollector2.decodeString(""), if (isCharging) 1.0 else 0.0)
        } catch (e: Throwable) {
            Log.errorWithThrowable(logger.logTag, CpuMetricsCollector2.decodeString(""), e)
        }
    }

    fun sampleBattery() {
        // getSnapshot fills metrics in place. Its return value is ignored, so the level recorded
        // next is whatever metrics holds afterwards.
        collector.getSnapshot(metrics)

        val batteryLevelPct = metrics.batteryLevelPct

        recordValue(CpuMetricsCollector2.decodeString(""), batteryLevelPct.toDouble())

        val batteryManager = this.batteryManager.value
        // Each of the four properties is read separately and only when the manager is non-null.
        val capacity: Long? = batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val chargeCounter: Long? = batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val currentAverage: Long? = batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
        val currentNow: Long? = batteryManager?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)

        // Long.MIN_VALUE means the property is not supported
        if (capacity != null && capacity != Long.MIN_VALUE) {
            recordValue(CpuMetricsCollector2.decodeString(""), capacity.toDouble())
        }

        if (chargeCounter != null && chargeCounter != Long.MIN_VALUE) {
            recordValue(CpuMetricsCollector2.decodeString(""), chargeCounter.toDouble())
        }

        if (currentAverage != null && currentAverage != Long.MIN_VALUE) {
            recordValue(CpuMetricsCollector2.decodeString(StringTable.lookup(7714)), currentAverage.toDouble())
        }

        if (currentNow != null && currentNow != Long.MIN_VALUE) {
            recordValue(CpuMetricsCollector2.decodeString(StringTable.lookup(7715)), currentNow.toDouble())
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val stats = JSONObject()
        // Only the counter under one key is summarized. If that counter or its statistics are
        // missing, an empty object is returned.
        counters[CpuMetricsCollector2.decodeString("")]?.let { counter ->
            counter.toSummaryStatistics()?.apply {
                // Charging is recorded only as 1.0 or 0.0, so a maximum of 1.0 means at least one
                // sample in the window saw charging; for example, samples 0.0, 1.0, 0.0 give true.
                val isCharging = max == 1.0

                stats.put(CpuMetricsCollector2.decodeString(""), isCharging)
            }
        }

        return stats
    }


}
