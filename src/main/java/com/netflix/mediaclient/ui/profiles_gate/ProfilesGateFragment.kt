package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.LanguageManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import e3.FetchProfilesContinuation
import h2.ItemObjectAdapter

/**
 * The ProfilesGateFragment is the Fragment where the Profiles in the Profile Gate are rendered.
 *
 * This class is responsible for:
 * * obtaining the ProfilesGateViewModel that manages UI states for profiles
 * * rendering the default profiles layout
 * * rendering the profiles the ProfilesGateViewModel delivers
 */
class ProfilesGateFragment : NetflixFragment() {

    private var _binding: FetchProfilesContinuation? = null
    private var progressBar: ProgressBar? = null
    private var viewModel: ProfilesGateViewModel? = null

    // This property is only valid between onCreateView() and onDestroyView().
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.profiles_gate_layout, container, false)
        // Bind the required views of the layout; a missing one ends in an exception naming its id
        var missingId = R.id.constraintLayoutRoot
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId)
        if (contentLayout != null) {
            missingId = R.id.profilesFlow
            val profilesFlow = ViewBindings.findChildViewById<Flow>(rootView, missingId)
            if (profilesFlow != null) {
                val scrollView = rootView as NestedScrollView
                missingId = R.id.textView2
                if (ViewBindings.findChildViewById<NetflixTextView>(rootView, missingId) != null) {
                    _binding = FetchProfilesContinuation(scrollView, contentLayout, profilesFlow)
                    progressBar = scrollView.findViewById(R.id.loading_view)

                    activity?.let {
                        viewModel = ViewModelProvider(it, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
                    }

                    viewModel?.profiles?.observe(viewLifecycleOwner) { profiles ->
                        renderProfiles(profiles)
                    }

                    viewModel?.fetchProfilesList()
                    showProgress(true)
                    return binding.scrollView
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(ProfilesGateViewModelFactory.decodeString("") + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Renders a ProfileView for each fetched profile of the Profile Gate.
     *
     * @param profiles A list of Profiles that were fetched for this Profile Gate to render.
     */
    private fun renderProfiles(profiles: List<UserProfile>?) {

        // Fetch Complete, no longer showing loading screen
        showProgress(false)

        profiles?.let {
            val constraintLayout = binding.contentLayout
            // Remove the previously added profile views
            binding.profilesFlow.referencedIds.forEach {
                val oldProfileView = constraintLayout.findViewById<ProfileView>(it)
                constraintLayout.removeView(oldProfileView)
            }

            val newFlowIds = IntArray(it.size)
            var numProfiles = 0

            // Create ConfigurationContext with active locale for correct accessibility string translations
            val languageUtil = LanguageManager.getLanguageUtil(binding.scrollView.context)
            val locale = languageUtil.getSelectedLanguage().locale
            val configuration = resources.configuration
            val newConfig = Configuration(configuration)
            newConfig.setLocale(locale)
            val localizedProfileViewContext = binding.scrollView.context.createConfigurationContext(newConfig)
            val r = localizedProfileViewContext.resources

            // Create new profile views based on # of profiles we got back
            for (profile in it) {
                numProfiles += 1
                val profileView = ProfileView(binding.scrollView.context)
                profileView.id = View.generateViewId()

                // Set profile image
                profileView.avatar.showImage(profile.avatarUrl,
                    renderCompletionListener = ProfilesGateRenderListener(this))

                // Set profile handle
                if (!profile.fullHandle.isNullOrEmpty()) {
                    profileView.profileHandle.text = profile.fullHandle
                    profileView.profileHandleIcon.setImageDrawable(
                        profileView.resources.getDrawable(R.drawable.ic_icon_game_controller, null))
                    profileView.profileHandleContainer.visibility = View.VISIBLE
                } else {
                    profileView.profileHandleContainer.visibility = View.GONE
                }

                // Set profile name
                profileView.profileName.text = profile.profileName
                profileView.profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                // Pin Lock
                profileView.pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE

                // Save new id
                newFlowIds[numProfiles - 1] = profileView.id

                // Add to layout
                constraintLayout.addView(profileView)

                // ClickedListener for logging a new SelectProfile session
                profileView.setOnClickListener { profileViewLambda: View -> onProfileClicked(profile, profileViewLambda) }

                with(AccessibilityUtils) {
                    profileView.modifyAccessibilityPhrases(
                        clickActionPhrase = r.getString(R.string.accessibility_profile_item_selection_action_phrase))
                }

                // Set Content Description which only provides context on the Profile, not the View itself.
                profileView.contentDescription = when {
                    !profile.fullHandle.isNullOrEmpty() -> {
                        if (profile.isProfilePinLocked) {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item_with_handle_and_pinlock, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        } else {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item_with_handle, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        }
                    }
                    profile.handleConfiguration?.isHandleRequired == true -> {
                        if (profile.isProfilePinLocked) {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        } else {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item_with_create_handle, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        }
                    }
                    else -> {
                        if (profile.isProfilePinLocked) {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item_with_pinlock, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        } else {
                            ItemObjectAdapter.formatter.format(
                                R.string.accessibility_unselected_profile_item, localizedProfileViewContext,
                                Pair(ProfilesGateViewModelFactory.decodeString(""), numProfiles.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), it.size.toString()),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.profileName),
                                Pair(ProfilesGateViewModelFactory.decodeString(""), profile.fullHandle)
                            )
                        }
                    }
                }
            }

            // Update Flow with new IDs to contain all our new profiles in the Flow layout
            binding.profilesFlow.referencedIds = newFlowIds
        }
    }

    /**
     * LambdaListener for each Profile in the Profile Gate. Logs a SelectProfile session and hands the
     * selected Profile to the view model.
     */
    private fun onProfileClicked(profile: UserProfile, view: View) {
        Log.debug(ProfilesGateViewModelFactory.decodeString(""),
            "${ProfilesGateViewModelFactory.decodeString("")}${profile.profileName}:${profile.isProfilePinLocked}")
        // Begin logging "Select Profile" Session
        val selectProfileSession = SelectProfileCommand()
        Logger.INSTANCE.endSession(Logger.INSTANCE.startSession(selectProfileSession))

        viewModel?.selectProfile(profile)
    }

    /**
     * Shows or hides profiles in ProfilesGateFragment while loading occurs, with a ProgressBar for extra contextual feedback.
     *
     * @param show Show or hide profiles UI component and show the ProgressBar.
     */
    fun showProgress(show: Boolean) {
        binding.contentLayout.visibility = if (show) View.GONE else View.VISIBLE
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /* Fragment Logging TAG */
        const val TAG = ""

        /**
         * Creates a new ProfilesGateFragment instance.
         */
        fun newInstance(): ProfilesGateFragment {
            return ProfilesGateFragment()
        }
    }
}
