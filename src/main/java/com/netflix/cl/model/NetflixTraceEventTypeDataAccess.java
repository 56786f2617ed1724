/*
 * The data access trace event type; graphql is its only value.
 */
package com.netflix.cl.model;

public enum NetflixTraceEventTypeDataAccess {
    graphql
}
