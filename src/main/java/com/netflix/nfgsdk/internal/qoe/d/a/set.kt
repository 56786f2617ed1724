/*
 * Tracks at most one render-navigation-level session per instance, with currentLevel as the shared
 * state. putMetric cancels any session still open and starts a new one, and CompositeMetrics
 * closes it according to the given reason.
 */
package com.netflix.nfgsdk.internal.qoe.d.a

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.navigation.CompositeMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class set: CompositeMetrics{
    companion object diff : com.netflix.mediaclient.set("ActivityNavigationTracker")

    private var currentLevel: RenderNavigationLevel? = null

    override fun CompositeMetrics(reason: RenderCompletionReason) {
        // With no putMetric call since the last close, it only logs and returns.
        if (currentLevel == null) {
            Log.getMetric(logTag, "EndRenderNavigationLevelSession: No start render session in progress")
            return
        }

        when(reason) {
            RenderCompletionReason.Success -> ExtLogger.endExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Canceled -> ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
            RenderCompletionReason.Failed -> ExtLogger.failedExclusiveAction("RenderNavigationLevel", null)

        }
        // Clearing the level sends a repeated end call down the no-session path.
        currentLevel = null
    }
    fun putMetric() {
        // Asking Logger as well also cancels an open session that this instance never recorded.
        if (currentLevel != null || Logger.existExclusiveSession("RenderNavigationLevel")) {
            Log.putMetric(logTag, "RenderNavigationLevel: Cancelling the current session in progress")
            ExtLogger.cancelExclusiveAction("RenderNavigationLevel")
        }

        // The level is stored and handed to Logger.startSession in one step.
        currentLevel = RenderNavigationLevel(null, null, null, null, null, false, null).also {
            Logger.startSession(it)
        }
    }

}
