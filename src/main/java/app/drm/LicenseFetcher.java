/*
 * Gets DRM keys through the helper inherited from AuthWorker, and starts device provisioning when
 * the DRM reports it is not provisioned. requestLicense opens a session, asks for a key request
 * with InitData.data and key type 2 (MediaDrm.KEY_TYPE_OFFLINE), then releases the session.
 * Success, or a successful restoreKeys fallback, ends in sessionCallback.proceed; failures end in
 * sessionCallback.onError. startProvisioning fetches a DeviceIdentity and starts a JsonPostRequest
 * with a ProvisionCallback built from this fetcher, that identity and the retry flag.
 */
package app.drm;

import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import crypto.KeyRequestWrapper;
import app.deviceid.SessionStartCallback;
import app.provision.DeviceIdentity;
import identity.SessionMode;
import app.lifecycle.ActivityTracker;
import app.lifecycle.ErrorType2;
import app.lifecycle.StatusCodes;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.util.UuidUtils;

import java.util.HashMap;
import java.util.UUID;

public abstract class LicenseFetcher extends AuthWorker {
	public static final UUID widevineUuid = UuidUtils.WIDEVINE_UUID;

	public LicenseFetcher(DeviceAuthAgent agent, SessionStartCallback callback, StatusCallback statusCallback, ActivityTracker tracker) throws UnsupportedSchemeException {
		super(agent, callback, statusCallback, tracker);
	}

	/**
	 * Null means no session was opened, so nothing is released; release failures are only logged,
	 * so the caller's own error handling continues.
	 */
	public final void closeSession(byte[] session) {
		if (session == null) {
			return;
		}
		try {
			drm.releaseSession(session);
		} catch (Throwable err) {
			Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), err);
		}
	}

	public final void requestLicense(boolean retry) {
		// Declared outside the try so each catch can release a session opened before the failure.
		byte[] session = null;
		try {
			SessionMode mode = SessionMode.DEFAULT;
			session = drm.mediaDrm.openSession();
			byte[] initData = InitData.data;
			KeyRequestWrapper requestWrapper = new KeyRequestWrapper(drm.mediaDrm.getKeyRequest(session, initData, ProvisionCallback.decryptString(""), 2, new HashMap<String, String>()));
			drm.releaseSession(session);
		} catch (NotProvisionedException npe) {
			closeSession(session);
			ErrorType2 errorCode;
			if (!retry) {
				Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), npe);
				try {
					startProvisioning(true);
					// Returns without notifying sessionCallback; the outcome is left to the
					// provisioning request.
					return;
				} catch (Throwable err) {
					Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), err);
					errorCode = StatusCodes.PROVISION_FAILED;
					((ErrorReporter) statusCallback).reportError(errorCode.statusCode, npe);
				}
			} else {
				errorCode = StatusCodes.LICENSE_FAILED;
				((ErrorReporter) statusCallback).reportError(errorCode.statusCode, npe);
				Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), npe);
			}
			sessionCallback.onError(errorCode);
			return;
		} catch (Throwable err) {
			// For other errors, shouldRetry decides whether to fall back to restoreKeys on a fresh
			// session; success there reaches proceed below.
			closeSession(session);
			if (shouldRetry(err)) {
				// Reset so a failure in openSession does not make closeSession release the session
				// already closed above.
				session = null;
				try {
					SessionMode mode = SessionMode.DEFAULT;
					session = drm.mediaDrm.openSession();
					drm.restoreKeys(session, InitData.data, new HashMap());
					drm.releaseSession(session);
				} catch (Throwable err2) {
					closeSession(session);
					Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), err);
					sessionCallback.onError(StatusCodes.LICENSE_FAILED);
					return;
				}
				Log.debug(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""));
			} else {
				Log.errorWithThrowable(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""), err);
				sessionCallback.onError(StatusCodes.LICENSE_FAILED);
				return;
			}
		}
		Log.debug(ProvisionCallback.decryptString(""), ProvisionCallback.decryptString(""));
		sessionCallback.proceed();
	}

	/**
	 * getDeviceIdentity is retried once when shouldRetry accepts the error; a rejected first
	 * error, or a second failure, propagates to the caller.
	 */
	public final void startProvisioning(boolean retry) {
		DeviceIdentity ctx;
		try {
			ctx = drm.getDeviceIdentity();
		} catch (Throwable err) {
			if (shouldRetry(err)) {
				ctx = drm.getDeviceIdentity();
			} else {
				throw err;
			}
		}
		// Nothing is returned here; the identity and retry flag travel to the request through its
		// ProvisionCallback.
		new JsonPostRequest(ctx, new ProvisionCallback(this, ctx, retry)).execute(new Void[0]);
	}
}
