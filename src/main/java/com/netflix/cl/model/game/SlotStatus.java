/*
 * States a slot can be in: local, remote, or conflict.
 */
package com.netflix.cl.model.game;

public enum SlotStatus {
    local, remote, conflict
}
