package app.drm;

/** Where the device-auth polling (PollingManager) stands. */
public enum PollingState {
  IDLE
}
