/*
 * Failure event for a player access check. All six arguments pass unchanged to ApiError, and only
 * the context name is added here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

/** A player access check fails. */
public class PlayerAccessCheckError extends ApiError {
    public PlayerAccessCheckError(Long attemptNbr, Long durationMs, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId) {
        super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
        addContextType("PlayerAccessCheckError");
    }
}
