package app.device;

/**
 * The device's identity for the MSL and DRM clients: its ESN and the parts it is built from (DeviceIdentityBase);
 * the ciphers read the ESN it was given.
 */
public interface DeviceIdentity {
    String getEsnString();
}
