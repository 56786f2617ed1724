/*
 * Handles the outcome of an SSO token refresh for a LoginTracker. A success hands the refreshed
 * token to the tracker. A failure is sorted by its status code into one of three outcomes: the
 * tracker's token is reset and a profile refresh starts, a warning is logged, or an error is
 * logged.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import app.agent.BaseAgent;
import auth.ProfileRefreshRequest;
import auth.SsoTokenRefreshListener;

class SsoTokenRefreshCallback implements SsoTokenRefreshListener {

    final LoginTracker owner;

    public SsoTokenRefreshCallback(LoginTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String refreshedSsoToken) {
        Log.debugFormat(logTag, successMessage, owner.label, refreshedSsoToken);
        // The refreshed token is passed on unchanged.
        owner.onSsoTokenResult(refreshedSsoToken);
    }

    @Override
    public void onFailure(Status error) {
        // Status codes are told apart by their ordinal.
        switch (error.getStatusCode().ordinal()) {
            // Matching on ordinals ties these cases to the declaration order of the status code
            // enum; adding or reordering constants changes which code reaches 78 or 79.
            case 78:
                LoginTracker owner = this.owner;
                Log.errorFormatted(logTag, refreshedMessage, owner.label);
                // The tracker's token is reset to null before the profile refresh starts, so the
                // tracker sees the reset before ProfileRefreshCallback reports a profile id.
                owner.onSsoTokenResult((String) null);
                ProfileRefreshCallback callback = new ProfileRefreshCallback(owner);
                new ProfileRefreshRequest(((BaseAgent) owner.agent).getGraphQLRepository(), callback).execute();
                break;
            case 79:
                // Only a warning is logged; nothing is retried or scheduled here.
                Log.warnFormat(logTag, retryMessage, this.owner.label);
                break;
            default:
                // Every other code is logged together with the full status.
                Log.errorFormatted(logTag, errorMessage, this.owner.label, error);
                break;
        }
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        SsoTokenRefreshCallback.retryMessage = StringDecoder.decode("");
        SsoTokenRefreshCallback.refreshedMessage = StringDecoder.decode("");
        SsoTokenRefreshCallback.successMessage = StringDecoder.decode("");
        SsoTokenRefreshCallback.errorMessage = StringDecoder.decode("");
        SsoTokenRefreshCallback.logTag = StringDecoder.decode("");
    }

    static String errorMessage;
    static String logTag;
    static String refreshedMessage;
    static String retryMessage;
    static String successMessage;

    static {
        initStrings(false);
    }

}
