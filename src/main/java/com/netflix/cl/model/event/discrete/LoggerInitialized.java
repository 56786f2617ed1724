/*
 * Signals logger startup. The constructor adds only its type name, and toJSONObject adds one fixed
 * key-value pair, taken from static strings, to the base discrete fields.
 */
package com.netflix.cl.model.event.discrete;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class LoggerInitialized extends DiscreteEvent {

    static String loggerInitializedType;
    
    static String loggerPropertyKey;
    
    static String loggerPropertyValue;
    
    static {
        initLoggerInitializedStrings(false);
    }

    public LoggerInitialized() {

        addContextType(loggerInitializedType);

    }

    public static void initLoggerInitializedStrings(boolean init) {
        if (init) {
            initLoggerInitializedStrings(false);
        }
        loggerInitializedType = LocalNotificationScheduled.decode("");
        loggerPropertyKey = LocalNotificationScheduled.decode("");
        loggerPropertyValue = LocalNotificationScheduled.decode("");
    }
    @Override
    @SneakyThrows
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        json.put(loggerPropertyKey, loggerPropertyValue);
        
        return json;
    }
}
