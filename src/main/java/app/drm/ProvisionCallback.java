/*
 * Handles the server reply to a DRM provisioning request for one DeviceIdentity and moves the
 * LicenseFetcher on. A non-null reply goes to MediaDrm.provideProvisionResponse, and a license
 * request follows if it is accepted. A denial or any other failure is reported through the
 * fetcher's status callback and then passed to its session callback. A null reply is reported and
 * then either restarts provisioning, when allowRetry is set, or fails the session. The class also
 * hosts decryptString, which the other classes in this package call to fill their static strings.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.os.Build;

import com.netflix.mediaclient.Log;

import app.lifecycle.ErrorType2;
import app.lifecycle.StatusCodes;

import app.provision.DeviceIdentity;

class ProvisionCallback implements ResponseHandler {
  public static char[] keyTable;
  static String nullSuffix;
  static String successPrefix;
  static String deniedPrefix;
  static String nullResponsePrefix;
  static String tag;
  static String responsePrefix;
  static String displaySuffix;
  static String provisionErrorPrefix;

  final LicenseFetcher client;
  final DeviceIdentity request;
  final boolean allowRetry;

  final String identity;

  public ProvisionCallback(LicenseFetcher client, DeviceIdentity request, boolean allowRetry) {
    this.client = client;
    this.request = request;
    this.allowRetry = allowRetry;
    // The identity key is read once here and appears in every error message built below.
    this.identity = request.getIdentityKey();
  }

  @Override
  public void onResult(final byte[] response) {
    if (response != null) {
      if (Log.enabled) {
        // Converted with the platform default charset, only for the debug log.
        String responseAsString = new String(response);
        Log.debug(tag, responsePrefix.concat(
            responseAsString));
      }
      ErrorType2 error;
      try {
        client.drm.mediaDrm.provideProvisionResponse(response);
        // On success the method returns at once and skips the error handling after the catch
        // blocks.
        client.requestLicense(true);
        return;
      } catch (DeniedByServerException exception) {
        // After reporting, this branch falls through to sessionCallback.onError below.
        error = StatusCodes.DENIED;
        String message = new StringBuilder(deniedPrefix)
                .append(identity)
                .append(displaySuffix)
                .append(Build.DISPLAY).toString();
        ((ErrorReporter) client.statusCallback).reportError(error.statusCode,
            new ServiceException(message, exception));
      } catch (Throwable exception) {
        error = StatusCodes.PROVISION_FAILED;
        String message = new StringBuilder(provisionErrorPrefix)
                .append(identity)
                .append(displaySuffix)
                .append(Build.DISPLAY).toString();
        ((ErrorReporter) client.statusCallback).reportError(error.statusCode,
            new ServiceException(message, exception));
        // With no session callback, the generic failure is only reported.
        if (client.sessionCallback == null)
          return;
      }
      client.sessionCallback.onError(error);
    } else {
      ErrorType2 error = StatusCodes.NULL_RESPONSE;
      // When allowRetry is set, the null reply is reported and provisioning restarts through
      // startProvisioning(false). Otherwise it is reported and the session callback receives
      // NULL_RESPONSE.
      if (allowRetry) {
        String message = new StringBuilder(nullResponsePrefix)
                .append(identity)
                .append(nullSuffix).toString();
        ((ErrorReporter) client.statusCallback).reportError(error.statusCode, new ServiceException(message));
        client.startProvisioning(false);
      } else {
        String message = new StringBuilder(nullResponsePrefix)
                .append(identity).toString();
        ((ErrorReporter) client.statusCallback).reportError(error.statusCode, new ServiceException(message));
        client.sessionCallback.onError(error);
      }
    }
  }

  @Override
  public void onBadRequest() {
    ErrorType2 status = StatusCodes.SUCCESS;
    String message = new StringBuilder(successPrefix)
            .append(identity).toString();
    ServiceException e = new ServiceException(message);
    ((ErrorReporter) client.statusCallback)
        .reportError(status.statusCode, e);
    client.sessionCallback.onError(status);
  }

  /**
   * Each output char is the input char XORed with the table entry at the same index. The table is
   * built once on first use from a running value p, updated as (p + (p ^ i) + 18) % 63, so every
   * entry lies in 0..62. Inputs longer than 32767 chars run past the table and throw
   * ArrayIndexOutOfBoundsException.
   */
  public static String decryptString(String encrypted) {
    if (keyTable == null) {
      keyTable = new char[32767];
      int p = 3;
      for (int i = 0; i < 32767; i++) {
        p = (p + (p ^ (i)) + 18) % 63;
        keyTable[i] = (char) p;
      }
    }
    char[] target = new char[encrypted.length()];
    char[] self = encrypted.toCharArray();
    for(int i = 0; i < encrypted.length(); i++) {
      // target starts as zeros, so += acts as plain assignment.
      target[i] += (char) (self[i] ^ keyTable[i]);
    }
    return new String(target);
  }

  static {
    initStrings(false);
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    provisionErrorPrefix = decryptString("");
    nullResponsePrefix = decryptString("");
    tag = decryptString("");
    successPrefix = decryptString("");
    responsePrefix = decryptString("");
    deniedPrefix = decryptString("");
    nullSuffix = decryptString("");
    displaySuffix = decryptString("");
  }
}
