/*
 * Shows the handles card layout with the same pattern as the games catalog card. The binding is
 * held from onCreateView to onDestroyView, and each resume sends a focus accessibility event from
 * the title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandlesCardBinding

class InterstitialHandlesCardFragment :
    Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching, because the fragment manager places the
        // returned root in the container.
        binding = InterstitialHandlesCardBinding.bind(
            inflater.inflate(R.layout.interstitial_handles_card, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Safe to dereference here because onCreateView precedes onResume in the lifecycle.
        binding!!.title.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    companion object {
        fun decode(s: String): String = s
        /**
         * The tag is a fixed literal and does not follow the class name.
         */
        val TAG = "nf_InterstitialHandleEducationCardFragment_TAG"
    }
}
