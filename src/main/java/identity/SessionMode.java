package identity;

/** How a DRM session is opened: DEFAULT, at the DRM's own security level. */
public enum SessionMode {
  DEFAULT
}
