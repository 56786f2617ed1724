/*
 * How an app termination is classed: crash or oom.
 */
package com.netflix.cl.model.game;

public enum TerminationType {
    crash, oom
}
