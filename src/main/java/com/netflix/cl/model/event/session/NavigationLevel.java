/*
 * Represents a navigation-level session context tied to one AppView plus the tracking data held by
 * SessionTracked. Serialization appends the view under viewKey to the inherited JSON, which
 * already carries the tracking info. Its context type and key are decoded through
 * Presentation.decrypt when the class initializes.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public class NavigationLevel extends SessionTracked implements Tracked {
  public NavigationLevel(AppView view, TrackingInfo trackingInfo) {
    super(trackingInfo);
    // The SessionTracked constructor runs first, so the tracking info is stored before this
    // context type is added.
    addContextType(navigationLevelContextType);
    this.view = view;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, viewKey, view);
    return json;
  }

  private AppView view;

  public AppView getView() {
    return view;
  }

  public static void initNavigationLevelStrings(boolean closeAccess) {
    // A true flag runs a nested pass with false and then decodes the same two strings again,
    // reaching the same result.
    if ( closeAccess ) {
      initNavigationLevelStrings(false);
    }
    final String encNavigationLevelContextType = "";
    navigationLevelContextType = Presentation.decrypt(encNavigationLevelContextType);
    final String encViewKey = "";
    viewKey = Presentation.decrypt(encViewKey);
  }
  static 
  {
    initNavigationLevelStrings(false);
  }

  static String viewKey;
  static String navigationLevelContextType;
}
