package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class GameplayEvent extends DiscreteEvent {
    static String gameplayEventContextType;
    static String gameplaySessionIdKey;

    private String gameplaySessionId;

    static {
        initStrings(false);
    }

    public GameplayEvent(String gameplaySessionId) {
        addContextType(gameplayEventContextType);

        this.gameplaySessionId = gameplaySessionId;
    }

    // Decodes the context type and the JSON key.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        gameplayEventContextType = SummarizeStatDB.decodeString("");
        gameplaySessionIdKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, gameplaySessionIdKey, gameplaySessionId);
        return jsobj;
    }
}
