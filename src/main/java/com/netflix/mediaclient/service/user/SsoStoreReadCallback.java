/*
 * After the SSO store has been read, picks the login refresh path. With a stored token it runs an
 * SsoTokenRefreshRequest; without one it runs a ProfileRefreshRequest. Both requests go through
 * the GraphQL repository of the tracker's agent, and their callbacks report back to the same
 * LoginTracker. startTime, taken when the read began, gives the read duration for the log.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.mediaclient.util.StringUtils;

import app.agent.BaseAgent;
import auth.ProfileRefreshRequest;
import auth.SsoTokenRefreshRequest;

/**
 * An SSO token store read callback taking along additional information.
 *
 */
class SsoStoreReadCallback implements NgpStoreApi.NgpStoreReadListener {

    final LoginTracker owner;
    final long startTime;

    public SsoStoreReadCallback(LoginTracker owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public boolean isResponseValid(Object response) {
        // The response must be an NgpSsoStoreBlob or null, or the cast throws ClassCastException.
        return hasSsoToken((NgpStoreApi.NgpSsoStoreBlob) response);
    }

    /**
     * Called when the SSO store read operation has completed.
     *
     * @param ssoToken the read SSO token store contents. May be {@code null}.
     */
    @Override
    public void onNgpStoreReadDone(Object ssoToken) {
        handleStoreRead((NgpStoreApi.NgpSsoStoreBlob) ssoToken);
    }

    public void handleStoreRead(NgpStoreApi.NgpSsoStoreBlob ssoToken) {
        // For example, a startTime of 1000 and a current time of 1250 log a duration of 250 ms.
        final long duration = System.currentTimeMillis() - startTime;
        Log.debugFormat(logTag, readDoneMessage, owner.label, duration, ssoToken);
        // This branch checks only for null, unlike hasSsoToken, so a blank token such as "  "
        // still takes the token refresh path.
        if (ssoToken != null && ssoToken.ssoToken != null) {
            // The token itself is kept out of the log.
            Log.debugFormat(logTag, fetchTokenMessage, owner.label, "<redacted>");
            SsoTokenRefreshCallback callback = new SsoTokenRefreshCallback(owner);
            // owner.agent must be a BaseAgent, or the cast throws.
            new SsoTokenRefreshRequest(((BaseAgent) owner.agent).getGraphQLRepository(), ssoToken.ssoToken, callback).execute();
        } else {
            Log.debugFormat(logTag, noTokenMessage, owner.label);
            ProfileRefreshCallback callback = new ProfileRefreshCallback(owner);
            new ProfileRefreshRequest(((BaseAgent) owner.agent).getGraphQLRepository(), callback).execute();
        }
    }

    public boolean hasSsoToken(NgpStoreApi.NgpSsoStoreBlob ssoToken) {
        // Blank tokens count as missing, as do a null blob and a null token.
        return (ssoToken != null && !StringUtils.isBlank(ssoToken.ssoToken));
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        // A true flag only repeats the false-branch assignments.
        SsoStoreReadCallback.logTag = StringDecoder.decode("");
        SsoStoreReadCallback.readDoneMessage = StringDecoder.decode("");
        SsoStoreReadCallback.fetchTokenMessage = StringDecoder.decode("");
        SsoStoreReadCallback.noTokenMessage = StringDecoder.decode("");
    }

    static String fetchTokenMessage;
    static String logTag;
    static String noTokenMessage;
    static String readDoneMessage;

    static {
        initStrings(false);
    }

}
