/*
 * Failure event for fetching generated handles. Attempt count, duration, transaction id, error
 * type, error details and session id go unchanged to ApiError; this class adds only its context
 * name.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

/** Fetching generated handles fails. */
public class FetchPlayerAutoGenHandlesError extends ApiError {
    public FetchPlayerAutoGenHandlesError(Long attemptNbr, Long durationMs, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId) {
        super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
        addContextType("FetchPlayerAutoGenHandlesError");
    }
}
