/*
 * Stand-in for Facebook's battery-metrics library (com.facebook.battery:metrics), which the
 * registry does not serve: only the members the app calls.
 */
package com.facebook.battery.metrics.composite;

import com.facebook.battery.metrics.core.SystemMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Several kinds of metrics, each with a flag saying whether its last read worked. */
public class CompositeMetrics extends SystemMetrics<CompositeMetrics> {
    final Map<Class<?>, SystemMetrics> metrics = new LinkedHashMap<>();
    final Map<Class<?>, Boolean> valid = new LinkedHashMap<>();

    public <T extends SystemMetrics<T>> T getMetric(Class<T> kind) {
        return kind.cast(metrics.get(kind));
    }

    public boolean isValid(Class<?> kind) {
        return Boolean.TRUE.equals(valid.get(kind));
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompositeMetrics set(CompositeMetrics other) {
        for (Map.Entry<Class<?>, SystemMetrics> entry : metrics.entrySet()) {
            entry.getValue().set(other.metrics.get(entry.getKey()));
            valid.put(entry.getKey(), other.isValid(entry.getKey()));
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompositeMetrics diff(CompositeMetrics other, CompositeMetrics output) {
        for (Map.Entry<Class<?>, SystemMetrics> entry : metrics.entrySet()) {
            Class<?> kind = entry.getKey();
            entry.getValue().diff(other.metrics.get(kind), output.metrics.get(kind));
            output.valid.put(kind, isValid(kind) && other.isValid(kind));
        }
        return output;
    }
}
