/*
 * Counterpart of AuthCheckFailed for a successful auth check: a DiscreteEvent holding only the
 * gameplay session id, serialized under its own gameplaySessionIdKey after DiscreteEvent's
 * entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AuthCheckSucceeded extends DiscreteEvent {
    static String gameplaySessionIdKey;
    static String authCheckSucceededContextType;

    private String gameplaySessionId;

    static {
        // Fills the key and context type when the class is first initialized; a later call to
        // initStrings(true) reassigns them from decodeString.
        initStrings(false);
    }

    public AuthCheckSucceeded(String gameplaySessionId) {
        addContextType(authCheckSucceededContextType);

        this.gameplaySessionId = gameplaySessionId;
    }

    // Decodes the context type and the JSON key.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        gameplaySessionIdKey = SummarizeStatDB.decodeString("");
        authCheckSucceededContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, gameplaySessionIdKey, gameplaySessionId);
        return jsobj;
    }
}
