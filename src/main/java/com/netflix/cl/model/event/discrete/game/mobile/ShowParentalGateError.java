/*
 * Failure event for the parental gate. Like ShowParentalGate, it extends DiscreteEvent directly
 * and keeps its own location, game id, transaction id, SDK type and tracking info. It adds the
 * error string, attempt count, error type, duration and error details. The ErrorType is the
 * game-package type, the same one ExperimentationPlayerConfigGetError uses. toJSONObject writes
 * all ten fields after the base fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The parental gate fails. */
public class ShowParentalGateError extends DiscreteEvent {
    private final ParentalGateLocation location;
    private final String errorString;
    private final Long attemptNbr;
    private final ErrorType errorType;
    private final String gameId;
    private final Long durationMs;
    private final ErrorDetails errorDetails;
    private final String transactionUuid;
    private final GameSdkType sdkType;
    private final TrackingInfo trackingInfo;

    /**
     * Ten positional arguments with several adjacent Strings and Longs, so argument order at call
     * sites is not checked by the compiler.
     */
    public ShowParentalGateError(ParentalGateLocation location, String errorString, Long attemptNbr, ErrorType errorType, String gameId, Long durationMs, ErrorDetails errorDetails, String transactionUuid, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super();
        addContextType("ShowParentalGateError");
        this.location = location;
        this.errorString = errorString;
        this.attemptNbr = attemptNbr;
        this.errorType = errorType;
        this.gameId = gameId;
        this.durationMs = durationMs;
        this.errorDetails = errorDetails;
        this.transactionUuid = transactionUuid;
        this.sdkType = sdkType;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        // The three strings use addStringToJson, and the enums, boxed Longs, error details, SDK
        // type and tracking info use addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addObjectToJson(json, "attemptNbr", attemptNbr);
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addStringToJson(json, "gameId", gameId);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addStringToJson(json, "transactionUuid", transactionUuid);
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
