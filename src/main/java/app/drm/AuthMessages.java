/*
 * Holds one message string, set through ProvisionCallback.decryptString when the class loads, and
 * returns it for error code 1.
 */
package app.drm;

public abstract class AuthMessages {
  static String errorText;

  static {
    initStrings(false);
  }

  public static String getMessage(int errorCode) {
    if (errorCode != 1)
      throw null;
    return errorText;
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    errorText = ProvisionCallback.decryptString("");
  }
}
