/*
 * Abstract base for session contexts that carry a TrackingInfo. trackingInfo() returns it for the
 * Tracked interface, and toJSONObject writes it under trackingInfoKey with addJsonSerializerToJson
 * after the Session fields.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public abstract class SessionTracked extends Session implements Tracked {
  /**
   * Adds no context type of its own; subclasses such as NavigationLevel and Presentation add
   * theirs after this constructor stores the tracking info.
   */
  public SessionTracked(TrackingInfo trackingInfo) {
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
  public static void initSessionTrackedStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initSessionTrackedStrings(false);
    }
    final String encTrackingInfoKey = "";
    trackingInfoKey = Presentation.decrypt(encTrackingInfoKey);
  }
  static 
  {
    initSessionTrackedStrings(false);
  }

}
