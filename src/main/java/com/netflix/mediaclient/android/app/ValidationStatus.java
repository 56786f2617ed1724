package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** A status rebuilt from a Bundle: whether to show the message, and the message. */
public class ValidationStatus extends NetflixStatus {
    public ValidationStatus(StatusCode statusCode) {
        super(statusCode);
    }

    public void setShouldShowMessage(boolean show) {
        hasMessage = show;
    }

    public void setShouldDisplayMessage(String message) {
        this.message = message;
    }
}
