/*
 * Periodic task for an AbstractStatsCollector: each run checks the thread, calls validateSource on
 * the owner and reposts itself on the owner's handler after intervalMillis, so it repeats until
 * onStop removes it.
 */
package app.stats.timing

import android.os.Build
import android.text.TextUtils
import app.trace.HandlerHostImpl

public class FingerprintCheckTask : Runnable {
  private final val owner: AbstractStatsCollector

  constructor(owner: AbstractStatsCollector) {
    this.owner = owner
  }

  public override fun run() {
    val fingerprint: String = Build.FINGERPRINT
    // Same check as the collector: a non-matching fingerprint requires the handler thread.
    if (!TextUtils.equals(expectedFingerprint, fingerprint)) {
      MainThreadGuard.assertMainThread()
    }
    owner.validateSource()
    val collector: AbstractStatsCollector = owner
    // Reschedules itself after the collector's interval
    (collector.handlerHolder as HandlerHostImpl).handler.postDelayed(this, collector.intervalMillis)
  }

  public companion object {
    internal lateinit var expectedFingerprint: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      expectedFingerprint = StringDecoder.decryptString("")
    }
  }
}
