/*
 * Describes a game controller's controls and features as twelve boxed Booleans. Each is written
 * into the Data JSON under a key equal to its field name. A null flag is left out of the output,
 * so the JSON can tell an unknown feature apart from one reported as false.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** What a game controller has. */
public class ControllerCharacteristics extends Data {
    private final Boolean hasAbxy;
    private final Boolean hasDPad;
    private final Boolean hasLeftBumper;
    private final Boolean hasSensors;
    private final Boolean hasRightTrigger;
    private final Boolean hasRightBumper;
    private final Boolean hasRightStick;
    private final Boolean hasVibrator;
    private final Boolean hasLeftStick;
    private final Boolean hasLeftTrigger;
    private final Boolean hasHome;
    private final Boolean hasMicrophone;

    /**
     * All twelve parameters share the Boolean type, so the compiler checks only their count.
     * Swapping two arguments compiles and logs each value under the other's key. Keep this order
     * in step with the fields and with toJSONObject.
     */
    public ControllerCharacteristics(Boolean hasAbxy, Boolean hasDPad, Boolean hasLeftBumper, Boolean hasSensors, Boolean hasRightTrigger, Boolean hasRightBumper, Boolean hasRightStick, Boolean hasVibrator, Boolean hasLeftStick, Boolean hasLeftTrigger, Boolean hasHome, Boolean hasMicrophone) {
        super();
        this.hasAbxy = hasAbxy;
        this.hasDPad = hasDPad;
        this.hasLeftBumper = hasLeftBumper;
        this.hasSensors = hasSensors;
        this.hasRightTrigger = hasRightTrigger;
        this.hasRightBumper = hasRightBumper;
        this.hasRightStick = hasRightStick;
        this.hasVibrator = hasVibrator;
        this.hasLeftStick = hasLeftStick;
        this.hasLeftTrigger = hasLeftTrigger;
        this.hasHome = hasHome;
        this.hasMicrophone = hasMicrophone;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The keys follow the constructor's order. JSONObject.put would replace any key of the
        // same name the Data base already wrote.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "hasAbxy", hasAbxy);
        ExtCLUtils.addObjectToJson(json, "hasDPad", hasDPad);
        ExtCLUtils.addObjectToJson(json, "hasLeftBumper", hasLeftBumper);
        ExtCLUtils.addObjectToJson(json, "hasSensors", hasSensors);
        ExtCLUtils.addObjectToJson(json, "hasRightTrigger", hasRightTrigger);
        ExtCLUtils.addObjectToJson(json, "hasRightBumper", hasRightBumper);
        ExtCLUtils.addObjectToJson(json, "hasRightStick", hasRightStick);
        ExtCLUtils.addObjectToJson(json, "hasVibrator", hasVibrator);
        ExtCLUtils.addObjectToJson(json, "hasLeftStick", hasLeftStick);
        ExtCLUtils.addObjectToJson(json, "hasLeftTrigger", hasLeftTrigger);
        ExtCLUtils.addObjectToJson(json, "hasHome", hasHome);
        ExtCLUtils.addObjectToJson(json, "hasMicrophone", hasMicrophone);
        return json;
    }
}
