/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.cpu;

import android.system.Os;
import android.system.OsConstants;

import com.facebook.battery.metrics.core.SystemMetricsCollector;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads this process's user and system CPU ticks from /proc/self/stat. */
public class CpuMetricsCollector extends SystemMetricsCollector<CpuMetrics> {
    @Override
    public boolean getSnapshot(CpuMetrics snapshot) {
        try {
            String stat = new String(Files.readAllBytes(Paths.get("/proc/self/stat")), StandardCharsets.US_ASCII);
            // Fields after the command name, which is in parentheses; utime and stime are fields 14 and 15.
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).trim().split("\\s+");
            double ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
            snapshot.userTimeS = Long.parseLong(fields[11]) / ticksPerSecond;
            snapshot.systemTimeS = Long.parseLong(fields[12]) / ticksPerSecond;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public CpuMetrics createMetrics() {
        return new CpuMetrics();
    }
}
