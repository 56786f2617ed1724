/*
 * Records a failed achievement call. It passes all ten values straight to AchievementErrorBase and
 * adds only its type name; it has no fields or toJSONObject of its own.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AchievementErrorBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;

/** An achievement call fails. */
public class AchievementError extends AchievementErrorBase {
    public AchievementError(AchievementActionType achievementEvent, Long retryCount, String responseCode, String[] achievementNames, Long attemptNbr, Long durationMs, String transactionUuid, ErrorType errorType, ErrorDetails errorDetails, String gameplaySessionId) {
        super(achievementEvent, retryCount, responseCode, achievementNames, attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
        // Runs after the base constructor, so this name follows any names that the base adds.
        addContextType("AchievementError");
    }
}
