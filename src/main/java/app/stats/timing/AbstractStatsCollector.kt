/*
 * Accumulates named numeric samples and reports summary statistics on a periodic handler schedule.
 * recordValue feeds per-name accumulators kept in insertion order, startCollection resets them,
 * and isReady and collectStats look only at accumulators that hold samples. onStart posts a
 * FingerprintCheckTask that reposts itself every intervalMillis, and onStop removes it; both cast
 * handlerHolder to HandlerHostImpl.
 */
package app.stats.timing

import android.os.Build
import android.text.TextUtils
import app.metrics.StatsAccumulator
import app.metrics2.MetricsCollectorBase
import app.trace.HandlerHost
import app.trace.HandlerHostImpl
import com.netflix.cl.model.SummaryStatistics
import kotlin.jvm.internal.Intrinsics
import app.perf.StatsConfig
import app.perf.StatsListener

public abstract class AbstractStatsCollector : MetricsCollectorBase {
  public final val handlerHolder: HandlerHost

  public final val intervalMillis: Long

  public final val counters: LinkedHashMap<String, StatsAccumulator>

  public final val flushTask: FingerprintCheckTask

  public constructor(
    config: StatsConfig,
    listener: StatsListener?,
    handlerHolder: HandlerHost,
    intervalMillis: Long
  ) : super(config, listener) {
    this.handlerHolder = handlerHolder
    this.intervalMillis = intervalMillis
    counters = LinkedHashMap()
    flushTask = FingerprintCheckTask(this)
  }

  public final fun recordValue(name: String, value: Double) {
    val fingerprint: String = Build.FINGERPRINT
    // Unless the device fingerprint equals the decrypted reference, the caller must be on the
    // thread named HandlerHostImpl.THREAD_NAME, or MainThreadGuard throws.
    if (!TextUtils.equals(StringDecoder.decryptString(""), fingerprint)) {
      MainThreadGuard.assertMainThread()
    }
    var acc: StatsAccumulator? = counters.get(name)
    // The first sample for a name creates its accumulator, so names sit in counters in
    // first-recorded order.
    if (acc == null) {
      acc = StatsAccumulator(name, false)
      counters.put(name, acc)
    }
    acc.addSample(value)
  }

  public override fun isReady(): Boolean {
    if (counters.isNotEmpty()) {
      for (entry in counters.entries) {
        if (entry.value.hasSamples()) {
          return true
        }
      }
    }
    return false
  }

  public override fun startCollection() {
    val fingerprint: String = Build.FINGERPRINT
    if (!TextUtils.equals(StringDecoder.decryptString(""), fingerprint)) {
      MainThreadGuard.assertMainThread()
    }
    for (element in counters.entries) {
      val value = element.value
      value.sum = 0.0
      value.count = 0L
      // Starting min at the largest double and max at its negation means any finite sample
      // compares below min and above max.
      value.min = Double.MAX_VALUE
      value.max = -Double.MAX_VALUE
    }
  }

  public final override fun onStart() {
    if (!enabled) {
      enabled = true
      if (listener != null) {
        // checkNotNullParameter throws NullPointerException when source is null, so with a
        // listener set a source is required.
        Intrinsics.checkNotNullParameter(source, StringDecoder.decryptString(""))
      }
    }
    (handlerHolder as HandlerHostImpl).handler.post(flushTask)
  }

  public final override fun onStop() {
    if (enabled) {
      enabled = false
      if (listener != null) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decryptString(""))
      }
    }
    (handlerHolder as HandlerHostImpl).handler.removeCallbacks(flushTask)
  }

  public final override fun collectStats(): LinkedHashMap<String, SummaryStatistics> {
    val result = LinkedHashMap<String, SummaryStatistics>()
    for (entry in counters.entries) {
      // Accumulators whose hasSamples is false are left out, so the result can be empty even when
      // counters is not.
      if (entry.value.hasSamples()) {
        result.put(entry.key, entry.value.toSummaryStatistics())
      }
    }
    return result
  }

  public companion object {
    init {
      StringDecoder()
    }
  }
}
