/*
 * Records the end of an API call: an error string and code, the wasCached flag, the attempt number
 * and the duration in milliseconds, besides the transaction and session ids from ApiBase. The
 * constructor stores these five values after the ApiBase and GameplayEvent constructors have run.
 * toJSONObject appends them after the inherited entries, in the order errorString, wasCached,
 * attemptNbr, errorCode, durationMs.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class ApiEnd extends ApiBase {
    /**
     * Separate from ApiError's durationMsKey and attemptNbrKey; each class decodes and holds its
     * own copy.
     */
    static String durationMsKey;
    static String attemptNbrKey;
    static String errorCodeKey;
    static String wasCachedKey;
    static String errorStringKey;
    static String apiEndContextType;

    private String errorString;
    /**
     * Boxed types here and below let each value be null, and nothing in this class checks or
     * defaults them.
     */
    private Boolean wasCached;
    private Long attemptNbr;
    private String errorCode;
    private Long durationMs;

    static {
        initStrings(false);
    }

    public ApiEnd(
            String errorString,
            Boolean wasCached,
            Long attemptNbr,
            String errorCode,
            Long durationMs,
            String transactionUuid,
            String gameplaySessionId
    ) {
        super(transactionUuid, gameplaySessionId);
        addContextType(apiEndContextType);

        this.errorString = errorString;
        this.wasCached = wasCached;
        this.attemptNbr = attemptNbr;
        this.errorCode = errorCode;
        this.durationMs = durationMs;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        attemptNbrKey = SummarizeStatDB.decodeString("");
        errorCodeKey = SummarizeStatDB.decodeString("");
        errorStringKey = SummarizeStatDB.decodeString("");
        apiEndContextType = SummarizeStatDB.decodeString("");
        wasCachedKey = SummarizeStatDB.decodeString("");
        durationMsKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, errorStringKey, errorString);
        ExtCLUtils.addObjectToJson(jsobj, wasCachedKey, wasCached);
        ExtCLUtils.addObjectToJson(jsobj, attemptNbrKey, attemptNbr);
        ExtCLUtils.addStringToJson(jsobj, errorCodeKey, errorCode);
        ExtCLUtils.addObjectToJson(jsobj, durationMsKey, durationMs);
        return jsobj;
    }
}
