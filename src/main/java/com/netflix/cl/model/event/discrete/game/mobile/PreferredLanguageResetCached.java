package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;

/** Resetting the preferred language is answered from the cache. */
public class PreferredLanguageResetCached extends ApiRequestCached {
    public PreferredLanguageResetCached(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("PreferredLanguageResetCached");
    }
}
