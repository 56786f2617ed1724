/*
 * Failure event for the experiment-configuration fetch. It is built on GameplayEvent rather than
 * ApiError, so it carries a userId, SDK type and tracking info, which the ApiError-based failure
 * constructors in this package do not accept. The failure is described by an ErrorType and
 * ErrorDetails, not by an error string or code.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Getting the experiment configuration fails. */
public class ExperimentationPlayerConfigGetError extends GameplayEvent {
    private final Long attemptNbr;
    private final Long durationMs;
    private final String transactionUuid;
    /**
     * This ErrorType is the game-package type. It is a separate type from the game.mobile
     * ErrorType that ErrorOccurred uses.
     */
    private final ErrorType errorType;
    private final String userId;
    private final ErrorDetails errorDetails;

    public ExperimentationPlayerConfigGetError(Long attemptNbr, Long durationMs, String transactionUuid, ErrorType errorType, String userId, ErrorDetails errorDetails, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("ExperimentationPlayerConfigGetError");
        this.attemptNbr = attemptNbr;
        this.durationMs = durationMs;
        this.transactionUuid = transactionUuid;
        this.errorType = errorType;
        this.userId = userId;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() {
        // Appends attempt count, duration, transaction id, error type, user id and error details
        // after the base fields. The two strings use addStringToJson and the rest use
        // addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "attemptNbr", attemptNbr);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        ExtCLUtils.addStringToJson(json, "transactionUuid", transactionUuid);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addStringToJson(json, "userId", userId);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
