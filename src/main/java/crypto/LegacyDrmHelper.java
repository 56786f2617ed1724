package crypto;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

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

  @SuppressWarnings("deprecation")
  public void close() {
    if (mediaDrm != null) {
      mediaDrm.release();
      mediaDrm = null;
    }
  }
}
