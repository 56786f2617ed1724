/*
 * Resolution event with no fields beyond PushNotificationResolved. It adds its own type name after
 * the resolved and tracked ones and serializes exactly like its parent; PushNotificationDismissed
 * extends it further.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

public class PushNotificationAcknowledged extends PushNotificationResolved implements Tracked {

    static String acknowledgedType;

    static {
        initPushNotificationAcknowledgedStrings(false);
    }

    /**
     * Both values go straight to PushNotificationResolved.
     */
    public PushNotificationAcknowledged(Long resolvedTime, TrackingInfo trackingInfo) {
        super(resolvedTime, trackingInfo);
        addContextType(acknowledgedType );
    }

    public static void initPushNotificationAcknowledgedStrings(boolean init) {
        if (init) {
            initPushNotificationAcknowledgedStrings(false);
        }
        acknowledgedType = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
