/*
 * An error type that wraps a StatusCode. It is never retryable, returns no message, and prints as
 * a fixed prefix followed by the status code.
 */
package app.lifecycle;

import com.netflix.mediaclient.StatusCode;

public final class StatusFailure extends ErrorType2 {
    static String prefix;

    static {
        initStrings(false);
    }

    public StatusFailure(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        prefix = LifecycleStrings.decode("");
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final String toString() {
        // String concatenation turns the status code into text, and a null code prints as "null".
        return prefix + this.statusCode;
    }
}
