package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.cl.ExtLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.android.app.setIsValid;
import com.netflix.mediaclient.service.logging.client.getMetric;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.e.hashCode;

import java.io.IOException;
import java.util.Map;

/**
 * Sends client-log events over MSL. The first constructor argument is the hash that the listener
 * receives on success or on failure.
 */
class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest {
    static String decodeString(String s) { return s; }
	private final getMetric listener;
	private final String tag;
	private final String hash;
	private final Map<String, String> headers;

	LoggingEventsCLv2MslRequest(String str, String str2, Map<String, String> map, getMetric loggingEventsRequestListener) {
		Log.getMetric("nf_log_LoggingEventsCLv2MslRequest", "LoggingEventsCLv2MslRequest::");
		this.listener = loggingEventsRequestListener;
		this.hash = str;
		this.tag = str2;
		this.headers = map;
		CpuFrequencyMetrics();
	}

	public final Map<String, String> CpuFrequencyMetrics() {
		Map<String, String> headers = super.CpuFrequencyMetrics();
		headers.put("Content-Type", "application/json");
		// Caller headers are copied after Content-Type, so a caller value for that key replaces
		// it. A null or empty map adds nothing.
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

	public final Request.putMetric SystemMetricsLogger() {
		return Request.putMetric.LOW;
	}

	public final String getLatestDiffAndReset() {
		return "application/json";
	}

	/**
	 * The body is not parsed: any response becomes "OK". The bytes are decoded only when
	 * Log.putMetric() is true, and only so they can be logged.
	 */
	protected final Object diff(byte[] bArr) throws VolleyError {
		if (Log.putMetric()) {
			Log.CompositeMetrics("nf_log_LoggingEventsCLv2MslRequest", "String response to parse = " + new String(bArr));
		}
		return "OK";
	}

	public final Object putMetric() {
		return com.netflix.mediaclient.net.diff.LOG_CLV2;
	}

	public final void putMetric(Object obj) {
		String str = (String) obj;
		if (this.listener != null) {
			this.listener.onEventsDelivered(this.hash);
		}
	}

	/**
	 * The listener hears of the failure whether or not the error is logged. A status that is not
	 * setIsValid logs the failure with a null cause.
	 */
	public final void diff(Status status) {
		if (CompositeMetrics_4.CompositeMetricsCollector().putMetric()) {
			com.netflix.cl.model.Error error;
			Log.getMetric("nf_log_LoggingEventsCLv2MslRequest", "Logging details on failure");
			if (status instanceof setIsValid) {
				error = ((setIsValid) status).setIsValid();
			} else {
				Log.putMetric("nf_log_LoggingEventsCLv2MslRequest", "It should be NetflixStatus. This should NOT happen!");
				error = null;
			}
			ExtLogger.INSTANCE.logError(new com.netflix.cl.model.Error("clv2DeliveryFailure", error, null));
		}
		if (this.listener != null) {
			this.listener.onEventsDeliveryFailed(this.hash);
		}
	}

	public final String simpleArrayMapEquals() {
		return this.tag;
	}

	protected final hashCode set(byte[] bArr, Map map, String str, com.netflix.msl.f.putMetric w) throws IOException, MslException, MslErrorException {
		return getReader().getMetric(bArr, map, str, w, copyArrayInto());
	}
}
