/*
 * Start event for reading a deep-link context. It records whether a raw payload was present and
 * the target and instance ids, on top of the GameplayEvent session id, SDK type and tracking info.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Reading a deep link context starts. */
public class GetDeepLinkContextStart extends GameplayEvent {
    /**
     * Only a flag is kept here; the payload text itself appears only on GetDeepLinkContextEnd.
     */
    private final Boolean hasRawPayload;
    private final String targetId;
    private final String viaInstanceId;

    public GetDeepLinkContextStart(Boolean hasRawPayload, String targetId, String viaInstanceId, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("GetDeepLinkContextStart");
        this.hasRawPayload = hasRawPayload;
        this.targetId = targetId;
        this.viaInstanceId = viaInstanceId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The Boolean flag goes through addObjectToJson, and the two ids are written as strings.
        ExtCLUtils.addObjectToJson(json, "hasRawPayload", hasRawPayload);
        ExtCLUtils.addStringToJson(json, "targetId", targetId);
        ExtCLUtils.addStringToJson(json, "viaInstanceId", viaInstanceId);
        return json;
    }
}
