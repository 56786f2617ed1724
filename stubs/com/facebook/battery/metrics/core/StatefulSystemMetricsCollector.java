/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.core;

/** Keeps the last snapshot of a collector and gives the change since then. */
public class StatefulSystemMetricsCollector<T extends SystemMetrics<T>, S extends SystemMetricsCollector<T>> {
    private final S collector;
    private T previous;
    private final T current;
    private final T diff;

    public StatefulSystemMetricsCollector(S collector) {
        this.collector = collector;
        this.current = collector.createMetrics();
        this.diff = collector.createMetrics();
        T first = collector.createMetrics();
        this.previous = collector.getSnapshot(first) ? first : null;
    }

    /** The change since the last call (or since creation), or null when no snapshot could be read. */
    public T getLatestDiffAndReset() {
        if (!collector.getSnapshot(current)) return null;
        if (previous == null) {
            previous = collector.createMetrics();
            previous.set(current);
            return null;
        }
        current.diff(previous, diff);
        previous.set(current);
        return diff;
    }
}
