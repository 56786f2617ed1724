/*
 * Records the parental gate being shown. It extends DiscreteEvent directly, so it takes no session
 * id and stores and writes its own SDK type and tracking info, along with the gate location, game
 * id and transaction id. toJSONObject appends all five fields to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ParentalGateLocation;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The parental gate is shown. */
public class ShowParentalGate extends DiscreteEvent {
    private final ParentalGateLocation location;
    private final String gameId;
    private final String transactionUuid;
    private final GameSdkType sdkType;
    private final TrackingInfo trackingInfo;

    /**
     * gameId stands where the GameplayEvent-based events pass a gameplay session id.
     */
    public ShowParentalGate(ParentalGateLocation location, String gameId, String transactionUuid, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super();
        addContextType("ShowParentalGate");
        this.location = location;
        this.gameId = gameId;
        this.transactionUuid = transactionUuid;
        this.sdkType = sdkType;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "location", location);
        ExtCLUtils.addStringToJson(json, "gameId", gameId);
        ExtCLUtils.addStringToJson(json, "transactionUuid", transactionUuid);
        // sdkType and trackingInfo are written here because no GameplayEvent base does it for this
        // class.
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
