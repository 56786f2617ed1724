package app.drm;

import android.media.UnsupportedSchemeException;

import app.deviceid.SessionStartCallback;
import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/** The device authorization's DRM session (DeviceAuthManager): checks the license and keeps the DRM while the app is used. */
public final class DeviceAuthSession extends LicenseFetcher {
  public DeviceAuthSession(ActivityTracker tracker, DeviceAuthAgent agent, StatusCallback statusCallback, SessionStartCallback sessionCallback) throws UnsupportedSchemeException {
    super(agent, sessionCallback, statusCallback, tracker);
  }

  public void initialize(boolean retry) {
    requestLicense(retry);
  }

  /** The app came to the front: the DRM let go in the background is opened again. */
  public synchronized void resume() throws RestoreKeyFailedException {
    if (drm.mediaDrm != null) {
      return;
    }
    try {
      drm.open();
    } catch (UnsupportedSchemeException e) {
      throw new RestoreKeyFailedException(e.getMessage(), e);
    }
  }

  /** The app stayed in the background: the DRM is let go until it comes back. */
  public synchronized void poll() {
    drm.close();
  }
}
