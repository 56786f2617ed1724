package app.device;

/** The device's identity for the MSL and DRM clients: its ESN and the parts it is built from (DeviceIdentityBase). */
public interface DeviceIdentity {
}
