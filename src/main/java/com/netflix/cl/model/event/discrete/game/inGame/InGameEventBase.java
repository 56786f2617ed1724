/*
 * Base for the events a game reports during play, holding the session id, source, game id, SDK
 * type and tracking info. Subclasses call this constructor and then add their own type name.
 * toJSONObject writes these five keys after DiscreteEvent's JSON, and subclasses add their own
 * keys after that.
 */
package com.netflix.cl.model.event.discrete.game.inGame;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Base of the events a game reports through the telemetry client. */
public abstract class InGameEventBase extends DiscreteEvent {
    private final String gameplaySessionId;
    private final String source;
    private final String gameId;
    private final GameSdkType sdkType;
    /**
     * Stored and serialized like the other fields; this class has no trackingInfo() accessor and
     * does not implement Tracked.
     */
    private final TrackingInfo trackingInfo;

    public InGameEventBase(String gameplaySessionId, String source, String gameId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super();
        // Added before any subclass adds its own type name.
        addContextType("InGameEventBase");
        this.gameplaySessionId = gameplaySessionId;
        this.source = source;
        this.gameId = gameId;
        this.sdkType = sdkType;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
        ExtCLUtils.addStringToJson(json, "source", source);
        ExtCLUtils.addStringToJson(json, "gameId", gameId);
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
