/*
 * End event for getting the legacy access token. All seven outcome and id arguments pass unchanged
 * to ApiEnd, and nothing else is stored here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

/** Getting the legacy access token ends. */
public class LegacyNetflixAccessTokenGetEnd extends ApiEnd {
    public LegacyNetflixAccessTokenGetEnd(String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("LegacyNetflixAccessTokenGetEnd");
    }
}
