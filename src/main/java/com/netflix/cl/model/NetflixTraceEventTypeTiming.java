/*
 * The timing trace event type; timing is its single value.
 */
package com.netflix.cl.model;

public enum NetflixTraceEventTypeTiming {
    timing
}
