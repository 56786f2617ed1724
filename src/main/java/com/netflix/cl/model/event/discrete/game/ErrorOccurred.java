/*
 * Records an error in a gameplay session with a transaction id, an ErrorType, ErrorDetails and an
 * untyped errorInfo object. Its two constructors match GameplayEvent's two: the seven-argument
 * form also passes the SDK type and tracking info up and sets errorInfo, while the four-argument
 * form, used by ApiError, leaves all three null. toJSONObject adds transactionUuid, errorType,
 * errorDetails and errorInfo after GameplayEvent's entries; errorInfo uses the literal key
 * "errorInfo" rather than a decoded one.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ErrorOccurred extends GameplayEvent {
    static String errorOccurredContextType;
    static String transactionUuidKey;
    static String errorTypeKey;
    static String errorDetailsKey;

    private String transactionUuid;
    private ErrorType errorType;
    private ErrorDetails errorDetails;
    /**
     * Declared as Object, so any value may be stored; how it is written to JSON is left to
     * ExtCLUtils.addObjectToJson.
     */
    private Object errorInfo;

    static {
        initStrings(false);
    }

    public ErrorOccurred(
            String transactionUuid,
            ErrorType errorType,
            Object errorInfo,
            ErrorDetails errorDetails,
            String gameplaySessionId,
            com.netflix.cl.model.game.GameSdkType sdkType,
            com.netflix.cl.model.TrackingInfo trackingInfo
    ) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType(errorOccurredContextType);

        this.transactionUuid = transactionUuid;
        this.errorType = errorType;
        this.errorInfo = errorInfo;
        this.errorDetails = errorDetails;
    }

    public ErrorOccurred(
            String transactionUuid,
            ErrorType errorType,
            ErrorDetails errorDetails,
            String gameplaySessionId
    ) {
        // Leaves errorInfo unset, so toJSONObject passes null for it.
        super(gameplaySessionId);
        addContextType(errorOccurredContextType);

        this.transactionUuid = transactionUuid;
        this.errorType = errorType;
        this.errorDetails = errorDetails;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        errorOccurredContextType = SummarizeStatDB.decodeString("");
        transactionUuidKey = SummarizeStatDB.decodeString("");
        errorTypeKey = SummarizeStatDB.decodeString("");
        errorDetailsKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, transactionUuidKey, transactionUuid);
        ExtCLUtils.addObjectToJson(jsobj, errorTypeKey, errorType);
        ExtCLUtils.addObjectToJson(jsobj, errorDetailsKey, errorDetails);
        ExtCLUtils.addObjectToJson(jsobj, "errorInfo", errorInfo);
        return jsobj;
    }
}
