/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.core;

/** Reads a snapshot of some metrics. */
public abstract class SystemMetricsCollector<T extends SystemMetrics<T>> {
    /** Fills [snapshot]; false when the values could not be read. */
    public abstract boolean getSnapshot(T snapshot);

    public abstract T createMetrics();
}
