/*
 * Status of a traced data access, as DataAccessEventArgs reports it.
 */
package com.netflix.cl.model;

public enum NetflixTraceStatus {
    success, partialFail, fail
}
