/*
 * Refines the acknowledged event with one more type name. A dismissed instance therefore carries
 * the resolved, acknowledged and dismissed types along with the base ones, while its JSON stays
 * identical to its parent's.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

public class PushNotificationDismissed extends PushNotificationAcknowledged implements Tracked {

    static String dismissedType;
    
    static {
        initPushNotificationDismissedStrings(false);
    }

    public PushNotificationDismissed(Long resolvedTime, TrackingInfo trackingInfo) {
        super(resolvedTime, trackingInfo);
        addContextType(dismissedType );
    }

    public static void initPushNotificationDismissedStrings(boolean init) {
        if (init) {
            initPushNotificationDismissedStrings(false);
        }
        dismissedType = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
