/*
 * Checks that the device's MediaDrm supports the scheme given by UuidUtils.WIDEVINE_UUID, then
 * opens a DRM helper and reads a version string and a device unique-id byte array into the public
 * fields. The static message and property-name strings are assigned by initStrings when the class
 * loads, and verifySupport reads them for the property names it queries and the messages it
 * throws. A failed scheme check ends in WidevineNotSupportedException. A failed property read ends
 * in IllegalStateException. Values that are blank, empty or equal to unknownValue end in
 * WidevinePluginBadStateException.
 */
package app.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.UuidUtils;

import crypto.LegacyDrmHelper;
import crypto.ModernDrmHelper;

import java.util.UUID;

public final class DrmPropertiesLoader {
	static String badVersionMessage;
	static String cryptoCheckErrorMessage;
	static String deviceIdLogMsg;
	static String deviceIdProperty;
	static String drmSetupMsg;
	static String drmSetupTag;
	static String emptyIdMessage;
	static String emptyVersionMessage;
	static String logTag;
	static String totalTimeLogMsg;
	static String unknownValue;
	static String unsupportedMessage;
	static String versionLogFormat;
	static String versionProperty;

	static {
		initStrings(false);
	}

	public byte[] deviceUniqueId;
	public String drmVersion;

	/**
	 * Assigns every static string from ProvisionCallback.decryptString; with retry true it first
	 * runs itself once with false, so the assignments happen twice.
	 */
	public static void initStrings(boolean retry) {
		if (retry)
			initStrings(false);
		logTag = ProvisionCallback.decryptString("");
		deviceIdLogMsg = ProvisionCallback.decryptString("");
		unsupportedMessage = ProvisionCallback.decryptString("");
		versionLogFormat = ProvisionCallback.decryptString("");
		versionProperty = ProvisionCallback.decryptString("");
		unknownValue = ProvisionCallback.decryptString("");
		drmSetupTag = ProvisionCallback.decryptString("");
		drmSetupMsg = ProvisionCallback.decryptString("");
		totalTimeLogMsg = ProvisionCallback.decryptString("");
		badVersionMessage = ProvisionCallback.decryptString("");
		emptyIdMessage = ProvisionCallback.decryptString("");
		emptyVersionMessage = ProvisionCallback.decryptString("");
		cryptoCheckErrorMessage = ProvisionCallback.decryptString("");
		deviceIdProperty = ProvisionCallback.decryptString("");
	}

	public final void verifySupport() throws UnsupportedSchemeException, WidevineNotSupportedException, WidevinePluginBadStateException {
		// Any exception from the support check is rethrown as WidevineNotSupportedException with
		// cryptoCheckErrorMessage, including the one thrown just inside.
		try {
			if (!MediaDrm.isCryptoSchemeSupported(UuidUtils.WIDEVINE_UUID)) {
				throw new WidevineNotSupportedException(unsupportedMessage);
			}
		} catch (Exception err) {
			throw new WidevineNotSupportedException(cryptoCheckErrorMessage);
		}
		LegacyDrmHelper drm;
		// Start time for the total duration logged after the helper is closed.
		long total = SystemClock.elapsedRealtime();
		UUID uuid = UuidUtils.WIDEVINE_UUID;

		// SDK levels below 28 get LegacyDrmHelper, and 28 and above get ModernDrmHelper; because
		// drm is typed as LegacyDrmHelper, ModernDrmHelper must be assignable to it.
		if (DeviceInfo.getSdkInt() < 28) {
			drm = new LegacyDrmHelper(uuid);
		}
		else {
			drm = new ModernDrmHelper(uuid);
		}
		Log.debug(drmSetupTag, drmSetupMsg);
		drm.open();

		String version;
		try {
			long element = SystemClock.elapsedRealtime();
			// Any failure in the read or in its timing log is wrapped in an unchecked
			// IllegalStateException, and the elapsed milliseconds are logged next to the version.
			version = drm.mediaDrm.getPropertyString(versionProperty);
			Log.debugFormat(logTag, versionLogFormat, version, Long.valueOf(SystemClock.elapsedRealtime() - element));
		} catch (Throwable err) {
			throw new IllegalStateException(err);
		}
		this.drmVersion = version;

		byte[] uniqueId;
		try {
			long temp = SystemClock.elapsedRealtime();
			uniqueId = drm.mediaDrm.getPropertyByteArray(deviceIdProperty);
			Log.debugFormat(logTag, deviceIdLogMsg, Long.valueOf(SystemClock.elapsedRealtime() - temp));
		} catch (Throwable err) {
			throw new IllegalStateException(err);
		}
		// Both properties are stored before validation, so the fields hold the values read even
		// when a WidevinePluginBadStateException follows.
		this.deviceUniqueId = uniqueId;
		drm.close();

		Log.debugFormat(logTag, totalTimeLogMsg, Long.valueOf(SystemClock.elapsedRealtime() - total));

		// Checks run in order: blank version, then zero-length id, then version equal to
		// unknownValue. The first check that fails decides the message.
		if (StringUtils.isBlank(this.drmVersion)) {
			throw new WidevinePluginBadStateException(emptyVersionMessage);
		}

		if (this.deviceUniqueId.length <= 0) {
			throw new WidevinePluginBadStateException(emptyIdMessage);
		}

		if (unknownValue.equals(this.drmVersion)) {
			throw new WidevinePluginBadStateException(badVersionMessage);
		}

	}
}
