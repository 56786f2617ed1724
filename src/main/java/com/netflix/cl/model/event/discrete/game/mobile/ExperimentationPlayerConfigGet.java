/*
 * Start event for fetching the experiment configuration. It extends GameplayEvent directly and
 * adds one string of control parameters to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Getting the experiment configuration starts. */
public class ExperimentationPlayerConfigGet extends GameplayEvent {
    private final String controlParams;

    /**
     * The session id, SDK type and tracking info go to GameplayEvent. Only controlParams is kept
     * in this class.
     */
    public ExperimentationPlayerConfigGet(String controlParams, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("ExperimentationPlayerConfigGet");
        this.controlParams = controlParams;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Written as a string under the key controlParams, after the fields the base class has
        // already put in the JSON.
        ExtCLUtils.addStringToJson(json, "controlParams", controlParams);
        return json;
    }
}
