package com.netflix.cl.model;

import org.json.JSONObject;

/** Tracking data attached to a tracked event or session. */
public interface TrackingInfo extends JsonSerializer {
    @Override
    JSONObject toJSONObject();
}
