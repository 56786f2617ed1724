/*
 * Supplies the three pages of the handle interstitial pager: a handles card, a profile card built
 * from the avatar URL and profile name given to the constructor, and a games catalog card.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HandleInterstitialPagerAdapter(
    fragment: InterstitialDialogFragment,
    @JvmField val avatarUrl: String?,
    @JvmField val profileName: String?
) : FragmentStateAdapter(fragment) {
    /**
     * Builds a new fragment on each request; position 1 passes avatarUrl and profileName on, and
     * either may be null.
     */
    override fun createFragment(
        position: Int
    ): Fragment {
        return when (position) {
            0 -> InterstitialHandlesCardFragment()
            1 -> InterstitialProfileCardFragment.Companion.newInstance(
                avatarUrl, profileName
            )
            2 -> InterstitialGamesCatalogCardFragment()
            else -> throw Exception(positionErrorPrefix + position + positionErrorSuffix)
        }
    }

    /**
     * Must match the three positions createFragment handles, or the pager would ask for a position
     * that throws.
     */
    override fun getItemCount(): Int = 3

    companion object {
        private lateinit var positionErrorPrefix: String
        private lateinit var positionErrorSuffix: String

        init {
            initStrings(false)
        }

        // Decodes the strings used by this class
        @JvmStatic
        fun initStrings(forceInit: Boolean) {
            if (forceInit) {
                initStrings(false)
            }
            positionErrorPrefix = InterstitialHandlesCardFragment.decode("")
            positionErrorSuffix = InterstitialHandlesCardFragment.decode("")
        }
    }
}
