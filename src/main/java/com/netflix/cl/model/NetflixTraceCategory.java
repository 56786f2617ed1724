/*
 * Trace event categories; device is the only one defined.
 */
package com.netflix.cl.model;

public enum NetflixTraceCategory {
    device
}
