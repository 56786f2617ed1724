/*
 * Records an exception with a flag for whether the user saw it, plus an error text. The
 * constructor adds its type name and stores both values. toJSONObject appends them after the base
 * discrete fields, the flag as an object and the text as a string.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ExceptionOccurred extends DiscreteEvent {

    static String userVisibleKey;
    
    static String errorKey;
    
    static String exceptionOccurredType;
    
    static {
        initExceptionOccurredStrings(false);
    }

    /**
     * Both values are stored as given, including null.
     */
    public ExceptionOccurred(Boolean userVisible, String error) {
        addContextType(exceptionOccurredType);
        this.userVisible = userVisible;
        this.error = error;
    }

    public static void initExceptionOccurredStrings(boolean init) {
        if (init) {
            initExceptionOccurredStrings(false);
        }
        userVisibleKey = LocalNotificationScheduled.decode("");
        errorKey = LocalNotificationScheduled.decode("");
        exceptionOccurredType = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, userVisibleKey, userVisible);
        ExtCLUtils.addStringToJson(json, errorKey, error);
        return json;
    }

    private Boolean userVisible;
    private String error;
}
