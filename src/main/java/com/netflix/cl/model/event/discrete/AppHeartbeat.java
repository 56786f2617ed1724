/*
 * A heartbeat event with no fields of its own: it adds its type name and serializes exactly as
 * DiscreteEvent does.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

public class AppHeartbeat extends DiscreteEvent {

    static String appHeartbeatType;
    
    static {
        initAppHeartbeatStrings(false);
    }

    public AppHeartbeat() {
        addContextType(appHeartbeatType);
    }

    /**
     * Passing true makes the method call itself with false first and then assign again, so the
     * field ends with the same value either way.
     */
    public static void initAppHeartbeatStrings(boolean init) {
        if (init) {
            initAppHeartbeatStrings(false);
        }
        appHeartbeatType = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
