/*
 * Records a crash or a low-memory event as a GameTermination and saves it as JSON through the
 * context. The constructor registers this object for component callbacks and hands it to the
 * passed activity object. onLowMemory and uncaughtException both route through saveTermination.
 * isForeground is set on resume and cleared on pause, and its current value is copied into both
 * the event and its error details.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.set
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.toString
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.mediaclient.util.putMetric
import com.netflix.mediaclient.util.e.getMetric as TerminationReason

class CrashReporter(private val context: Context, activity: set) :
    ComponentCallbacks, set.diff, getMetric {

    /**
     * Starts false, so a termination before any resume is recorded as a background one.
     */
    private var isForeground = false

    init {
        context.registerComponentCallbacks(this)
        activity.getMetric(this)
    }

    /**
     * Configuration changes are ignored; the empty body is here only because ComponentCallbacks
     * requires it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        val exception = LowMemoryException()
        Log.getMetric("threadException", "Saving LowMemoryException...")
        saveTermination(exception, TerminationReason.lowMemory)
    }

    override fun onActivityPaused(activity: set) {
        isForeground = false
    }

    override fun onActivityResumed(activity: set) {
        isForeground = true
    }

    /**
     * Saves the event before delegating, so it is written before the passed handler takes over the
     * exception.
     */
    override fun uncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler) {
        Log.getMetric("threadException", "Saving uncaughtException...")
        saveTermination(e, TerminationReason.unhandledException)
        // Pass the exception on to the original handler.
        handler.uncaughtException(thread, e)
    }

    /**
     * Only the lowMemory reason maps to the oom type; any other reason, such as
     * unhandledException, maps to crash.
     */
    private fun saveTermination(throwable: Throwable, reason: TerminationReason) {
        Log.getMetric("threadException", "Saving uncaughtException...")
        val termination = GameTermination(
            putMetric.CompositeMetrics(),
            if (reason == TerminationReason.lowMemory) TerminationType.oom else TerminationType.crash,
            isForeground,
            null,
            ErrorDetails(
                throwable.message,
                reason.name,
                isForeground,
                Log.diff(throwable),
                null
            ),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
        // Any failure in serializing or saving is logged and swallowed, so uncaughtException still
        // goes on to call the handler.
        try {
            toString.diff(context, SystemMetricsCollector.CompositeMetrics().toJson(termination))
        } catch (throwable: Throwable) {
            Log.CompositeMetrics("threadException", "Failed to save to preferences!", throwable)
        }
    }

    companion object
}
