/*
 * Forwards render-end events from the profile avatar image to QoE render-completion logging
 * through the fragment's current activity, dropping the event when the fragment has no activity.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.qoe.api.navigation.QoeMetricsRenderCompletionLoggerImpl
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

internal class MenuRenderCompletionListener(
    private val fragment: MenuFragment
): RenderCompletionListener {
    override fun onRenderEnded(reason: RenderCompletionReason) {
        val currentActivity = fragment.activity
        currentActivity?.let {
            QoeMetricsRenderCompletionLoggerImpl.registerRenderEnd(it, reason)
        }
    }
}
