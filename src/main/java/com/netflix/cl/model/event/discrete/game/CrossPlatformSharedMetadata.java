/*
 * Wraps a shared metadata UUID in a tracked discrete event. The TrackingInfo goes to
 * DiscreteEventTracked's constructor; the class then adds its context type and stores the UUID,
 * which toJSONObject writes under sharedMetadataUuidKey after the superclass entries.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEventTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class CrossPlatformSharedMetadata extends DiscreteEventTracked implements Tracked {

    static String crossPlatformSharedMetadataContextType;
    static String sharedMetadataUuidKey;

    private String sharedMetadataUuid;

    static {
        initStrings(false);
    }

    public CrossPlatformSharedMetadata(String sharedMetadataUuid, TrackingInfo trackingInfo) {
        // The tracking data must be passed up first, since Java requires the superclass
        // constructor call before any other statement.
        super(trackingInfo);
        addContextType(crossPlatformSharedMetadataContextType);
        this.sharedMetadataUuid = sharedMetadataUuid;
    }

    // Decodes the context type and the JSON key.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        crossPlatformSharedMetadataContextType = SummarizeStatDB.decodeString("");
        sharedMetadataUuidKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsobj, sharedMetadataUuidKey, sharedMetadataUuid);
        return jsobj;
    }
}
