/*
 * End event for the current-profile read. Error text, cache flag, attempt count, error code,
 * duration and both ids pass unchanged to ApiEnd, and nothing else is stored here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

/** Getting the current profile ends. */
public class CurrentProfileGetEnd extends ApiEnd {
    public CurrentProfileGetEnd(String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("CurrentProfileGetEnd");
    }
}
