/*
 * Pauses and resumes a SessionMonitor as the UI overlay appears and disappears. Both callbacks
 * first refresh the owner's profile-activated flag from the user agent, then act on the owner's
 * active and paused atomic flags. Each callback ends by recording the new UI visibility, so every
 * call sees the visibility left by the previous one.
 */
package app.auth;

import com.netflix.mediaclient.Log;

import ui.state.UiStateListener;

class ProfileActivationListener implements UiStateListener {

    static String logTag;
    static String loginMessage;
    static String hiddenMessage;
    static String pauseReason;
    static String hiddenLogMessage;
    static String activatedMessage;
    static String resumeReason;

    static {
        initStrings(false);
    }

    final SessionMonitor owner;

    public ProfileActivationListener(final SessionMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onNetflixUiShown() {
        final SessionMonitor owner = this.owner;
        owner.profileActivated = owner.userAgent.isCurrentProfileActivated();
        // Resumes only while the monitor is active and the current profile is activated; paused is
        // cleared first so that a later hide can pause again.
        if (owner.active.get() && owner.profileActivated) {
            owner.paused.set(false);
            owner.resume(resumeReason);
        } else {
            // This logs the visibility from before this call, because the flag is updated only at
            // the end.
            final Object[] args = {owner.netflixUiVisible};
            Log.debugFormat(ProfileActivationListener.logTag, activatedMessage, args);
        }
        owner.netflixUiVisible = true;
    }

    @Override
    public void onNetflixUiHidden() {
        final Object[] args = new Object[4];
        final SessionMonitor owner = this.owner;
        owner.profileActivated = owner.userAgent.isCurrentProfileActivated();
        args[0] = owner.netflixUiVisible;
        args[1] = owner.paused.get();
        args[2] = owner.profileActivated;
        args[3] = owner.active.get();
        Log.debugFormat(ProfileActivationListener.logTag, hiddenMessage, args);
        // A hide with no preceding show only logs.
        if (owner.netflixUiVisible) {
            // getAndSet lets only the first hide after a resume call pause, so repeated hide
            // events pause once; it is evaluated only when the monitor is active and the profile
            // activated, otherwise paused is left untouched.
            if (owner.active.get() && owner.profileActivated && !owner.paused.getAndSet(true)) {
                owner.pause(pauseReason);
            } else {
                final Object[] loginArgs = {owner.userAgent.isUserLoggedIn(), owner.userAgent.isCurrentProfileActivated()};
                Log.debugFormat(ProfileActivationListener.logTag, loginMessage, loginArgs);
            }
        } else {
            Log.debug(ProfileActivationListener.logTag, hiddenLogMessage);
        }
        owner.netflixUiVisible = false;
    }

    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        hiddenLogMessage = ControllerListener.decodeString("");
        pauseReason = ControllerListener.decodeString("");
        loginMessage = ControllerListener.decodeString("");
        logTag = ControllerListener.decodeString("");
        resumeReason = ControllerListener.decodeString("");
        activatedMessage = ControllerListener.decodeString("");
        hiddenMessage = ControllerListener.decodeString("");
    }
}
