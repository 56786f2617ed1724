/*
 * Records a webview gameplay error as an analytics event. The constructor stores the trace id,
 * reason, error type, free-form error info, transaction id, error details and tracking data once,
 * and toJSONObject layers them over the JSON built by WebViewGameplayEvent. The tracking data is
 * kept here rather than passed to the superclass, so it is both written into the JSON and returned
 * through the Tracked interface.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.ErrorReason;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends WebViewGameplayEvent implements Tracked {
    private String traceId;

    private ErrorReason reason;

    private ErrorType errorType;

    private Object errorInfo;

    private String transactionUuid;

    private ErrorDetails errorDetails;

    private TrackingInfo trackingInfo;

    public ErrorOccurred(String traceId, ErrorReason reason, ErrorType errorType, Object errorInfo, String transactionUuid, ErrorDetails errorDetails, Long sessionId, String gameId, String gameVersion, GameSdkType sdkType, Long clientTime, TrackingInfo trackingInfo) {
        super(sessionId, gameId, gameVersion, sdkType, clientTime);
        // Adds this event's context type to whatever the superclass constructor registered.
        this.addContextType("game.webview.ErrorOccurred");
        this.traceId = traceId;
        this.reason = reason;
        this.errorType = errorType;
        this.errorInfo = errorInfo;
        this.transactionUuid = transactionUuid;
        this.errorDetails = errorDetails;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject returnObject = super.toJSONObject();
        // Every field goes through the ExtCLUtils helpers, so how a null field is handled is
        // decided there.
        ExtCLUtils.addStringToJson(returnObject, "traceId", traceId);
        ExtCLUtils.addObjectToJson(returnObject, "reason", reason);
        ExtCLUtils.addObjectToJson(returnObject, "errorType", errorType);
        ExtCLUtils.addObjectToJson(returnObject, "errorInfo", errorInfo);
        ExtCLUtils.addStringToJson(returnObject, "transactionUuid", transactionUuid);
        ExtCLUtils.addObjectToJson(returnObject, "errorDetails", errorDetails);
        // Tracking data uses the inherited addJsonSerializerToJson helper instead of the
        // ExtCLUtils calls used for the other fields.
        addJsonSerializerToJson(returnObject, "trackingInfo", trackingInfo);
        return returnObject;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }
}
