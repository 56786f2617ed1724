/*
 * Start event for a player access check. Both ids go to ApiStart, and only the context name is
 * added here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/** A player access check starts. */
public class PlayerAccessCheck extends ApiStart {
    public PlayerAccessCheck(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("PlayerAccessCheck");
    }
}
