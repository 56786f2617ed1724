/*
 * Carries a single error string. The constructor adds its type name and stores the string, and
 * toJSONObject appends it after the base discrete fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LastAppCrashed extends DiscreteEvent {

    static String errorKey;
    
    static String lastAppCrashedType;
    
    static {
        initLastAppCrashedStrings(false);
    }

    public LastAppCrashed(String error) {
        addContextType(lastAppCrashedType);
        this.error = error;
    }

    public static void initLastAppCrashedStrings(boolean init) {
        if (init) {
            initLastAppCrashedStrings(false);
        }
        // The order of these two assignments does not matter, since each decode call is
        // independent.
        lastAppCrashedType = LocalNotificationScheduled.decode("");
        errorKey = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, errorKey, error);
        return json;
    }

    private String error;
}
