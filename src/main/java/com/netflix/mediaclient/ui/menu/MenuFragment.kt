/*
 * Builds the in-game menu screen: onCreateView inflates the binding, gets a MenuSettingsViewModel
 * scoped to the host activity, and wires each menu row to a MenuActionHandler that is built lazily
 * from that view model and activity. Profile, about-device and achievement data arrive as LiveData
 * observed on the view lifecycle. The game discovery page is composed from the same view model.
 * showLoadingScreen and hideLoadingScreen toggle a dimmed, disabled state that both the action
 * handler and the profile observer drive. viewModel must be assigned before menuActionHandler is
 * first read, because the handler's lazy initializer captures it.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.progression.achievements.AchievementUtil
import app.agent.AgentState
import android.animation.LayoutTransition
import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import codec.BaseCodec
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.ObjectAdapterD
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding
import locale.ActivityUtils as ContextResolver
import discovery.AchievementResult
import h2.ItemObjectAdapter
import handle.AgentHandle
import app.image.ImageRepositoryProvider
import repo.LanguageEntry
import unnamed.AgentAccessor

/**
 * Shared lookup table for decodeString; stays null until the first call builds it, then every
 * later call reuses it.
 */
private var charTable: CharArray? = null

// Decodes an obfuscated string constant.
fun decodeString(s: String): String {
    // Each entry comes from a running recurrence on the previous value and the index, so the table
    // is identical on every build.
    if (charTable == null) {
        val table = CharArray(32767)
        var value = 3
        for (index in 0 until 32767) {
            value = (value + (value xor index) + 44) % 63
            table[index] = value.toChar()
        }
        charTable = table
    }
    val table = charTable!!
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    // Each input char is XORed with the table entry at the same position, so the output has the
    // input's length; inputs longer than the table's 32767 entries would run past its end.
    for (index in s.indices) {
        result[index] = (chars[index].code xor table[index].code).toChar()
    }
    return String(result)
}

/**
 * Implements MenuActivityCallbacks so the host activity can drive the loading overlay,
 * connectivity changes, handle creation checks and profile reloads.
 */
class MenuFragment : NetflixFragment(), MenuActivityCallbacks {
    private val sessionTracker: AgentHandle = AgentAccessor.createAgentHandle()
    /**
     * Set in onPause and read in onResume, so profiles are refetched on resumes that follow a
     * pause but not on the first resume.
     */
    private var wasPaused: Boolean = false
    /**
     * Built once per fragment instance from the current game play session id, then handed to the
     * action handler's event observer and the achievements screen.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)
    private val discoveryCl = DiscoveryClImpl()

    private lateinit var viewModel: MenuSettingsViewModel
    private var loadingView: ProgressBar? = null

    /**
     * First evaluated when the view model factory is built; if the platform, agent manager or
     * agent is missing, or the agent is not an AgentState, LanguageEntry receives a null
     * achievement manager.
     */
    private val achievementsRepoLazy: Lazy<AchievementsRepo> = lazy {
        val agent = NetflixPlatformProvider.netflixPlatform?.agentManager?.agents?.get(decodeString("")) as Agent?
        LanguageEntry((agent as? AgentState)?.achievementManager)
    }


    private lateinit var binding: MenuFragmentBinding
    internal val menuActionHandler: MenuActionHandler
        get() = menuActionHandlerLazy.value

    /**
     * Deferred so it is created only after onCreateView has assigned viewModel; requireActivity
     * throws if the fragment is detached at first access.
     */
    private val menuActionHandlerLazy: Lazy<MenuActionHandler> = lazy {
        MenuActionHandler(
            viewModel,
            (requireActivity() as NetflixActivity))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        binding = MenuFragmentBinding.inflate(inflater, container, /* attachToRoot = */false)
        loadingView = binding.root.findViewById<ProgressBar>(R.id.loading_view)

        // The provider is keyed to the activity, so a re-created fragment in the same activity
        // gets the existing view model, and the factory's arguments are used only when it is first
        // created.
        this@MenuFragment.activity?.let {
            viewModel =
                ViewModelProvider(
                    it,
                    MenuSettingsViewModelFactory(
                        achievementsRepoLazy.value,
                        sessionTracker,
                        discoveryCl
                    )
                )[MenuSettingsViewModel::class.java]
        }

        setupProfile()

        // The show/hide lambdas let view-model events from the handler dim and restore the menu
        // while an action is in progress.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this,
            menuCl, { showLoadingScreen() },
            { hideLoadingScreen() })
        setupCloseButton()
        binding.manageGameHandleButton.setOnClickListener { menuActionHandler.openGameIdentity() }
        binding.communityGuidelinesSettings.setOnClickListener { menuActionHandler.openCommunityGuidelines() }
        binding.accountSettings.setOnClickListener { menuActionHandler.openAccountSetting(this) }
        binding.helpSettings.setOnClickListener { menuActionHandler.openHelp() }
        binding.signOutSetting.setOnClickListener { menuActionHandler.openSignOut() }
        setupAboutDevice()
        setupAchievement()
        // Animates container size changes when rows such as the achievement group or the handle
        // container change visibility.
        binding.menuItemsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setupGameToGameDiscovery()

