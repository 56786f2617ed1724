/*
 * Keeps one process-wide DeviceAuthSession. start creates and initializes it once, and the two
 * getters hand it to callers such as PollRunnable and PollingManager. All three accessors
 * synchronize on the class, so start's check-and-assign cannot interleave with a read from another
 * thread. The log and error strings are set once by initStrings in the static initializer.
 */
package app.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

import app.deviceid.SessionStartCallback;
import app.lifecycle.ActivityTracker;

public abstract class DeviceAuthManager {
  static String tag;
  static String invalidVersionMessage;
  static String alreadyStartedMessage;
  static String startingMessage;
  static String startedMessage;
  static String managerTag;
  static String completedMessage;
  /**
   * Null until start runs. Callers that dereference getInstance directly, as PollRunnable and
   * PollingManager do, must run only after start.
   */
  public static DeviceAuthSession instance;

  static {
    initStrings(false);
  }

  public static synchronized DeviceAuthSession getInstance() {
    return instance;
  }

  public static synchronized DeviceAuthSession getInstanceForVersion(int version) {
    // Only version 1 is accepted. Any other value throws IllegalStateException, even when a
    // session exists.
    if (version != 1)
      throw new IllegalStateException(invalidVersionMessage);
    return instance;
  }

  public static synchronized void start(ActivityTracker s,
      DeviceAuthAgent agent, StatusCallback statusCallback, SessionStartCallback sessionStartCallback)
      throws UnsupportedSchemeException {
    // A second start throws instead of replacing the live session.
    if (instance != null)
      throw new IllegalStateException(alreadyStartedMessage);

    Log.debug(managerTag, startingMessage);
    // The field is set before initialize runs. If initialize throws, instance stays non-null and
    // any later start call throws.
    instance = new DeviceAuthSession(s, agent, statusCallback, sessionStartCallback);
    Log.debug(tag, startedMessage);
    instance.initialize(false);
    Log.debug(managerTag, completedMessage);
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    tag = ProvisionCallback.decryptString("");
    invalidVersionMessage = ProvisionCallback.decryptString("");
    alreadyStartedMessage = ProvisionCallback.decryptString("");
    startingMessage = ProvisionCallback.decryptString("");
    managerTag = ProvisionCallback.decryptString("");
    completedMessage = ProvisionCallback.decryptString("");
    startedMessage = ProvisionCallback.decryptString("");
  }
}
