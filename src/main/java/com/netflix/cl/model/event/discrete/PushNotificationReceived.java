/*
 * Tracked discrete event for a received push notification, holding its sent and received times.
 * The tracking info goes to DiscreteEventTracked's constructor, so this class adds only the two
 * times to the JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A push notification is received. */
public class PushNotificationReceived extends DiscreteEventTracked implements Tracked {
    private final Long sentTime;
    private final Long receivedTime;

    public PushNotificationReceived(Long sentTime, Long receivedTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("PushNotificationReceived");
        this.sentTime = sentTime;
        // Neither time is checked against the other, so receivedTime can be earlier than sentTime.
        this.receivedTime = receivedTime;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "sentTime", sentTime);
        ExtCLUtils.addObjectToJson(json, "receivedTime", receivedTime);
        return json;
    }
}
