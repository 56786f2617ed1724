/*
 * Reports the result of a profile refresh to a LoginTracker. A success logs the returned profile
 * id and passes it to onSsoTokenResult, the same entry point that a refreshed SSO token uses.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

import auth.ProfileRefreshListener;

class ProfileRefreshCallback implements ProfileRefreshListener {

    final LoginTracker owner;

    public ProfileRefreshCallback(LoginTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String profileId) {
        Log.debugFormat(logTag, successMessage, owner.label, profileId);
        // The tracker gets a profile id here, not a token.
        owner.onSsoTokenResult(profileId);
    }

    @Override
    public void onFailure(Status error) {
        // Failures are only logged; the tracker is not notified and no retry is made.
        Log.errorFormatted(logTag, errorMessage, owner.label, error);
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        ProfileRefreshCallback.logTag = StringDecoder.decode("");
        ProfileRefreshCallback.successMessage = StringDecoder.decode("");
        ProfileRefreshCallback.errorMessage = StringDecoder.decode("");
    }

    static String errorMessage;
    static String successMessage;
    static String logTag;

    static {
        initStrings(false);
    }

}
