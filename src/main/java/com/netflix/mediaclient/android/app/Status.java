package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of a request: a StatusCode, and a message that may be meant for the user. A status
 * succeeds when its code's value is zero or more.
 */
public interface Status {

    StatusCode getStatusCode();

    /** The message, or null. */
    String getMessage();

    /** Whether the message is meant to be shown. */
    boolean isValid();

    default boolean isSucceeded() {
        return getStatusCode().getValue() >= 0;
    }

    default boolean isError() {
        return !isSucceeded();
    }

    default boolean isSuccess() {
        return isSucceeded();
    }

    default String displayMessage() {
        return getMessage();
    }

    default boolean shouldDisplay() {
        return isValid();
    }

    default StatusCode code() {
        return getStatusCode();
    }

    default StatusCode getCode() {
        return getStatusCode();
    }

    default StatusCode statusCode() {
        return getStatusCode();
    }

    /** A failure that came with a message from the service, which the user may be shown. */
    default boolean isServiceAgentError() {
        return isError() && getMessage() != null;
    }

    // The same members under the names other callers use.

    default StatusCode set() {
        return getStatusCode();
    }

    default boolean getMetric() {
        return isSucceeded();
    }

    default String CompositeMetrics() {
        return getMessage();
    }
}
