/*
 * Ends a tracked session as failed and records an error message. The constructor passes the
 * session to SessionEnded, adds the failed context type and keeps the error. toJSONObject writes
 * the error under errorKey with the inherited addStringToJson. Both strings come from
 * ValidateInput.decrypt at class load.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public class ActionFailed extends SessionEnded {
  public ActionFailed(Session trackedSession, String error) {
    super(trackedSession);
    addContextType(actionFailedContextType);
    // The error is stored as given and written as it stands when serialized.
    this.error = error;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    String error0 = error;
    addStringToJson(json, errorKey, error0);
    return json;
  }

  private String error;

  public static void initActionFailedStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initActionFailedStrings(false);
    }
    final String encActionFailedContextType = "";
    actionFailedContextType = ValidateInput.decrypt(encActionFailedContextType);
    final String encErrorKey = "";
    errorKey = ValidateInput.decrypt(encErrorKey);
  }
  static 
  {
    initActionFailedStrings(false);
  }

  static String actionFailedContextType;
  static String errorKey;
}
