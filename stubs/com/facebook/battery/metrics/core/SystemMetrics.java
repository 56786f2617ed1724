/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.core;

/** A set of metric values that can be copied and subtracted. */
public abstract class SystemMetrics<T extends SystemMetrics<T>> {
    public abstract T set(T other);

    /** Writes this minus [other] into [output] and returns it. */
    public abstract T diff(T other, T output);
}
