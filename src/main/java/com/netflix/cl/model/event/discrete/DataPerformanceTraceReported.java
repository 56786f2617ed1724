/*
 * Extends the performance trace event with a user action identifier. The parent constructors run
 * first and record the data, session and measurement ids and their type names. This constructor
 * then adds its own type name and keeps the id, which toJSONObject appends after all inherited
 * fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class DataPerformanceTraceReported extends PerformanceTraceReported {

    static String userActionIdKey;
    
    static String dataPerformanceTraceType;
    
    static {
        initDataPerformanceTraceReportedStrings(false);
    }

    public DataPerformanceTraceReported(String userActionId, JSONObject data, Long sessionId, Long measurementId) {
        super(data, sessionId, measurementId);
        addContextType(dataPerformanceTraceType);
        this.userActionId = userActionId;
    }

    public static void initDataPerformanceTraceReportedStrings(boolean init) {
        if (init) {
            initDataPerformanceTraceReportedStrings(false);
        }
        userActionIdKey = LocalNotificationScheduled.decode("");
        dataPerformanceTraceType = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Added last, after every field the parent chain has written.
        ExtCLUtils.addStringToJson(json, userActionIdKey, userActionId);
        return json;
    }

    private String userActionId;
}
