/*
 * Tracked event holding a presented time. It extends DiscreteEventTracked directly, so it shares
 * the tracking serialization but not the resolved time or type. The constructor adds its type name
 * and stores the time, which toJSONObject appends after the tracking info.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PushNotificationPresented extends DiscreteEventTracked implements Tracked {

    static String pushPresentedType;
    
    static String presentedTimeKey;
    
    static {
        initPushNotificationPresentedStrings(false);
    }

    public PushNotificationPresented(Long presentedTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(pushPresentedType);
        // Boxed Long, so null passes through to serialization.
        this.presentedTime = presentedTime;
    }

    public static void initPushNotificationPresentedStrings(boolean init) {
        if (init) {
            initPushNotificationPresentedStrings(false);
        }
        pushPresentedType = LocalNotificationScheduled.decode("");
        presentedTimeKey = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, presentedTimeKey, presentedTime);
        return json;
    }

    private Long presentedTime;
}
