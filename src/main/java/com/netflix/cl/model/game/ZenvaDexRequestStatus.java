/*
 * Whether a ZenvaDex request is logged as sent or received.
 */
package com.netflix.cl.model.game;

public enum ZenvaDexRequestStatus {
    sent, received
}
