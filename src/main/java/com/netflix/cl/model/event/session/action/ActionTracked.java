/*
 * Abstract action that carries a TrackingInfo, mirroring SessionTracked but placed under Action.
 * It returns the tracking info through Tracked and serializes it under its own trackingInfoKey
 * after Action's JSON. That key is decoded with ValidateInput.decrypt, whose key table differs
 * from Presentation's.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public abstract class ActionTracked extends Action implements Tracked {
  public ActionTracked(TrackingInfo trackingInfo) {
    // Action's constructor has already added the action context type when the tracking info is
    // stored here.
    this.trackingInfo = trackingInfo;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    TrackingInfo trackingInfo0 = trackingInfo;
    addJsonSerializerToJson(json, trackingInfoKey, trackingInfo0);
    return json;
  }

  private TrackingInfo trackingInfo;

  @Override
  public TrackingInfo trackingInfo() {
    return trackingInfo;
  }

  static String trackingInfoKey;
  public static void initActionTrackedStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initActionTrackedStrings(false);
    }
    final String encTrackingInfoKey = "";
    trackingInfoKey = ValidateInput.decrypt(encTrackingInfoKey);
  }
  static 
  {
    initActionTrackedStrings(false);
  }

}
