/*
 * Abstract base for measurement events identified by a measurement id. The constructor adds the
 * measurement type name and stores the id. toJSONObject appends the id after the base discrete
 * fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class MeasurementReported extends DiscreteEvent {

    static String measurementType;
    
    static String measurementIdKey;
    
    static {
        // Java initializes superclasses first, so parent strings are already set before any
        // subclass constructor uses them.
        initMeasurementReportedStrings(false);
    }

    public MeasurementReported(Long measurementId) {
        addContextType(measurementType);
        this.measurementId = measurementId;
    }

    public static void initMeasurementReportedStrings(boolean init) {
        if (init) {
            initMeasurementReportedStrings(false);
        }
        measurementType = LocalNotificationScheduled.decode("");
        measurementIdKey = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, measurementIdKey, measurementId);
        return json;
    }
    

    /**
     * Boxed, so null is accepted.
     */
    private Long measurementId;
}
