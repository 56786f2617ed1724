/*
 * Builds a debug event whose payload is gathered into a separate properties object. toJSONObject
 * fills that object with the optional data and every extra property, then stores its text under
 * one key of the event JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class DebugEvent extends DiscreteEvent {

    static String debugEventType;
    
    static {
        initDebugEventStrings(false);
    }

    public DebugEvent(JSONObject data) {
        addContextType(debugEventType);
        this.data = data;
    }

    public static void initDebugEventStrings(boolean init) {
        if (init) {
            initDebugEventStrings(false);
        }
        debugEventType = LocalNotificationScheduled.decode("");
        dataKey = LocalNotificationScheduled.decode("");
        debugPropertiesKey = LocalNotificationScheduled.decode("");
    }
    @Override
    @SneakyThrows
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
    
        JSONObject properties = new JSONObject();

        // A null data object is left out instead of being stored.
        if (data != null) {
            properties.put(dataKey, data);
        }

        for (Map.Entry<String, Object> entry : additionalProperties.entrySet()) {
            ExtCLUtils.addObjectToJson(properties, entry.getKey(), entry.getValue());
        }

        // Readers therefore get a JSON string value, not a nested object.
        String propertiesAsString = properties.toString();
        json.put(debugPropertiesKey, propertiesAsString);

        return json;
    }

    /**
     * This field has no initializer. Static initializers run in textual order, so one here would
     * overwrite the value set by the static block above.
     */
    static String dataKey;

    static String debugPropertiesKey;

    private JSONObject data;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
}
