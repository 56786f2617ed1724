/*
 * Abstract exclusive session for profile identities. It only adds its own context type on
 * construction and serializes exactly as Session does. Its context type string is decoded through
 * Presentation.decrypt when the class loads.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Exclusive;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public abstract class ProfileIdentity extends Session implements Exclusive {
  public ProfileIdentity() {
    addContextType(profileIdentityContextType);
  }

  @Override
  public JSONObject toJSONObject() {
    return super.toJSONObject();
  }

  static String profileIdentityContextType;

  public static void initProfileIdentityStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initProfileIdentityStrings(false);
    }
    final String encProfileIdentityContextType = "";
    profileIdentityContextType = Presentation.decrypt(encProfileIdentityContextType);
  }
  static 
  {
    initProfileIdentityStrings(false);
  }

}
