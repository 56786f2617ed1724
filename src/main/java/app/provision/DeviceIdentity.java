package app.provision;

import android.media.MediaDrm;

/** A provisioning request of the device's DRM (MediaDrm.ProvisionRequest): where it is sent and what it carries. */
public final class DeviceIdentity {
  public final MediaDrm.ProvisionRequest request;

  public DeviceIdentity(MediaDrm.ProvisionRequest request) {
    this.request = request;
  }

  public String getBaseUrl() {
    return request.getDefaultUrl();
  }

  public byte[] getPayload() {
    return request.getData();
  }

  /** Names the request in error reports: the provisioning server it went to. */
  public String getIdentityKey() {
    return request.getDefaultUrl();
  }
}
