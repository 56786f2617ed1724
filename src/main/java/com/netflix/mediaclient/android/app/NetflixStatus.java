package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The status with a message, under its readable name. */
public class NetflixStatus extends setIsValid {
    public NetflixStatus(StatusCode statusCode) {
        super(statusCode);
    }
}
