/*
 * A tracked event for a scheduled notification, holding a duration, a payload object and a
 * creation time. It also hosts the shared decode routine that every class in this package calls
 * from its static initializer to produce its keys and type names. decode builds its table on first
 * use, so whichever class initializes first triggers the build.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LocalNotificationScheduled extends DiscreteEventTracked implements Tracked {
    /**
     * Stays null until the first decode call fills it.
     */
    public static char[] decodeTable;

    static String payloadKey;
    
    static String durationKey;
    
    static String createdTimeKey;
    
    static String localNotificationScheduledType;
    
    static {
        initLocalNotificationScheduledStrings(false);
    }

    public LocalNotificationScheduled(Long duration, JSONObject payload, Long createdTime, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(localNotificationScheduledType);
        this.duration = duration;
        this.payload = payload;
        this.createdTime = createdTime;
    }

    public static void initLocalNotificationScheduledStrings(boolean init) {
        if (init) {
            initLocalNotificationScheduledStrings(false);
        }
        payloadKey = decode("");
        localNotificationScheduledType = decode("");
        createdTimeKey = decode("");
        durationKey = decode("");
    }

    // XORs each character with a lazily built key table to recover the stored string
    public static String decode(String value){
        if (decodeTable == null){
            // Each entry depends only on its index and the previous entry, so the table is built
            // once and reused. The modulo 63 keeps every entry between 0 and 62.
            decodeTable = new char[32767];
            int x = 3;
            for (int i=0; i < 32767; i++){
                x = (x + (x ^ i) + 94) % 63;
                decodeTable[i] = (char) x;
            }
        }
        // A null input throws NullPointerException here.
        char[] buffer = new char[value.length()];
        char[] isiOSUnderBuffer = value.toCharArray();
        // Character i is XORed with table entry i. Input longer than 32767 characters throws
        // ArrayIndexOutOfBoundsException, and buffer starts at zero, so += acts as a plain
        // assignment.
        for(int i = 0; i < value.length(); i++){
            buffer[i] += (char) (isiOSUnderBuffer[i] ^ decodeTable[i]);
        }
        return new String(buffer);
    }
    @Override
    public JSONObject toJSONObject() {
       JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, durationKey, duration);
        ExtCLUtils.addJsonToJson(json, payloadKey, payload);
        ExtCLUtils.addObjectToJson(json, createdTimeKey, createdTime);
        return json;
    }

    private Long duration;
    private JSONObject payload;
    private Long createdTime;

}
