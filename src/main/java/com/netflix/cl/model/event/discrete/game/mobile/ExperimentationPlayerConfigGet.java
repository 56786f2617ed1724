package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Getting the experiment configuration starts. */
public class ExperimentationPlayerConfigGet extends GameplayEvent {
    private final String controlParams;
    private final GameSdkType sdkType;
    private final TrackingInfo trackingInfo;

    public ExperimentationPlayerConfigGet(String controlParams, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId);
        addContextType("ExperimentationPlayerConfigGet");
        this.controlParams = controlParams;
        this.sdkType = sdkType;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "controlParams", controlParams);
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
