/*
 * Abstract base for action sessions that tags every instance with the action context type. That
 * type is decoded at class load through ValidateInput.decrypt, not the session package's decoder.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

@SuppressWarnings("FieldNamingConvention")
public abstract class Action extends Session {
  public Action() {
    addContextType(actionContextType);
  }

  static String actionContextType;
  public static void initActionStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initActionStrings(false);
    }
    final String encActionContextType = "";
    actionContextType = ValidateInput.decrypt(encActionContextType);
  }
  static 
  {
    initActionStrings(false);
  }

}
