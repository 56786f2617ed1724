/*
 * Phase values for trace events; X is the only one defined.
 */
package com.netflix.cl.model;

public enum TraceEventFormatTypeX {
    X
}
