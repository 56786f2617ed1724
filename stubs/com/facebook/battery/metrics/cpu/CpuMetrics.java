/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.cpu;

import com.facebook.battery.metrics.core.SystemMetrics;

/** CPU time of this process, in seconds. */
public class CpuMetrics extends SystemMetrics<CpuMetrics> {
    public double userTimeS;
    public double systemTimeS;

    @Override
    public CpuMetrics set(CpuMetrics other) {
        userTimeS = other.userTimeS;
        systemTimeS = other.systemTimeS;
        return this;
    }

    @Override
    public CpuMetrics diff(CpuMetrics other, CpuMetrics output) {
        output.userTimeS = userTimeS - other.userTimeS;
        output.systemTimeS = systemTimeS - other.systemTimeS;
        return output;
    }
}
