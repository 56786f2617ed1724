package crypto;

import java.util.UUID;

/** The MediaDrm holder for Android 9 (P) and later, where MediaDrm is let go with close(). */
public class ModernDrmHelper extends LegacyDrmHelper {
  public ModernDrmHelper(UUID scheme) {
    super(scheme);
  }

  @Override
  public void close() {
    if (mediaDrm != null) {
      mediaDrm.close();
      mediaDrm = null;
    }
  }
}
