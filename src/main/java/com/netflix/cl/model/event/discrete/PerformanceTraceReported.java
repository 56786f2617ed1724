/*
 * Adds a data object and a session id to a measurement. MeasurementReported runs first, then this
 * type name is added, and subclasses add theirs after. toJSONObject appends the data as nested
 * JSON and then the session id, after the measurement id.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PerformanceTraceReported extends MeasurementReported {
    static String sessionIdKey;
    
    static String performanceTraceType;
    
    /**
     * Separate from DebugEvent.dataKey, since each class sets its own copy.
     */
    static String dataKey;
    
    static {
        initPerformanceTraceReportedStrings(false);
    }

    public PerformanceTraceReported(JSONObject data, Long sessionId, Long measurementId) {
        super(measurementId);
        addContextType(performanceTraceType);
        this.data = data;
        this.sessionId = sessionId;
    }

    public static void initPerformanceTraceReportedStrings(boolean init) {
        if (init) {
            initPerformanceTraceReportedStrings(false);
        }
        dataKey = LocalNotificationScheduled.decode("");
        sessionIdKey = LocalNotificationScheduled.decode("");
        performanceTraceType = LocalNotificationScheduled.decode("");
    }

    /**
     * Returns the stored object itself, so changes made through it show in later serialization.
     */
    public JSONObject getData() {
        return data;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addJsonToJson(json, dataKey, data);
        ExtCLUtils.addObjectToJson(json, sessionIdKey, sessionId);
        return json;
    }

    private JSONObject data;
    private Long sessionId;
}
