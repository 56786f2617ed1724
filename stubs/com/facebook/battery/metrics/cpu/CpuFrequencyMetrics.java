/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.cpu;

import android.util.SparseIntArray;

import com.facebook.battery.metrics.core.SystemMetrics;

/** Per core: seconds spent at each frequency (kHz). */
public class CpuFrequencyMetrics extends SystemMetrics<CpuFrequencyMetrics> {
    public final SparseIntArray[] timeInStateS;

    public CpuFrequencyMetrics() {
        timeInStateS = new SparseIntArray[CpuFrequencyMetricsCollector.getTotalCores()];
        for (int i = 0; i < timeInStateS.length; i++) timeInStateS[i] = new SparseIntArray();
    }

    @Override
    public CpuFrequencyMetrics set(CpuFrequencyMetrics other) {
        for (int i = 0; i < timeInStateS.length; i++) {
            timeInStateS[i].clear();
            for (int j = 0; j < other.timeInStateS[i].size(); j++) {
                timeInStateS[i].put(other.timeInStateS[i].keyAt(j), other.timeInStateS[i].valueAt(j));
            }
        }
        return this;
    }

    /**
     * A null other or output throws here, whereas the library's diff takes both as optional: it
     * allocates a missing output and copies this values when other is null.
     */
    @Override
    public CpuFrequencyMetrics diff(CpuFrequencyMetrics other, CpuFrequencyMetrics output) {
        for (int i = 0; i < timeInStateS.length; i++) {
            SparseIntArray out = output.timeInStateS[i];
            out.clear();
            for (int j = 0; j < timeInStateS[i].size(); j++) {
                int frequency = timeInStateS[i].keyAt(j);
                out.put(frequency, timeInStateS[i].valueAt(j) - other.timeInStateS[i].get(frequency, 0));
            }
        }
        return output;
    }
}
