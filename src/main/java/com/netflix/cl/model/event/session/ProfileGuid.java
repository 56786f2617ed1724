/*
 * Adds a profile GUID string to the profile identity context. The constructor tags the instance
 * with its context type and stores the GUID, and toJSONObject writes the GUID under profileGuidKey
 * through ExtCLUtils.addStringToJson. Both strings are decoded with Presentation.decrypt at class
 * initialization.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public class ProfileGuid extends ProfileIdentity {
  public ProfileGuid(String profileGuid) {
    // ProfileIdentity's constructor runs first, so its context type is added before this one.
    addContextType(profileGuidContextType);
    this.profileGuid = profileGuid;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    String profileGuid0 = profileGuid;
    ExtCLUtils.addStringToJson(json, profileGuidKey, profileGuid0);
    return json;
  }

  private String profileGuid;

  public static void initProfileGuidStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initProfileGuidStrings(false);
    }
    final String encProfileGuidKey = "";
    profileGuidKey = Presentation.decrypt(encProfileGuidKey);
    final String encProfileGuidContextType = "";
    profileGuidContextType = Presentation.decrypt(encProfileGuidContextType);
  }
  static 
  {
    initProfileGuidStrings(false);
  }

  static String profileGuidKey;
  static String profileGuidContextType;
}
