/*
 * Adds tracking info to discrete events. The constructor stores the given TrackingInfo, and
 * trackingInfo() returns it for the Tracked interface. toJSONObject writes it under its key
 * through the inherited serializer helper.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

public abstract class DiscreteEventTracked extends DiscreteEvent implements Tracked {
    static String trackingInfoKey;
    
    static {
        initDiscreteEventTrackedStrings(false);
    }

    /**
     * Unlike its subclasses, this class registers no type name of its own.
     */
    public DiscreteEventTracked(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public static void initDiscreteEventTrackedStrings(boolean init) {
        if (init) {
            initDiscreteEventTrackedStrings(false);
        }
        trackingInfoKey = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        addJsonSerializerToJson(json, trackingInfoKey, trackingInfo);
        return json;
    }
    /* (non-Javadoc)
     * @see com.netflix.cl.model.Tracked#trackingInfo()
     */
    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }

    private TrackingInfo trackingInfo;
}
