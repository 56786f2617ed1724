/*
 * Gameplay event reporting detected app tampering, with the tampering type and a details string.
 * Only the session id goes to GameplayEvent, through its one-argument constructor. toJSONObject
 * adds tamperingType and details.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.AppTamperingType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The app shield reports tampering. */
public class AppTamperingDetected extends GameplayEvent {
    private final AppTamperingType tamperingType;
    private final String details;

    public AppTamperingDetected(AppTamperingType tamperingType, String details, String gameplaySessionId) {
        // Unlike the deep-link events, this passes no SDK type or tracking info.
        super(gameplaySessionId);
        addContextType("AppTamperingDetected");
        this.tamperingType = tamperingType;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "tamperingType", tamperingType);
        ExtCLUtils.addStringToJson(json, "details", details);
        return json;
    }
}
