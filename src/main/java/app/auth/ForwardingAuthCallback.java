/*
 * Wraps another AccessResultListener. Each result is logged, applied through
 * AuthCheckHandler.handleResult and then passed on. Plain status callbacks are only logged and
 * passed on. The next listener may be null, in which case delivery stops after the handler.
 */
package app.auth;

import app.status.StatusResult;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

class ForwardingAuthCallback implements AccessResultListener {

    static String resultMessage;
    static String errorMessage;
    static String logTag;

    static {
        initStrings(false);
    }

    app.auth.AccessResultListener next;
    app.auth.AuthCheckHandler checker;

    public ForwardingAuthCallback(final app.auth.AccessResultListener listener, final app.auth.AuthCheckHandler authCheckHandler) {
        this.next = listener;
        this.checker = authCheckHandler;
    }

    @Override
    public void onResult(final StatusResult statusResult) {
        final StringBuilder builder = new StringBuilder(ForwardingAuthCallback.resultMessage);
        builder.append(statusResult);
        Log.info(ForwardingAuthCallback.logTag, builder.toString());
        // The handler runs first, so the token is saved and any error flow is launched before the
        // next listener sees the result.
        this.checker.handleResult(statusResult);
        final app.auth.AccessResultListener next = this.next;
        if (next != null) {
            next.onResult(statusResult);
        }
    }

    @Override
    public void onStatus(final Status status) {
        final StringBuilder builder = new StringBuilder(ForwardingAuthCallback.errorMessage);
        builder.append(status);
        Log.info(ForwardingAuthCallback.logTag, builder.toString());
        final app.auth.AccessResultListener next = this.next;
        if (next != null) {
            next.onStatus(status);
        }
    }

    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        ForwardingAuthCallback . resultMessage = ControllerListener . decodeString ( "" );
        ForwardingAuthCallback . logTag = ControllerListener . decodeString ( "" );
        ForwardingAuthCallback . errorMessage = ControllerListener . decodeString ( "" );
    }
}
