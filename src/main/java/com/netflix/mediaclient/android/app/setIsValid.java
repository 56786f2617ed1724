package com.netflix.mediaclient.android.app;

import app.lifecycle.ErrorType2;
import com.netflix.mediaclient.StatusCode;

/**
 * A status that carries a message for the user and the error that caused it. Callers name it
 * NetflixStatus too; NetflixStatus is this class.
 */
public class setIsValid extends ErrorType2 {
    public String message;
    public boolean hasMessage;
    public Throwable cause;

    public setIsValid(StatusCode statusCode) {
        super(statusCode);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid() {
        return hasMessage;
    }

    public String getErrorMessage() {
        return message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public boolean getHasErrorMessage() {
        return hasMessage;
    }

    public void setHasErrorMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    public Throwable getCause() {
        return cause;
    }

    // Setters under the names other callers use.

    public void putMetric(String message) {
        this.message = message;
    }

    public void getMetric(Throwable cause) {
        this.cause = cause;
    }

    public void CompositeMetrics(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + ", message=" + message + ", hasMessage=" + hasMessage + "}";
    }
}
