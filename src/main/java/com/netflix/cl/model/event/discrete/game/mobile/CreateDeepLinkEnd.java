/*
 * Gameplay event for the end of deep-link creation and the counterpart of CreateDeepLinkStart;
 * both carry a target id. It records the url, instance id, error string, attempt number, status,
 * message and duration. The session id, SDK type and tracking info go to GameplayEvent, and
 * toJSONObject adds the eight fields in declaration order.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Creating a deep link ends. */
public class CreateDeepLinkEnd extends GameplayEvent {
    private final String url;
    private final String viaInstanceId;
    private final String errorString;
    private final Long attemptNbr;
    /**
     * A free-form string, not one of the model's status enums.
     */
    private final String status;
    private final String targetId;
    private final String message;
    /**
     * Nothing here computes the duration; the caller supplies the elapsed value.
     */
    private final Long durationMs;

    public CreateDeepLinkEnd(String url, String viaInstanceId, String errorString, Long attemptNbr, String status, String targetId, String message, Long durationMs, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("CreateDeepLinkEnd");
        this.url = url;
        this.viaInstanceId = viaInstanceId;
        this.errorString = errorString;
        this.attemptNbr = attemptNbr;
        this.status = status;
        this.targetId = targetId;
        this.message = message;
        this.durationMs = durationMs;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // url and errorString are both written as given, and nothing here requires one to be null
        // when the other is set.
        ExtCLUtils.addStringToJson(json, "url", url);
        ExtCLUtils.addStringToJson(json, "viaInstanceId", viaInstanceId);
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addObjectToJson(json, "attemptNbr", attemptNbr);
        ExtCLUtils.addStringToJson(json, "status", status);
        ExtCLUtils.addStringToJson(json, "targetId", targetId);
        ExtCLUtils.addStringToJson(json, "message", message);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        return json;
    }
}
