/*
 * Type of a sample trace event, as SampleEvent takes it; one value.
 */
package com.netflix.cl.model;

public enum NetflixTraceEventTypeSample {
    sample
}
