/*
 * Start event for reading the current profile. Both ids go to the ApiStart base, and the
 * constructor adds only its own context name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

/** Getting the current profile starts. */
public class CurrentProfileGet extends ApiStart {
    public CurrentProfileGet(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("CurrentProfileGet");
    }
}
