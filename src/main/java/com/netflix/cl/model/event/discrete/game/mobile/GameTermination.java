/*
 * Records a game termination: an id, a TerminationType, whether the game was in the foreground, a
 * transaction id and error details. These sit on top of the GameplayEvent session id, SDK type and
 * tracking info. toJSONObject writes the five fields after the base fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The game ends by a crash or for lack of memory. */
public class GameTermination extends GameplayEvent {
    private final String terminationId;
    private final TerminationType terminationType;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private final Boolean isForeground;
    private final String transactionUuid;
    private final ErrorDetails errorDetails;

    public GameTermination(String terminationId, TerminationType terminationType, Boolean isForeground, String transactionUuid, ErrorDetails errorDetails, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("GameTermination");
        this.terminationId = terminationId;
        this.terminationType = terminationType;
        this.isForeground = isForeground;
        this.transactionUuid = transactionUuid;
        this.errorDetails = errorDetails;
    }

    @Override
    public JSONObject toJSONObject() {
        // terminationId and transactionUuid are written as strings. terminationType, isForeground
        // and errorDetails go through addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "terminationId", terminationId);
        ExtCLUtils.addObjectToJson(json, "terminationType", terminationType);
        ExtCLUtils.addObjectToJson(json, "isForeground", isForeground);
        ExtCLUtils.addStringToJson(json, "transactionUuid", transactionUuid);
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        return json;
    }
}
