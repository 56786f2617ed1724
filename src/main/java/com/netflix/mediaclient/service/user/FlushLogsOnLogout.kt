/*
 * Reinitializes the telemetry scheduler behind the user agent's logging agent each time it is
 * invoked.
 */
package com.netflix.mediaclient.service.user

import app.telemetry.ServiceAgent
import app.telemetry.TelemetryScheduler
import com.netflix.mediaclient.Log

/**
 * Flushes pending logs on logout; any failure is logged and ignored.
 */
public class FlushLogsOnLogout(private val userAgent: UserAgentImpl2) {
    public operator fun invoke() {
        try {
            // Both casts must succeed before reinitialize runs; a ClassCastException, or anything
            // reinitialize throws, is logged in the catch below instead of propagating.
            val loggingAgent = userAgent.loggingAgent.value as ServiceAgent
            (loggingAgent as TelemetryScheduler).reinitialize()
        } catch (ignored: Throwable) {
            Log.errorFormat(logTag, ignored, flushFailedMessage)
        }
    }

    private companion object {
        private val logTag: String = EncodedStrings.decode("")
        private val flushFailedMessage: String = EncodedStrings.decode("")
    }
}
