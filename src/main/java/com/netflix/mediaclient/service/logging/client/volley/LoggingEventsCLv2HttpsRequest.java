package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;

import java.nio.charset.StandardCharsets;

import callback.RequestCallback;

/**
 * Sends client-log events over plain HTTPS, for when the MSL agent is not ready. As with the MSL request, the hash
 * is what the listener receives on success or on failure, and any response counts as delivered.
 */
final class LoggingEventsCLv2HttpsRequest extends HttpsVolleyRequest {
	private final RequestCallback listener;
	private final String hash;
	private final String body;

	LoggingEventsCLv2HttpsRequest(Context context, String hash, String body, RequestCallback listener) {
		super(1);
		this.hash = hash;
		this.body = body;
		this.listener = listener;
	}

	public final String p() {
		return getOwners() == null ? null : getOwners().readValue(LoggingEventsCLv2MslRequest.decodeString(""));
	}

	public final String d() {
		return "application/json";
	}

	public final byte[] getBody() {
		return body.getBytes(StandardCharsets.UTF_8);
	}

	public final Response<Object> a(NetworkResponse networkResponse) {
		return new Response<>("OK", null);
	}

	protected final void a(Object obj) {
		if (this.listener != null) {
			this.listener.onSuccess(this.hash);
		}
	}

	public final void a(VolleyError volleyError) {
		if (this.listener != null) {
			this.listener.onError(this.hash);
		}
	}
}
