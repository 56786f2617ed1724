/*
 * Base for tracked events that also carry a command value. The constructor hands tracking info to
 * DiscreteEventTracked, adds its own type name and keeps the command. toJSONObject extends the
 * tracked serialization with that command, and subclasses such as Selected call super first before
 * appending their own fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class DiscreteAction extends DiscreteEventTracked implements Tracked {
    static String commandKey;
    
    static String discreteActionType;
    
    static {
        initDiscreteActionStrings(false);
    }

    public DiscreteAction(CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(discreteActionType);
        this.command = command;
    }

    public static void initDiscreteActionStrings(boolean init) {
        if (init) {
            initDiscreteActionStrings(false);
        }
        discreteActionType = LocalNotificationScheduled.decode("");
        commandKey = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, commandKey, command);
        return json;
    }

    private CommandValue command;
}
