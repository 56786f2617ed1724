/*
 * Records a change of app state with the new and previous AppStateType values and the gameplay
 * session id. Unlike the gameplay events, it extends DiscreteEvent directly, so it keeps its own
 * gameplaySessionId field and key rather than GameplayEvent's. It also has no transaction id, SDK
 * type or tracking info. toJSONObject appends the session id, the new state and the previous state
 * after DiscreteEvent's entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AppStateChanged extends DiscreteEvent {
    static String gameplaySessionIdKey;
    static String newStateKey;
    static String previousStateKey;
    static String appStateChangedContextType;

    private String gameplaySessionId;
    private AppStateType newState;
    private AppStateType previousState;

    static {
        initStrings(false);
    }

    public AppStateChanged(
            String gameplaySessionId,
            AppStateType newState,
            AppStateType previousState
    ) {
        // There is no explicit super call, so DiscreteEvent's no-argument constructor runs before
        // this line.
        addContextType(appStateChangedContextType);

        this.gameplaySessionId = gameplaySessionId;
        this.newState = newState;
        this.previousState = previousState;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        gameplaySessionIdKey = SummarizeStatDB.decodeString("");
        previousStateKey = SummarizeStatDB.decodeString("");
        appStateChangedContextType = SummarizeStatDB.decodeString("");
        newStateKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, gameplaySessionIdKey, gameplaySessionId);
        ExtCLUtils.addObjectToJson(jsobj, newStateKey, newState);
        ExtCLUtils.addObjectToJson(jsobj, previousStateKey, previousState);
        return jsobj;
    }
}
