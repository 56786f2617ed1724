package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * [RenderCompletionListener] passed into the image loader; reports the render completion reason
 * together with the fragment's activity.
 */
class ProfilesGateRenderListener(private val fragment: ProfilesGateFragment) : RenderCompletionListener {
    override fun onRenderEnded(reason: RenderCompletionReason) {
        (fragment.activity as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
    }
}
