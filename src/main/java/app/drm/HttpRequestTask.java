/*
 * Runs an HTTP POST in an AsyncTask background step and hands the response body bytes to a
 * ResponseHandler. Subclasses supply the target through getUrl and fill the request through
 * prepareRequest. doInBackground then builds a DefaultHttpClient, applies connect and socket
 * timeouts, executes, and reads the body only on status 200. A 400 triggers onBadRequest and
 * returns null without calling onResult. Every other outcome, including other statuses and caught
 * network exceptions, ends with onResult receiving the body or null.
 */
package app.drm;

import android.os.AsyncTask;

import com.netflix.mediaclient.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import app.provision.DeviceIdentity;

public abstract class HttpRequestTask extends AsyncTask {
	/**
	 * Applied as the client's connection timeout, in milliseconds.
	 */
	public final int connectTimeoutMs = 5000;
	public final ResponseHandler callback;
	public final DeviceIdentity context;
	/**
	 * Applied as the client's socket read timeout (SO_TIMEOUT), in milliseconds.
	 */
	public final int socketTimeoutMs = 3000;
	static String badRequestMsg;
	static String bytesReceivedPrefix;
	static String connectTimeoutMsg;
	static String emptyResponseMsg;
	static String ioErrorMsg;
	static String logTag;
	static String protocolErrorMsg;
	static String requestLinePrefix;
	static String socketTimeoutMsg;
	static String statusCodePrefix;

	static {
		initStrings(false);
	}

	/**
	 * The callback may be null, in which case doInBackground skips onBadRequest and onResult.
	 */
	public HttpRequestTask(DeviceIdentity context, ResponseHandler callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Assigns every static log string from ProvisionCallback.decryptString; with retry true it
	 * first runs itself once with false.
	 */
	public static void initStrings(boolean retry) {
		if (retry)
			initStrings(false);
		bytesReceivedPrefix = ProvisionCallback.decryptString("");
		logTag = ProvisionCallback.decryptString("");
		socketTimeoutMsg = ProvisionCallback.decryptString("");
		ioErrorMsg = ProvisionCallback.decryptString("");
		protocolErrorMsg = ProvisionCallback.decryptString("");
		emptyResponseMsg = ProvisionCallback.decryptString("");
		badRequestMsg = ProvisionCallback.decryptString("");
		statusCodePrefix = ProvisionCallback.decryptString("");
		requestLinePrefix = ProvisionCallback.decryptString("");
		connectTimeoutMsg = ProvisionCallback.decryptString("");
	}

	public abstract String getUrl();

	public abstract void prepareRequest(HttpPost post);

	@Override
	public Object doInBackground(Object[] params) {
		String prefix = statusCodePrefix;
		String errorMsg = badRequestMsg;
		// Stays null unless a 200 body is read, and statusCode stays -1 if execute throws.
		byte[] content = null;
		int statusCode = -1;
		HttpClient client = new DefaultHttpClient();
		HttpPost request2 = new HttpPost(this.getUrl());
		// prepareRequest runs before the timeouts are set; the timeouts go on the client's params,
		// not on the request.
		this.prepareRequest(request2);
		HttpParams timeouts = client.getParams();
		HttpConnectionParams.setConnectionTimeout(timeouts, connectTimeoutMs);
		HttpConnectionParams.setSoTimeout(timeouts, socketTimeoutMs);

		if (Log.isEnabled()) {
			Log.debug(logTag, new StringBuilder(requestLinePrefix).append(request2.getRequestLine()).toString());
		}
		try {
			HttpResponse response = client.execute(request2);
			statusCode = response.getStatusLine().getStatusCode();

			// Example: a 200 with a 512-byte body gives content of length 512, while a 500 only
			// logs the prefix followed by 500 and leaves content null.
			if (statusCode == 200) {
				content = EntityUtils.toByteArray(response.getEntity());
			} else {
				switch (statusCode) {
					// A 400 returns at once with null, so onResult is never called for it.
					case 400:
						if (Log.isEnabled()) {
							Log.debug(logTag, new StringBuilder(errorMsg).append(statusCode).toString());
						}
						if (this.callback != null) {
							this.callback.onBadRequest();
						}

						return content;
					default:
						if (Log.isEnabled()) {
							Log.debug(logTag, new StringBuilder(prefix).append(statusCode).toString());
						}
				}
			}
		} catch (ConnectTimeoutException err) {
			// The catches run from most to least specific, as the first three exception types are
			// IOException subclasses; each only logs and leaves content null.
			Log.errorFormatted(logTag, connectTimeoutMsg, new Object[]{err});
		} catch (SocketTimeoutException err) {
			Log.errorFormatted(logTag, socketTimeoutMsg, new Object[]{err});
		} catch (ClientProtocolException err) {
			Log.errorFormatted(logTag, protocolErrorMsg, new Object[]{err});
		} catch (IOException err) {
			Log.errorFormatted(logTag, ioErrorMsg, new Object[]{err});
		}
		// Null here covers non-200, non-400 statuses and every caught exception.
		if (content != null) {
			Log.debug(logTag, new StringBuilder(bytesReceivedPrefix).append(content.length).toString());

		} else {
			Log.error(logTag, emptyResponseMsg);
		}

		// onResult can receive null, so handlers must accept a null array.
		if (this.callback != null) {
			this.callback.onResult(content);
		}

		return content;
	}
}
