/*
 * An API event with no fields of its own: it only passes its context type to addContextType, so
 * its JSON holds just what ApiBase and its ancestors write.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONObject;

public abstract class ApiRequestCached extends ApiBase {
    static String apiRequestCachedContextType;

    static {
        initStrings(false);
    }

    public ApiRequestCached(String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType(apiRequestCachedContextType);
    }

    // Decodes the context type.
    public static void initStrings(boolean force) {
        // Even with force true, only this one static field is reassigned.
        if (force) initStrings(false);
        apiRequestCachedContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        return jsobj;
    }
}
