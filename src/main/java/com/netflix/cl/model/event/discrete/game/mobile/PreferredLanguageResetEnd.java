/*
 * End event for resetting the preferred language. All seven outcome and id arguments pass
 * unchanged to ApiEnd, and nothing else is stored here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

/** Resetting the preferred language ends. */
public class PreferredLanguageResetEnd extends ApiEnd {
    public PreferredLanguageResetEnd(String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("PreferredLanguageResetEnd");
    }
}
