package app.drm;

/**
 * The init data the device-auth DRM session asks its offline key request for: a Widevine header
 * (the "pssh" payload) naming only the AES-CTR algorithm, the least the DRM accepts.
 */
public abstract class InitData {
  public static final byte[] data = {0x08, 0x01};
}
