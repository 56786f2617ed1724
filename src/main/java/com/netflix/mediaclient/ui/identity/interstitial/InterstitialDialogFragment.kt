/*
 * Shows the handle interstitial as a dialog holding a three-page ViewPager2 with a tab strip and
 * back, next, done and close buttons. newInstance packs an avatar URL and profile name into the
 * arguments, and onViewCreated hands them to HandleInterstitialPagerAdapter. onCreateView inflates
 * the layout and fills the nullable binding, which the page callback and button handlers use until
 * onDestroyView clears it. A logging session opens in onStart and closes in onStop. On tablets or
 * in landscape, onActivityCreated narrows the dialog.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.nfgsdk.R
import databinding.InterstitialViewpagerLayoutBinding

class InterstitialDialogFragment : NetflixDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the `!!` uses below assume they run only
     * while the view exists.
     */
    private var binding: InterstitialViewpagerLayoutBinding? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Caps the dialog width at 560dp, and at most 90% of the screen width
        if (DeviceInfo.isTablet(requireActivity()) || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Converts 560dp with the system display density, then takes it as a whole percent of
            // the width in the fragment's display metrics; e.g. 1120px over 1600px gives 70, while
            // 1120px over 1200px gives 93, which coerceAtMost lowers to 90. Integer division drops
            // any fraction.
            val percent = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 560f, Resources.getSystem().displayMetrics
            ).toInt() * 100 / resources.displayMetrics.widthPixels).coerceAtMost(90)
            Log.debug(
                InterstitialHandlesCardFragment.decode(""),
                InterstitialHandlesCardFragment.decode("") + percent
            )
            setWidthPercent(percent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.interstitial_viewpager_layout, container, false)

        // Reports the first view missing from the layout
        fun missingView(id: Int): Nothing = throw NullPointerException(
            InterstitialHandlesCardFragment.decode("") + rootView.resources.getResourceName(id)
        )

        val backButton = ViewBindings.findChildViewById<NetflixTextButton>(rootView, R.id.back_button)
            ?: missingView(R.id.back_button)
        val closeButton = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.closeButton)
            ?: missingView(R.id.closeButton)
        val doneButton = ViewBindings.findChildViewById<NetflixTextButton>(rootView, R.id.done_button)
            ?: missingView(R.id.done_button)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.interstitial_pager)
            ?: missingView(R.id.interstitial_pager)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.interstitial_tab_layout)
            ?: missingView(R.id.interstitial_tab_layout)
        val nextButton = ViewBindings.findChildViewById<NetflixTextButton>(rootView, R.id.next_button)
            ?: missingView(R.id.next_button)

        // The cast throws if the layout root is not a CardView.
        binding = InterstitialViewpagerLayoutBinding(rootView as CardView, backButton, closeButton, doneButton, viewPager, tabLayout, nextButton)

        // Makes the window draw no backdrop of its own behind the inflated layout.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        return binding!!.run {
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Holds the id of the open logging session, or null when none is open.
     */
    private var sessionId: Long? = null

    override fun onStart() {
        super.onStart()
        // Each start opens a new presentation session for the publicHandleEdModal view.
        sessionId = Logger.INSTANCE.startSession(Presentation(AppView.publicHandleEdModal, null))
        Log.debug(InterstitialHandlesCardFragment.decode(""), InterstitialHandlesCardFragment.decode(""))
        Log.debug(InterstitialHandlesCardFragment.decode(""), InterstitialHandlesCardFragment.decode(""))
    }

    override fun onStop() {
        super.onStop()
        Log.debug(InterstitialHandlesCardFragment.decode(""), InterstitialHandlesCardFragment.decode(""))
        // Ends the session only if one is open, then clears the id so a repeated stop does nothing
        // more.
        sessionId?.let {
            Logger.INSTANCE.endSession(it)
            Log.debug(
                InterstitialHandlesCardFragment.decode(""),
                InterstitialHandlesCardFragment.decode("") + sessionId + ')'
            )
            sessionId = null
        }
    }

    /**
     * Page 0 hides back, page 1 shows back and next, and page 2 swaps next for done; any other
     * position leaves visibility as it was.
     */
    private fun handleButtonVisibilityByPage(position: Int) {
        val nextButton = binding!!.nextButton
        val backButton = binding!!.backButton
        val doneButton = binding!!.doneButton
        when (position) {
            0 -> {
                // INVISIBLE keeps the back button's layout space, while GONE on done removes it.
                backButton.visibility = View.INVISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            1 -> {
                backButton.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }
            2 -> {
                backButton.visibility = View.VISIBLE
                nextButton.visibility = View.GONE
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments make both values null; the first value read is taken as the avatar URL
        // and the second as the profile name, in the adapter constructor's order.
        val localPager = HandleInterstitialPagerAdapter(
            this,
            this.arguments?.getString(InterstitialHandlesCardFragment.decode("")),
            this.arguments?.getString(InterstitialHandlesCardFragment.decode(""))
        )

        // The inner run returns the TabLayoutMediator, and the outer run passes it on so attach is
        // called after the adapter is set; TabLayoutMediator requires an adapter at attach time.
        binding!!.run {
            this@InterstitialDialogFragment.binding!!.run {
                val pager = interstitialPager
                val nextButton = this.nextButton
                val backButton = this.backButton
                val doneButton = this.doneButton
                val closeButton = this.closeButton
                pager.adapter = localPager
                // Every selected page updates the buttons through handleButtonVisibilityByPage and
                // logs its position.
                pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    private lateinit var pageSelectedMessage: String
                    private lateinit var logTag: String

                    // Fills the callback's log strings when the object is created, before any page
                    // selection can use them.
                    init {
                        initStrings(false)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        handleButtonVisibilityByPage(position)
                        Log.debug(logTag, pageSelectedMessage + position)
                    }

                    private fun initStrings(
                        forceInit: Boolean
                    ) {
                        // With forceInit the assignments run twice, once through the recursive
                        // call; either way both fields end up set.
                        if (forceInit) {
                            initStrings(false)
                        }
                        pageSelectedMessage = InterstitialHandlesCardFragment.decode("")
                        logTag = InterstitialHandlesCardFragment.decode("")
                    }
                })

                // Next and back step currentItem by one; ViewPager2 clamps the value to the
                // adapter's range, so clicks at either end stay on the pages.
                nextButton.setOnClickListener {
                    nextPage(
                        pager, it
                    )
                }
                backButton.setOnClickListener {
                    previousPage(
                        pager, it
                    )
                }
                doneButton.setOnClickListener {
                    onDoneClick(
                        this@InterstitialDialogFragment, it
                    )
                }
                closeButton.setOnClickListener {
                    onCloseClick(
                        this@InterstitialDialogFragment, it
                    )
                }

                val tabLayout = interstitialTabLayout
                val tabConfigurationStrategy = object :
                    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
                    // Leaves each tab without text or icon, so the tab strip shows one plain tab
                    // per page.
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
                }

                com.google.android.material.tabs.TabLayoutMediator(tabLayout, pager, tabConfigurationStrategy)
            }
        }.attach()
    }

    companion object {
        const val AVATAR_URL = ""

        const val PROFILE_NAME = ""

        const val TAG = ""

        /**
         * Filled by the companion init before newInstance can run, because the companion is
         * initialized on first use.
         */
        private lateinit var avatarUrlKey: String

        private lateinit var profileNameKey: String

        init {
            initArgumentKeys(false)
        }

        // Decodes the argument keys used by newInstance
        fun initArgumentKeys(forceInit: Boolean) {
            if (forceInit) {
                initArgumentKeys(false)
            }
            avatarUrlKey = InterstitialHandlesCardFragment.decode("")
            profileNameKey = InterstitialHandlesCardFragment.decode("")
        }

        /**
         * Stores both values under the keys decoded in the companion; null values are stored as
         * null.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment =
            InterstitialDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(avatarUrlKey, avatarUrl)
                    putString(profileNameKey, profileName)
                }
            }

        /**
         * Each handler lambda takes the clicked view to fit setOnClickListener but ignores it.
         */
        private val nextPage: (ViewPager2, View) -> Unit = { pager, _ ->
            pager.currentItem = pager.currentItem + 1
        }

        private val previousPage: (ViewPager2, View) -> Unit = { pager, _ ->
            pager.currentItem = pager.currentItem - 1
        }

        private val onDoneClick: (InterstitialDialogFragment, View) -> Unit = { fragment, _ ->
            fragment.dismiss()
        }

        private val onCloseClick: (InterstitialDialogFragment, View) -> Unit = { fragment, _ ->
            fragment.dismiss()
        }
    }
}
