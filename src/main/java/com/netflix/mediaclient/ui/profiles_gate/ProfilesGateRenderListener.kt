package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import r4.RenderCompletionReporter

/**
 * [RenderCompletionListener] passed into the image loader; reports the render completion reason
 * together with the fragment's activity.
 */
class ProfilesGateRenderListener(private val fragment: ProfilesGateFragment) : RenderCompletionListener {
    override fun onRenderEnded(reason: RenderCompletionReason) {
        fragment.activity?.let { context -> RenderCompletionReporter.report(context, reason) }
    }
}
