/*
 * Marks a tracked session as canceled. SessionEnded receives the session, and then the canceled
 * context type is added after whatever SessionEnded adds. Its single string is decoded at class
 * load with Presentation.decrypt.
 */
package com.netflix.cl.model.event.session;

@SuppressWarnings("FieldNamingConvention")
public class SessionCanceled extends SessionEnded {
  public SessionCanceled(Session trackedSession) {
    super(trackedSession);
    addContextType(sessionCanceledContextType);
  }

  static String sessionCanceledContextType;
  public static void initSessionCanceledStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initSessionCanceledStrings(false);
    }
    final String encSessionCanceledContextType = "";
    sessionCanceledContextType = Presentation.decrypt(encSessionCanceledContextType);
  }
  static 
  {
    initSessionCanceledStrings(false);
  }

}
