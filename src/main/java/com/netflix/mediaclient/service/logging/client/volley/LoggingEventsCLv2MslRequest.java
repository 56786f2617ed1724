/*
 * Sends client logging events as a JSON body over MSL and reports the result to a callback under
 * an identifier fixed at construction. The constructor stores that identifier (str), the body
 * (str2) and extra headers. buildRequestHeaders lays those headers over the parent's. executeMsl
 * builds connection parameters from the MSL client's timeouts and URL, wraps the body in an MSL
 * payload, runs it and then releases the request. On failure, unless the CL Logger is disabled, a
 * "clv2DeliveryFailure" error is logged before the listener is told.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.cl.ExtLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.setIsValid;
import com.netflix.cl.Logger;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.e.hashCode;
import app.client.ClientRequest;
import app.client.DefaultMslClient;
import callback.RequestCallback;
import credentials.Codec;
import r2.ConnectionParams;
import r2.RequestExecutorImpl;
import u2.ResourceCleaner;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest {
    static String decodeString(String s) { return s; }
	private final RequestCallback listener;
	private final String tag;
	private final String hash;
	private final Map<String, String> headers;

	LoggingEventsCLv2MslRequest(String str, String str2, Map<String, String> map, RequestCallback loggingEventsRequestListener) {
		Log.getMetric("nf_log_LoggingEventsCLv2MslRequest", "LoggingEventsCLv2MslRequest::");
		this.listener = loggingEventsRequestListener;
		this.hash = str;
		this.tag = str2;
		this.headers = map;
		buildRequestHeaders();
	}

	public final Map<String, String> buildRequestHeaders() {
		Map<String, String> headers = super.buildRequestHeaders();
		// Content-Type is set before the caller's headers are copied, so a caller entry named
		// "Content-Type" replaces it.
		headers.put("Content-Type", "application/json");
		// A null or empty header map adds nothing, which leaves the parent headers plus
		// Content-Type.
		if (!(this.headers == null || this.headers.isEmpty())) {
			for (String str : this.headers.keySet()) {
				headers.put(str, this.headers.get(str));
			}
		}
		return headers;
	}

	protected final String Utilities() {
		return "/log/androidgame/cl/2";
	}

	public final Request.Priority getPriority() {
		return Request.Priority.LOW;
	}

	public final String d() {
		return "application/json";
	}

	public final void handleResponseBytes(byte[] bArr) {
		// The response is not parsed, only logged when Log.putMetric() is true. The bytes are
		// decoded with the platform default charset.
		if (Log.putMetric()) {
			Log.CompositeMetrics("nf_log_LoggingEventsCLv2MslRequest", "String response to parse = " + new String(bArr));
		}
	}

	public final Object getDefaultTag() {
		return com.netflix.mediaclient.net.diff.LOG_CLV2;
	}

	public final void onSuccess(Object obj) {
		String str = (String) obj;
		if (this.listener != null) {
			// The listener receives the stored identifier, not the response, so callers match
			// results by that identifier.
			this.listener.onSuccess(this.hash);
		}
	}

	public final void onError(NetflixStatus status) {
		if (!Logger.INSTANCE.isDisabled()) {
			com.netflix.cl.model.Error error;
			Log.getMetric("nf_log_LoggingEventsCLv2MslRequest", "Logging details on failure");
			// Only a setIsValid status is turned into a CL error with its code, message and cause.
			// Otherwise the outer "clv2DeliveryFailure" error has a null inner error.
			if (status instanceof setIsValid) {
				error = ExtCLUtils.toError(String.valueOf(status.getStatusCode()), status.getMessage(), status.getCause());
			} else {
				Log.putMetric("nf_log_LoggingEventsCLv2MslRequest", "It should be NetflixStatus. This should NOT happen!");
				error = null;
			}
			ExtLogger.INSTANCE.logError(new com.netflix.cl.model.Error("clv2DeliveryFailure", error, null));
		}
		// The listener is notified even when CL logging is disabled, so callers always learn that
		// this request failed.
		if (this.listener != null) {
			this.listener.onError(this.hash);
		}
	}

	public final String getBodyString() {
		// The body is the str2 string passed to the constructor, sent unchanged.
		return this.tag;
	}

	/** Nothing is set up before the URL: the body and headers are fixed at construction. */
	public final void prepareRequest() {
	}

	/** Wraps the body in an MSL message for the user (str) and sends it to the request's URL. */
	public final hashCode executeMsl(byte[] bArr, Map map, String str, Codec codec) throws IOException, MslException {
		DefaultMslClient client = (DefaultMslClient) getMslContext();
		ClientRequest clientRequest = new ClientRequest();
		// The request body is passed both to buildUrl and as the connection body, with no extra
		// list entries.
		clientRequest.params = new ConnectionParams(client.connectTimeout, client.readTimeout, client.buildUrl(getRequestBody(), getUrl()), map, getRequestBody(), Collections.emptyList());
		try {
			clientRequest.request = client.requestFactory.create(client.context, client.buildPayload(bArr, str, codec, codec != null, false), clientRequest.params);
			return new RequestExecutorImpl(client).execute(clientRequest);
		} finally {
			// Release runs in finally, so the request is freed even when create or execute throws.
			ResourceCleaner.release(clientRequest);
		}
	}
}
