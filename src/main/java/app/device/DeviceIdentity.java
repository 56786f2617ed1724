package app.device;

/**
 * The device's identity as the ciphers read it: the ESN it was given.
 */
public interface DeviceIdentity {
    String getEsnString();
}
