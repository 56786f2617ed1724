/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.devicebattery;

import com.facebook.battery.metrics.core.SystemMetrics;

/** The device's battery level, in percent. */
public class DeviceBatteryMetrics extends SystemMetrics<DeviceBatteryMetrics> {
    public float batteryLevelPct;

    @Override
    public DeviceBatteryMetrics set(DeviceBatteryMetrics other) {
        batteryLevelPct = other.batteryLevelPct;
        return this;
    }

    @Override
    public DeviceBatteryMetrics diff(DeviceBatteryMetrics other, DeviceBatteryMetrics output) {
        output.batteryLevelPct = batteryLevelPct - other.batteryLevelPct;
        return output;
    }
}
