/*
 * Picks the transport for a CLv2 logging request. When the MSL settings agent is ready, it builds
 * an MSL request bound to the profile's credentials. Otherwise it falls back to an HTTPS request.
 * str is the profile id, str2 the identifier reported to the listener, str3 the body.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import app.agent.BaseAgent;
import app.agents.AccessChecker;
import callback.RequestCallback;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.Map;

public final class VolleyRequestFactory {
	private AccessChecker settings;
	private UserAgent userAgent;

	public VolleyRequestFactory(AccessChecker mSLSettings, UserAgent userAgent) {
		this.settings = mSLSettings;
		this.userAgent = userAgent;
	}

	public final NetflixDataRequest createRequest(Context context, String str, String str2, String str3, Map<String, String> map, RequestCallback loggingEventsRequestListener) {
		Log.getMetric("nf_LoggingEventsRequestFactory", "createLoggingEventsCLv2Request ");
		// The settings object must be a BaseAgent, or this cast throws ClassCastException.
		if (((BaseAgent) this.settings).isReady()) {
			MSLVolleyRequest<String> loggingEventsCLv2MslRequest = new LoggingEventsCLv2MslRequest(str2, str3, map, loggingEventsRequestListener);
			// Credentials are looked up by profile id. When they are found, the request is sent
			// under that profile.
			MSLUserCredentialRegistry mSLUserCredentialRegistry = this.userAgent.getMSLUserCredentialRegistry(str);
			if (mSLUserCredentialRegistry != null) {
				loggingEventsCLv2MslRequest.setCredentialRegistry(mSLUserCredentialRegistry);
			} else {
				// With no registry, the request keeps the current credentials instead of failing.
				Log.diff("nf_msl_utils", "MSLUserCredentialRegistry not found for profile %s, but request is marked as always deliver, use current credentials.", str);
			}
			return loggingEventsCLv2MslRequest;
		}
		// The HTTPS fallback takes no header map, so the extra headers in map are dropped on this
		// path.
		return new LoggingEventsCLv2HttpsRequest(context, str2, str3, loggingEventsRequestListener);
	}
}
