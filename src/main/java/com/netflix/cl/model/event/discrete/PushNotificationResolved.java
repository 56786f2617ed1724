/*
 * Abstract base for notification outcomes that carry a resolved time. The constructor passes
 * tracking info up, adds the resolved type name and stores the time. toJSONObject appends that
 * time after the tracking info, and PushNotificationAcknowledged and PushNotificationDismissed
 * inherit this without adding fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class PushNotificationResolved extends DiscreteEventTracked implements Tracked {
    static String resolvedTimeKey;
    
    static String resolvedType;
    
    static {
        initPushNotificationResolvedStrings(false);
    }

    public PushNotificationResolved(Long resolvedTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(resolvedType);
        this.resolvedTime = resolvedTime;
    }

    public static void initPushNotificationResolvedStrings(boolean init) {
        if (init) {
            initPushNotificationResolvedStrings(false);
        }
        resolvedTimeKey = LocalNotificationScheduled.decode("");
        resolvedType = LocalNotificationScheduled.decode("");
    }
    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, resolvedTimeKey, resolvedTime);
        return json;
    }

    /**
     * Set only in the constructor; there is no setter.
     */
    private Long resolvedTime;
}
