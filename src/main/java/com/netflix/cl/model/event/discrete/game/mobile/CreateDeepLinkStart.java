/*
 * Gameplay event for the start of deep-link creation, holding the payload and the target id. The
 * session id, SDK type and tracking info go to GameplayEvent's three-argument constructor.
 * toJSONObject adds payload and targetId after the parent's keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Creating a deep link starts. */
public class CreateDeepLinkStart extends GameplayEvent {
    private final String payload;
    /**
     * CreateDeepLinkEnd records this same field.
     */
    private final String targetId;

    public CreateDeepLinkStart(String payload, String targetId, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("CreateDeepLinkStart");
        this.payload = payload;
        this.targetId = targetId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "payload", payload);
        ExtCLUtils.addStringToJson(json, "targetId", targetId);
        return json;
    }
}
