package crypto;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import app.provision.DeviceIdentity;

import java.util.HashMap;
import java.util.UUID;

/** Holds a MediaDrm of one scheme on devices before Android 9 (P): opened on demand, let go with release(). */
public class LegacyDrmHelper {
  public final UUID scheme;
  public MediaDrm mediaDrm;

  public LegacyDrmHelper(UUID scheme) {
    this.scheme = scheme;
  }

  public void open() throws UnsupportedSchemeException {
    mediaDrm = new MediaDrm(scheme);
  }

  public void releaseSession(byte[] session) {
    mediaDrm.closeSession(session);
  }

  /** Asks once more for the offline key request of the given init data (a CENC "pssh" payload). */
  public MediaDrm.KeyRequest restoreKeys(byte[] session, byte[] initData, HashMap<String, String> parameters) throws NotProvisionedException {
    return mediaDrm.getKeyRequest(session, initData, "cenc", MediaDrm.KEY_TYPE_OFFLINE, parameters);
  }

  public DeviceIdentity getDeviceIdentity() {
    return new DeviceIdentity(mediaDrm.getProvisionRequest());
  }

  @SuppressWarnings("deprecation")
  public void close() {
    if (mediaDrm != null) {
      mediaDrm.release();
      mediaDrm = null;
    }
  }
}
