/*
 * End event for the experiment-configuration fetch. Unlike the ApiEnd-based end events in this
 * package, it extends GameplayEvent directly, so it keeps its own copies of the outcome fields:
 * error text, cache flag, attempt count, error code, status, duration and user id. Session id, SDK
 * type and tracking info go to the base constructor. toJSONObject appends the seven fields to the
 * base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Getting the experiment configuration ends. */
public class ExperimentationPlayerConfigGetEnd extends GameplayEvent {
    private final String errorString;
    private final Boolean wasCached;
    private final Long attemptNbr;
    private final String errorCode;
    private final String status;
    private final Long durationMs;
    private final String userId;

    public ExperimentationPlayerConfigGetEnd(String errorString, Boolean wasCached, Long attemptNbr, String errorCode, String status, Long durationMs, String userId, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("ExperimentationPlayerConfigGetEnd");
        this.errorString = errorString;
        this.wasCached = wasCached;
        this.attemptNbr = attemptNbr;
        this.errorCode = errorCode;
        this.status = status;
        this.durationMs = durationMs;
        this.userId = userId;
    }

    @Override
    public JSONObject toJSONObject() {
        // String fields go through addStringToJson, and the boxed Boolean and Long fields go
        // through addObjectToJson. Each field is routed by its Java type.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addObjectToJson(json, "wasCached", wasCached);
        ExtCLUtils.addObjectToJson(json, "attemptNbr", attemptNbr);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addStringToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        ExtCLUtils.addStringToJson(json, "userId", userId);
        return json;
    }
}
