/*
 * A gameplay event with no fields of its own that adds only its context type. Its two constructors
 * mirror GameplayEvent's, forwarding either the session id alone or also the SDK type and tracking
 * info, and toJSONObject returns the inherited JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONObject;

public class GameplayStart extends GameplayEvent {
    static String gameplayStartContextType;

    static {
        initStrings(false);
    }

    public GameplayStart(String gameplaySessionId, com.netflix.cl.model.game.GameSdkType sdkType, com.netflix.cl.model.TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType(gameplayStartContextType);
    }

    public GameplayStart(String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType(gameplayStartContextType);
    }

    // Decodes the context type.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        gameplayStartContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        return jsobj;
    }
}
