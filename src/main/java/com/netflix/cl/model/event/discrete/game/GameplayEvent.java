/*
 * Root of the gameplay events: it carries the gameplay session id and, when the three-argument
 * constructor is used, the game's SDK type and tracking info. That constructor delegates to the
 * one-argument form, so addContextType is called once either way. toJSONObject writes the session
 * id under a decoded key, but sdkType and trackingInfo under literal keys, after DiscreteEvent's
 * entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class GameplayEvent extends DiscreteEvent {
    static String gameplayEventContextType;
    static String gameplaySessionIdKey;

    private String gameplaySessionId;
    private GameSdkType sdkType;
    private TrackingInfo trackingInfo;

    static {
        initStrings(false);
    }

    public GameplayEvent(String gameplaySessionId) {
        addContextType(gameplayEventContextType);

        this.gameplaySessionId = gameplaySessionId;
    }

    /** The newer callers also name the game's SDK type and tracking data. */
    public GameplayEvent(String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        // Delegating with this(...) keeps the context type and session id setup in one place; the
        // two extra fields are set afterwards.
        this(gameplaySessionId);
        this.sdkType = sdkType;
        this.trackingInfo = trackingInfo;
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
        ExtCLUtils.addObjectToJson(jsobj, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(jsobj, "trackingInfo", trackingInfo);
        return jsobj;
    }
}
