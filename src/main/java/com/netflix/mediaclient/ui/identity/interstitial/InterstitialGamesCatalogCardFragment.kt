/*
 * Inflates the games catalog card layout and keeps its view binding only while the fragment's view
 * exists. On each resume it sends a focus accessibility event from the card's title, so
 * accessibility services move to it.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment :
    Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold a destroyed
     * view hierarchy.
     */
    private var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = InterstitialGamesCatalogCardBinding.bind(
            inflater.inflate(R.layout.interstitial_games_catalog_card, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // This relies on onCreateView having set the binding, which the fragment lifecycle always
        // runs before onResume.
        binding!!.title.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    companion object {
        /**
         * The tag is built from the class's simple name, giving
         * "nf_InterstitialGamesCatalogCardFragment_TAG".
         */
        val TAG = "nf_" + InterstitialGamesCatalogCardFragment::class.java.simpleName + "_TAG"
    }
}
