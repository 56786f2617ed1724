/*
 * A gameplay event carrying the gameplay duration as a Long, with one constructor for each
 * GameplayEvent constructor. The four-argument form also passes the SDK type and tracking info,
 * and the two-argument form leaves them null. The duration is written under gamePlayDurationKey
 * after the inherited session, SDK type and tracking entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GameHeartbeat extends GameplayEvent {
    static String gameHeartbeatContextType;
    static String gamePlayDurationKey;

    /**
     * No unit is fixed in this class; the value is stored and serialized as given, including null.
     */
    private Long gamePlayDuration;

    static {
        initStrings(false);
    }

    public GameHeartbeat(Long gamePlayDuration, String gameplaySessionId, com.netflix.cl.model.game.GameSdkType sdkType, com.netflix.cl.model.TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType(gameHeartbeatContextType);

        this.gamePlayDuration = gamePlayDuration;
    }

    public GameHeartbeat(Long gamePlayDuration, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType(gameHeartbeatContextType);

        this.gamePlayDuration = gamePlayDuration;
    }

    // Decodes the context type and the JSON key.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        gameHeartbeatContextType = SummarizeStatDB.decodeString("");
        gamePlayDurationKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jsobj, gamePlayDurationKey, gamePlayDuration);
        return jsobj;
    }
}
