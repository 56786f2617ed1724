/*
 * Same shape as ApiRequestCached: an ApiBase event with no fields of its own, differing only by
 * the context type decoded into apiStartContextType and passed to addContextType in the
 * constructor.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONObject;

public abstract class ApiStart extends ApiBase {
    static String apiStartContextType;

    static {
        initStrings(false);
    }

    public ApiStart(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType(apiStartContextType);
    }

    // Decodes the context type.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        apiStartContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        return jsobj;
    }
}
