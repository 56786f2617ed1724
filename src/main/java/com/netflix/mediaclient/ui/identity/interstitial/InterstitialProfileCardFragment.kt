/*
 * Builds a profile card from two string arguments. newInstance packs an avatar URL and a profile
 * name into the arguments Bundle, and onCreateView reads them back by the same keys to fill the
 * avatar image and the name text. The binding lives from onCreateView to onDestroyView. Each
 * resume sends a focus accessibility event from the title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialProfileCardBinding

class InterstitialProfileCardFragment :
    Fragment() {
    /**
     * Holds the card's view binding; null outside the view's lifetime.
     */
    private var set: InterstitialProfileCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        set = InterstitialProfileCardBinding.bind(
            inflater.inflate(R.layout.interstitial_profile_card, container, false)
        )

        // These keys must match the ones written in newInstance; a missing Bundle or key yields
        // null.
        val avatarUrl = arguments?.getString("avatarUrl")
        // The avatar is set only while the fragment has an activity, which also supplies the
        // drawable passed along with the URL; a null name is shown as empty text.
        val profileName = arguments?.getString("profileName")

        // Set avatar image.
        activity?.let { activity ->
            set!!.content.avatar.showImage(
                avatarUrl,
                AppCompatResources.getDrawable(activity, R.drawable.super_gal)
            )
        }

        // Set profile name.
        set!!.content.name.text = profileName ?: ""

        return set!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the old views after they are
        // destroyed.
        set = null
    }

    override fun onResume() {
        super.onResume()

        // onCreateView has already run by this point, so the binding is set.
        set!!.title.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    companion object {
        const val TAG: String = "nf_InterstitialProfileCardFragment_TAG"

        /**
         * Arguments are kept when the system recreates the fragment, so the values still reach
         * onCreateView after recreation.
         */
        fun newInstance(
            avatarUrl: String?,
            profileName: String?,
        ): InterstitialProfileCardFragment {
            val fragment = InterstitialProfileCardFragment()
            val args = Bundle()
            // Null values are stored as given, and getString later returns null for them.
            args.putString("avatarUrl", avatarUrl)
            args.putString("profileName", profileName)
            fragment.arguments = args
            return fragment
        }
    }
}
