/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.composite;

import com.facebook.battery.metrics.core.SystemMetrics;
import com.facebook.battery.metrics.core.SystemMetricsCollector;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads several collectors into one CompositeMetrics. */
public class CompositeMetricsCollector extends SystemMetricsCollector<CompositeMetrics> {
    private final Map<Class<?>, SystemMetricsCollector> collectors;

    CompositeMetricsCollector(Map<Class<?>, SystemMetricsCollector> collectors) {
        this.collectors = collectors;
    }

    /**
     * The library's collector loops over the snapshot's own metric kinds and marks any without a
     * collector invalid; this stub loops over its collectors, so a snapshot missing a kind hands
     * that collector null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean getSnapshot(CompositeMetrics snapshot) {
        boolean any = false;
        for (Map.Entry<Class<?>, SystemMetricsCollector> entry : collectors.entrySet()) {
            boolean ok = entry.getValue().getSnapshot(snapshot.metrics.get(entry.getKey()));
            snapshot.valid.put(entry.getKey(), ok);
            any |= ok;
        }
        return any;
    }

    @Override
    public CompositeMetrics createMetrics() {
        CompositeMetrics metrics = new CompositeMetrics();
        for (Map.Entry<Class<?>, SystemMetricsCollector> entry : collectors.entrySet()) {
            metrics.metrics.put(entry.getKey(), entry.getValue().createMetrics());
            metrics.valid.put(entry.getKey(), false);
        }
        return metrics;
    }

    public static class Builder {
        private final Map<Class<?>, SystemMetricsCollector> collectors = new LinkedHashMap<>();

        public <T extends SystemMetrics<T>> Builder addMetricsCollector(Class<T> kind, SystemMetricsCollector<T> collector) {
            collectors.put(kind, collector);
            return this;
        }

        public CompositeMetricsCollector build() {
            return new CompositeMetricsCollector(collectors);
        }
    }
}
