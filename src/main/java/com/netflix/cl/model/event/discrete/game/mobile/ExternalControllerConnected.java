/*
 * Records a game controller being connected, with its characteristics, id, name and number. One
 * constructor passes session id, SDK type and tracking info to GameplayEvent; the other passes
 * only the session id to the one-argument base constructor. Both set the same four fields, and
 * toJSONObject adds them to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A game controller is connected. */
public class ExternalControllerConnected extends GameplayEvent {
    private final ControllerCharacteristics controllerCharacteristics;
    private final String controllerId;
    private final String controllerName;
    private final Long controllerNbr;

    public ExternalControllerConnected(ControllerCharacteristics controllerCharacteristics, String controllerId, String controllerName, Long controllerNbr, String gameplaySessionId, GameSdkType sdkType, TrackingInfo trackingInfo) {
        super(gameplaySessionId, sdkType, trackingInfo);
        addContextType("ExternalControllerConnected");
        this.controllerCharacteristics = controllerCharacteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
    }

    /**
     * Shorter form for callers that have no SDK type or tracking info. Whatever GameplayEvent
     * records for those in this case is decided by its one-argument constructor.
     */
    public ExternalControllerConnected(ControllerCharacteristics controllerCharacteristics, String controllerId, String controllerName, Long controllerNbr, String gameplaySessionId) {
        super(gameplaySessionId);
        addContextType("ExternalControllerConnected");
        this.controllerCharacteristics = controllerCharacteristics;
        this.controllerId = controllerId;
        this.controllerName = controllerName;
        this.controllerNbr = controllerNbr;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // controllerNbr is a boxed Long, so it goes through addObjectToJson like the
        // characteristics object, while id and name are written as strings.
        ExtCLUtils.addObjectToJson(json, "controllerCharacteristics", controllerCharacteristics);
        ExtCLUtils.addStringToJson(json, "controllerId", controllerId);
        ExtCLUtils.addStringToJson(json, "controllerName", controllerName);
        ExtCLUtils.addObjectToJson(json, "controllerNbr", controllerNbr);
        return json;
    }
}
