/*
 * Start event for reading the gamer profile id. Both ids go to ApiStart, and only the context name
 * is added here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/** The gamer profile id is read. */
public class GamerProfileIdAccess extends ApiStart {
    public GamerProfileIdAccess(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("GamerProfileIdAccess");
    }
}
