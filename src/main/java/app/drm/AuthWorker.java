package app.drm;

import android.media.UnsupportedSchemeException;

import app.deviceid.SessionStartCallback;
import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.UuidUtils;

import crypto.LegacyDrmHelper;
import crypto.ModernDrmHelper;

/**
 * The device authorization's hold on the device's Widevine DRM: opens it, tells its errors to the status
 * callback and its outcome to the session callback, and lets it go while the app stays in the background
 * (PollingManager).
 */
public abstract class AuthWorker extends InitData {
  public final LegacyDrmHelper drm;
  public final StatusCallback statusCallback;
  public final RecoveryHandler sessionCallback;
  public final PollingManager pollingManager;

  public AuthWorker(DeviceAuthAgent agent, SessionStartCallback sessionCallback, StatusCallback statusCallback, ActivityTracker tracker) throws UnsupportedSchemeException {
    this.drm = DeviceInfo.getSdkInt() < 28 ? new LegacyDrmHelper(UuidUtils.WIDEVINE_UUID) : new ModernDrmHelper(UuidUtils.WIDEVINE_UUID);
    this.statusCallback = statusCallback;
    this.sessionCallback = sessionCallback;
    drm.open();
    this.pollingManager = new PollingManager(tracker);
  }

  /** A DRM whose state was lost is opened again, and the step that failed may be tried once more. */
  public final boolean shouldRetry(Throwable err) {
    if (!(err instanceof IllegalStateException)) {
      return false;
    }
    try {
      drm.close();
      drm.open();
      return true;
    } catch (Throwable reopenError) {
      return false;
    }
  }
}
