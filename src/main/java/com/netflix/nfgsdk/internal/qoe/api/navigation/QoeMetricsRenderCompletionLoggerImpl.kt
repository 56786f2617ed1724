package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.util.CompositeMetrics

/** Ends the render session of the screen a view was rendered on. */
object QoeMetricsRenderCompletionLoggerImpl {
    @JvmStatic
    fun registerRenderEnd(context: Context, reason: RenderCompletionReason) {
        (CompositeMetrics.findActivity(context) as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
    }
}
