/*
 * Records a ZenvaDex read request, built on GameplayEvent from the session id alone through its
 * one-argument constructor. It stores a class name, payload length and size, response status,
 * ZenvaDexRequestStatus, ZenvaDexReadType and key. toJSONObject appends all seven fields to the
 * base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.ZenvaDexReadType;
import com.netflix.cl.model.game.ZenvaDexRequestStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A cloud-save read request is sent or its answer received. */
public class ZenvaDexReadRequest extends GameplayEvent {
    private final String className;
    /**
     * Payload length and size are boxed Doubles, not Longs like the durations and counts elsewhere
     * in this package.
     */
    private final Double payloadLength;
    private final String responseStatus;
    private final Double payloadSize;
    private final ZenvaDexRequestStatus requestStatus;
    private final ZenvaDexReadType type;
    private final String key;

    public ZenvaDexReadRequest(String className, Double payloadLength, String responseStatus, Double payloadSize, ZenvaDexRequestStatus requestStatus, ZenvaDexReadType type, String key, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("ZenvaDexReadRequest");
        this.className = className;
        this.payloadLength = payloadLength;
        this.responseStatus = responseStatus;
        this.payloadSize = payloadSize;
        this.requestStatus = requestStatus;
        this.type = type;
        this.key = key;
    }

    @Override
    public JSONObject toJSONObject() {
        // The three String fields use addStringToJson, and the Doubles and enums go through
        // addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "className", className);
        ExtCLUtils.addObjectToJson(json, "payloadLength", payloadLength);
        ExtCLUtils.addStringToJson(json, "responseStatus", responseStatus);
        ExtCLUtils.addObjectToJson(json, "payloadSize", payloadSize);
        ExtCLUtils.addObjectToJson(json, "requestStatus", requestStatus);
        ExtCLUtils.addObjectToJson(json, "type", type);
        ExtCLUtils.addStringToJson(json, "key", key);
        return json;
    }
}
