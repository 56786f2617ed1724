/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.cpu;

import android.util.SparseIntArray;

import com.facebook.battery.metrics.core.SystemMetricsCollector;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads each core's /sys/devices/system/cpu/cpuN/cpufreq/stats/time_in_state (frequency, 10 ms units). */
public class CpuFrequencyMetricsCollector extends SystemMetricsCollector<CpuFrequencyMetrics> {
    public static int getTotalCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public boolean getSnapshot(CpuFrequencyMetrics snapshot) {
        boolean any = false;
        for (int core = 0; core < snapshot.timeInStateS.length; core++) {
            SparseIntArray states = snapshot.timeInStateS[core];
            states.clear();
            try {
                for (String line : Files.readAllLines(Paths.get("/sys/devices/system/cpu/cpu" + core + "/cpufreq/stats/time_in_state"))) {
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length == 2) states.put(Integer.parseInt(parts[0]), (int) (Long.parseLong(parts[1]) / 100));
                }
                any = true;
            } catch (IOException | RuntimeException e) {
                // an offline core has no stats
            }
        }
        return any;
    }

    @Override
    public CpuFrequencyMetrics createMetrics() {
        return new CpuFrequencyMetrics();
    }
}
