/*
 * Kinds of player engagement; active is the only constant defined.
 */
package com.netflix.cl.model.game;

public enum EngagementType {
    active
}
