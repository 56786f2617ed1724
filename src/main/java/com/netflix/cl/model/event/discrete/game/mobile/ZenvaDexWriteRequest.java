/*
 * Records a ZenvaDex write request. It has the same fields, keys and one-argument GameplayEvent
 * constructor as ZenvaDexReadRequest, except that type is a ZenvaDexWriteType. toJSONObject
 * appends all seven fields to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.ZenvaDexRequestStatus;
import com.netflix.cl.model.game.ZenvaDexWriteType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A cloud-save write request is sent or its answer received. */
public class ZenvaDexWriteRequest extends GameplayEvent {
    private final String className;
    /**
     * Boxed Doubles for length and size, matching the read event, so both events share one numeric
     * type for these keys.
     */
    private final Double payloadLength;
    private final String responseStatus;
    private final Double payloadSize;
    private final ZenvaDexRequestStatus requestStatus;
    private final ZenvaDexWriteType type;
    private final String key;

    public ZenvaDexWriteRequest(String className, Double payloadLength, String responseStatus, Double payloadSize, ZenvaDexRequestStatus requestStatus, ZenvaDexWriteType type, String key, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("ZenvaDexWriteRequest");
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
