package crypto;

import android.media.MediaDrm;

/** A key request that the device's DRM made (MediaDrm.KeyRequest). */
public final class KeyRequestWrapper {
  public final MediaDrm.KeyRequest request;

  public KeyRequestWrapper(MediaDrm.KeyRequest request) {
    this.request = request;
  }
}
