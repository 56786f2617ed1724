/*
 * Adds the attempt number and the duration in milliseconds to an ErrorOccurred;
 * AchievementErrorBase builds on it. The constructor uses ErrorOccurred's four-argument form, so
 * the error info, SDK type and tracking info are left null. toJSONObject writes attemptNbr and
 * then durationMs after the ErrorOccurred and GameplayEvent entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class ApiError extends ErrorOccurred {
    static String apiErrorContextType;
    static String durationMsKey;
    static String attemptNbrKey;

    private Long attemptNbr;
    private Long durationMs;

    static {
        // Runs after ErrorOccurred's and GameplayEvent's static initializers, because Java
        // initializes superclasses first.
        initStrings(false);
    }

    public ApiError(
            Long attemptNbr,
            Long durationMs,
            String transactionUuid,
            ErrorType errorType,
            ErrorDetails errorDetails,
            String gameplaySessionId
    ) {
        super(transactionUuid, errorType, errorDetails, gameplaySessionId);
        addContextType(apiErrorContextType);

        this.attemptNbr = attemptNbr;
        this.durationMs = durationMs;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        apiErrorContextType = SummarizeStatDB.decodeString("");
        durationMsKey = SummarizeStatDB.decodeString("");
        attemptNbrKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jsobj, attemptNbrKey, attemptNbr);
        ExtCLUtils.addObjectToJson(jsobj, durationMsKey, durationMs);
        return jsobj;
    }
}
