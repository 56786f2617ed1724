/*
 * Lookup outcome for a player: ok, notFound, or unavailable.
 */
package com.netflix.cl.model.game;

public enum PlayerStatus {
    ok, notFound, unavailable
}
