/*
 * Records the game asking to show or hide the access button. The request is held as a CommandValue
 * on top of the GameplayEvent session id, SDK type and tracking info.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The game shows or hides the access button. */
public class NetflixAccessButtonRequest extends GameplayEvent {
    private final CommandValue command;

    public NetflixAccessButtonRequest(CommandValue command, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("NetflixAccessButtonRequest");
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The command is written through addObjectToJson under the key command.
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
