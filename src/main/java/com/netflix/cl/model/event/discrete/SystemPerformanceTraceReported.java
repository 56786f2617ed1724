/*
 * Performance trace variant that adds only its own type name, after the performance trace,
 * measurement and discrete ones. Its fields and JSON come unchanged from PerformanceTraceReported,
 * unlike DataPerformanceTraceReported, which also adds a user action id.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

public class SystemPerformanceTraceReported extends PerformanceTraceReported {

    static String systemPerformanceTraceType;
    
    static {
        initSystemPerformanceTraceReportedStrings(false);
    }

    public SystemPerformanceTraceReported(JSONObject data, Long sessionId, Long measurementId) {
        super(data, sessionId, measurementId);
        addContextType(systemPerformanceTraceType);
    }

    public static void initSystemPerformanceTraceReportedStrings(boolean init) {
        if (init) {
            initSystemPerformanceTraceReportedStrings(false);
        }
        systemPerformanceTraceType = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }

}