        // Connectivity is checked once here; onNetworkChange repeats the same gating on later
        // changes.
        val isConnected = ActivityUtils.isConnected(requireActivity())
        binding.signOutSetting.isEnabled = isConnected
        binding.switchProfileButton.isEnabled = isConnected

        return binding.root
    }

    private fun setupProfile() {
        // The observer is registered before fetching, so the fetched list reaches
        // onProfileListReceived.
        viewModel.profiles.observe(viewLifecycleOwner) { onProfileListReceived(it) }
        fetchProfilesList()
        refreshProfilesListAsync()

        binding.switchProfileButton.setOnClickListener { menuActionHandler.openProfileSelector() }
    }

    /**
     * Only the null check uses the list itself; the shown data comes from
     * viewModel.currentProfile, and a null list or profile just clears the loading overlay.
     */
    private fun onProfileListReceived(profiles: List<UserProfile>?) {
        if (profiles != null) {
            // Content-description strings use the resources of the context that
            // ContextResolver.getActivity returns for the root view.
            val localizedResources = ContextResolver.getActivity(binding.root.context).resources
            val currentProfile = viewModel.currentProfile
            if (currentProfile != null) {
                val profileView = binding.profileView
                profileView.avatar.showImage(
                    currentProfile.avatarUrl,
                    renderCompletionListener = MenuRenderCompletionListener(this)
                )
                val fullHandle = currentProfile.fullHandle
                // With a handle, the row shows it with a controller icon; without one, it shows a
                // hint with an edit icon, visible only when isHandleRequired is true, so a null
                // handle configuration hides it.
                if (!fullHandle.isNullOrEmpty()) {
                    profileView.contentDescription = localizedResources.getString(
                        R.string.accessibility_select_profile_with_handle_formatter,
                        currentProfile.profileName,
                        currentProfile.fullHandle
                    )
                    profileView.profileHandle.text = currentProfile.fullHandle
                    profileView.profileHandleIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(profileView.resources, R.drawable.ic_icon_game_controller, null)
                    )
                    profileView.profileHandleContainer.visibility = View.VISIBLE
                } else {
                    profileView.contentDescription = localizedResources.getString(
                        R.string.accessibility_select_profile_formatter,
                        currentProfile.profileName
                    )
                    profileView.profileHandle.text = getText(R.string.game_handle_hint)
                    profileView.profileHandleIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(profileView.resources, R.drawable.ic_icon_edit, null)
                    )
                    profileView.profileHandleContainer.visibility =
                        if (currentProfile.handleConfiguration?.isHandleRequired == true) View.VISIBLE else View.GONE
                }
                profileView.profileName.text = currentProfile.profileName
                // Hidden from accessibility because the profile view's content description already
                // includes the name.
                profileView.profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                profileView.pinLock.visibility = if (currentProfile.isProfilePinLocked) View.VISIBLE else View.GONE

                // Without a handle the button offers creating one; with a handle it offers
                // managing it.
                val handle = currentProfile.fullHandle
                binding.manageGameHandleButton.text = getText(
                    if (!handle.isNullOrEmpty()) R.string.menu_manage_game_handle_button
                    else R.string.menu_create_game_handle_button
                )
            }
        }
        // Runs in every case so the overlay never stays up after a profile load, even when no
        // profile is available.
        hideLoadingScreen()
    }

    private fun setupAboutDevice() {
        // The fetch is started before observing; LiveData still delivers the latest value to the
        // observer once it is registered.
        viewModel.fetchAboutGameInfo(requireContext())
        viewModel.aboutGame.observe(viewLifecycleOwner, { info ->
            binding.aboutDevice.deviceEsn.text = getString(R.string.label_help_esn, info.esn)
            binding.aboutDevice.ngpUserVer.text = getString(R.string.label_help_sdk_version, info.appVersion)
            binding.aboutDevice.gameAppVersion.text = getString(R.string.label_help_game_app_version, info.cloudVersion)
        })

        // Long clicking on the SDK version reveals the ESN and the game app version
        binding.aboutDevice.ngpUserVer.setOnLongClickListener {
            binding.aboutDevice.apply {
                gameAppVersion.visibility = View.VISIBLE
                deviceEsn.visibility = View.VISIBLE
            }
            true
        }
    }

    //Achievements
    private fun setupAchievement() {
        // When the feature is disabled no listener or observer is registered and no count is
        // fetched, so the group keeps its layout-defined visibility.
        if (AchievementUtil.isFeatureEnabled) {
            //Setup achievement
            AccessibilityUtils.setAccessibilityRoleDescription(binding.achievementCountGroup.achievementCountGroup, AccessibilityUtils.RoleDescription.BUTTON);
            binding.achievementCountGroup.achievementCountGroup.setOnClickListener {
                menuActionHandler.openAchievements(menuCl)
            }

            // distinctUntilChanged skips re-rendering when a new count equals the previous one.
            viewModel.achievementCount.distinctUntilChanged().observe(
                viewLifecycleOwner,
                { count: AchievementCount ->
                    binding.achievementCountGroup.apply {
                        // For example, totalCount 0 hides the group, while unlocked 3 of total 10
                        // shows it with a spoken label and visible text built from those two
                        // counts.
                        if (count.totalCount > 0) {
                            achievementCountGroup.visibility = View.VISIBLE
                            // MessageFormat fills the label's named placeholders from the map of
                            // counts.
                            achievementCountGroup.contentDescription =
                                MessageFormat.format(
                                    getString(R.string.achievement_count_label_with_count_a11y),
                                    mapOf(
                                        decodeString("") to count.unlockedCount,
                                        decodeString("") to count.totalCount
                                    )
                                )
                            // The visible text is formatted from the string resource with the two
                            // counts passed as strings.
                            achievementCount.text = ItemObjectAdapter.formatter.format(
                                R.string.achievement_count_unlock_over_total,
                                requireContext(),
                                decodeString("") to count.unlockedCount.toString(),
                                decodeString("") to count.totalCount.toString()
                            )

                        } else {
                            achievementCountGroup.visibility = View.GONE
                        }
                    }
                })

            //Fetch achievement count
            viewModel.fetchAchievementCount()
        }
    }


    private fun setupCloseButton() {
        activity?.let {
            // The icon comes from ObjectAdapterD for the current activity; if the fragment is
            // detached the icon is left unchanged but the click listener is still set.
            val resourceId = ObjectAdapterD.getCloseIconResource(it)
            binding.closeButton.setImageResource(resourceId)
        }
        binding.closeButton.setOnClickListener { menuActionHandler.closeMenu() }
    }

    private fun setupGameToGameDiscovery() {
        // The composable content is wrapped in ImageRepositoryProvider so the discovery UI can
        // load images through the lazily created repository.
        binding.gameDiscoveryPage.setContent {
            ImageRepositoryProvider.provide(imageRepositoryLazy.value) {
                AchievementResult.render(
                    viewModel,
                    true
                )
            }
        }

        // Fetching only from INITIAL lets a re-created view reuse a page the shared view model
        // already loaded or is loading.
        if (viewModel.gamePageState.value.loadingState == LoadingState.INITIAL) {
            viewModel.fetchGamePage()
        }
    }

    /**
     * Deferred so requireActivity runs only when the discovery content first composes, not when
     * the fragment is constructed.
     */
    private val imageRepositoryLazy: Lazy<ImageRepository> =
        lazy {
            ImageRepository.create(requireActivity())
        }

    /**
     * Reverses showLoadingScreen; loadingView is null-safe because it is assigned only in
     * onCreateView.
     */
    override fun hideLoadingScreen() {
        binding.menuContainer.let {
            it.alpha = 1.0f
            it.isEnabled = true
        }
        loadingView?.visibility = View.GONE
    }

    /**
     * Re-applies the connectivity gating from onCreateView to the sign-out and switch-profile
     * buttons.
     */
    override fun onNetworkChange() {
        val isConnected = ActivityUtils.isConnected(requireActivity())
        binding.signOutSetting.isEnabled = isConnected
        binding.switchProfileButton.isEnabled = isConnected
    }

    /**
     * Delegates to the action handler, which decides whether the handle creation flow is forced.
     */
    override fun willStartHandleCreationFlow(): Boolean {
        return menuActionHandler.checkForceHandleCreation()
    }

    /**
     * Dims the container to 40% opacity and disables it while the progress bar shows.
     */
    override fun showLoadingScreen() {
        binding.menuContainer.let {
            it.alpha = 0.4f
            it.isEnabled = false
        }
        loadingView?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()

        if (wasPaused) {
            // Refresh the profile list after the fragment was paused
            fetchProfilesList()
        }
    }


    /**
     * Public but not part of the callbacks interface; setupProfile calls it once after the initial
     * fetch.
     */
    fun refreshProfilesListAsync() = viewModel.refreshProfilesListAsync()
    override fun refreshProfilesList() = viewModel.refreshProfilesList()
    override fun fetchProfilesList() = viewModel.fetchProfilesList()

    /**
     * The companion's decodeString and LPv both forward to the top-level decodeString, and
     * newInstance builds a fragment with no arguments.
     */
    companion object : BaseCodec(decodeString("")) {
        fun decodeString(s: String): String = com.netflix.mediaclient.ui.menu.decodeString(s)
        fun LPv(s: String): String = decodeString(s)
        const val TAG = ""
        fun newInstance() = MenuFragment()
    }
}
