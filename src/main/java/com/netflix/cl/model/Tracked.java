package com.netflix.cl.model;

/** An event or session that carries tracking data. */
public interface Tracked {
    TrackingInfo trackingInfo();
}
