/*
 * Start event for resetting the preferred language. Both ids go to ApiStart, and only the context
 * name is added here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/** Resetting the preferred language starts. */
public class PreferredLanguageReset extends ApiStart {
    public PreferredLanguageReset(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("PreferredLanguageReset");
    }
}
