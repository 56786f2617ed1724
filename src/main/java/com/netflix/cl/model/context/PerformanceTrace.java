/*
 * Marker context with no fields that signals that performance traces are collected.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/** Performance traces are collected. */
public class PerformanceTrace extends CLContext implements Exclusive {
    public PerformanceTrace() {
        super();
        addContextType("PerformanceTrace");
    }
}
