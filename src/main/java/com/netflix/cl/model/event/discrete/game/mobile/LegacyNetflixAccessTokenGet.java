/*
 * Start event for getting the legacy access token. Both ids go to ApiStart, and only the context
 * name is added here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/** Getting the legacy access token starts. */
public class LegacyNetflixAccessTokenGet extends ApiStart {
    public LegacyNetflixAccessTokenGet(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("LegacyNetflixAccessTokenGet");
    }
}
