/*
 * Adds a transaction id to GameplayEvent's session data. ApiStart, ApiEnd, ApiRequestCached and
 * the two achievement event classes build on it and inherit its transactionUuid JSON entry.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class ApiBase extends GameplayEvent {
    static String transactionUuidKey;
    static String apiBaseContextType;

    private String transactionUuid;

    static {
        initStrings(false);
    }

    public ApiBase(String transactionUuid, String gameplaySessionId) {
        // Uses GameplayEvent's one-argument constructor, so sdkType and trackingInfo stay null for
        // every ApiBase subclass.
        super(gameplaySessionId);
        addContextType(apiBaseContextType);

        this.transactionUuid = transactionUuid;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        transactionUuidKey = SummarizeStatDB.decodeString("");
        apiBaseContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, transactionUuidKey, transactionUuid);
        return jsobj;
    }
}
