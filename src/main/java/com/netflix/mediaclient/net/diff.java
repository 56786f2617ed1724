package com.netflix.mediaclient.net;

/** The tags requests are queued under, by kind. */
public enum diff {
    LOG_CLV2
}
