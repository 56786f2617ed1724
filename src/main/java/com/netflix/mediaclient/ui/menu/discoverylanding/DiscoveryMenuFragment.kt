/*
 * Hosts the discovery menu as a Compose screen inside a fragment, picking a home or profile-gate
 * layout from the menu setting in its arguments and from the current orientation. onCreateView
 * gets two activity-scoped view models, starts the profile, about-game, achievement and game-page
 * loads, connects menu action events, and returns a ComposeView whose content reads its state from
 * both view models. Each screen gets a DiscoveryMenuFragmentEventHandlerImpl that sends UI events
 * back to those view models; its boolean picks resume or play logging. settingsViewModel and
 * discoveryViewModel are assigned in onCreateView, so no callback or event that reads them may run
 * before it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.achievements.SyncClock
import unnamed.AgentAccessor
import codec.BaseCodec
import repository.AchievementRepository
import app.image.ImageRepositoryProvider
import app.theme.ColorResolver
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R

/**
 * Built lazily on first use and then reused, with one entry per character position up to
 * Short.MAX_VALUE. Each entry depends on the one before, so the table has to be filled in order.
 * Inputs longer than the table would index past its end.
 */
private val decodeTable: CharArray? by lazy {
    val table = CharArray(Short.MAX_VALUE.toInt())
    var k = 3
    for (i in 0 until Short.MAX_VALUE) {
        // k stays in 0..62 because the sum is never negative and is reduced modulo 63. With k
        // below 63 and i below 32767, the sum cannot overflow an Int.
        k = (k + (k xor i) + 46) % 63
        table[i] = Char(k)
    }
    table
}

// Decodes a string by XOR-ing each char with a generated table
private fun decryptString(s: String): String {
    val chars = CharArray(s.length)
    val source = s.toCharArray()
    for (i in s.indices) {
        // Each output character depends only on the input character and the table entry at the
        // same index, so the result always has the length of s.
        chars[i] = Char(chars[i].code + (source[i].code xor decodeTable!![i].code))
    }
    return String(chars)
}

class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {

    /**
     * Used only by the settings view model factory in onCreateView.
     */
    private val sessionConfig = AchievementRepository.provide()

    /**
     * Passed to both view model factories, so the two view models share this handle.
     */
    private val uiConfig = AgentAccessor.createAgentHandle()

    /**
     * Reads the game play session id once, when the fragment object is constructed.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    /**
     * Public so the event handler can read continueToPlayPresented. Each fragment creates its own
     * instance and passes it to both factories.
     */
    val discoveryCl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity throws before the fragment is attached. It is first read inside
     * composition, after attachment.
     */
    private val imageRepository: ImageRepository by lazy {
        ImageRepository.create(requireActivity())
    }

    /**
     * Stays false until the first onPause, so the first onResume after creation does not repeat
     * the profile fetch that onCreateView already made.
     */
    private var isPaused: Boolean = false

    /**
     * Assigned in onCreateView. The event handler reads it from outside the fragment, and reading
     * it earlier throws.
     */
    lateinit var settingsViewModel: MenuSettingsViewModel

    lateinit var discoveryViewModel: DiscoveryViewModel

    private val menuActionHandler: MenuActionHandler by lazy {
        MenuActionHandler(settingsViewModel, requireActivity() as NetflixActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so a re-created fragment view gets the same instance back and
        // its loaded state survives.
        settingsViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory(sessionConfig, uiConfig, discoveryCl)
        )[MenuSettingsViewModel::class.java]

        // API 33 and above use the typed getSerializable, and older versions use the untyped call
        // with a safe cast. Missing arguments or a value of the wrong type both fall back to
        // DISCOVERY_HOME_POST_PLAY.
        @Suppress("DEPRECATION")
        val menuSetting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(DISCOVERY_MENU_SETTING, MenuSettingType::class.java) ?:
            MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            arguments?.getSerializable(DISCOVERY_MENU_SETTING) as? MenuSettingType ?:
            MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }

        // The factory, and so menuSetting, is used only when no instance exists yet in the
        // activity. A later fragment in the same activity with a different setting gets the
        // existing view model.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(uiConfig, discoveryCl, menuSetting)
        )[DiscoveryViewModel::class.java]
        // Sets the connectivity state before the first composition reads internetState.
        discoveryViewModel.onNetworkChange(requireContext())

        fetchProfilesList()
        settingsViewModel.refreshProfilesListAsync()
        settingsViewModel.fetchAboutGameInfo(requireContext())
        settingsViewModel.fetchAchievementCount()

        // Only the INITIAL state starts a page load. When the view is re-created and the surviving
        // view model is already loading or loaded, the page is not fetched again.
        if (discoveryViewModel.discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
            discoveryViewModel.fetchGamePage()
        }

        // The loading callbacks given here are the empty overrides below, so loading requests from
        // the handler show nothing on this screen.
        menuActionHandler.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            ::showLoadingScreen,
            ::hideLoadingScreen
        )

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detaching the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Makes imageRepository available to every composable in the screen.
                ImageRepositoryProvider.provide(imageRepository) {
                    // This is read inside composition, so a configuration change delivered to the
                    // view re-runs the orientation branch.
                    val configuration = LocalConfiguration.current

                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Only three settings have a screen. Any other value logs an error and
                        // composes nothing, which leaves the view empty.
                        when (menuSetting) {
                            // Pre-play uses the play label and a handler built with false, so play
                            // taps log playGameButton views and PlayGameCommand.
                            MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                DiscoveryHomeLandscape(
                                    connectionState = discoveryViewModel.internetState,
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentGameState = discoveryViewModel.currentGameState,
                                    gamesLogoState = discoveryViewModel.gamesLogoState,
                                    playGameResId = R.string.g2g_discovery_play_game_button,
                                    isMega = SyncClock.instance.isMega(),
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    achievementCount = settingsViewModel.achievementCount,
                                    aboutGameState = settingsViewModel.aboutGame,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        false
                                    )
                                )
                            }
                            // Post-play uses the resume label and a handler built with true, so
                            // taps log resumeGameButton views and ResumeGameCommand.
                            MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                DiscoveryHomeLandscape(
                                    connectionState = discoveryViewModel.internetState,
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentGameState = discoveryViewModel.currentGameState,
                                    gamesLogoState = discoveryViewModel.gamesLogoState,
                                    playGameResId = R.string.g2g_discovery_resume_button,
                                    isMega = SyncClock.instance.isMega(),
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    achievementCount = settingsViewModel.achievementCount,
                                    aboutGameState = settingsViewModel.aboutGame,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        true
                                    )
                                )
                            }
                            // The landscape profile gate needs only the page state and the current
                            // profile.
                            MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                DiscoveryProfileGateLandscape(
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        false
                                    )
                                )
                            }
                            else -> {
                                Log.error(logTag, decryptString("") + menuSetting)
                            }
                        }
                    } else {
                        when (menuSetting) {
                            MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                                // Portrait layouts also take playResId, a second play label next
                                // to playGameResId.
                                DiscoveryHomePortrait(
                                    connectionState = discoveryViewModel.internetState,
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentGameState = discoveryViewModel.currentGameState,
                                    gamesLogoState = discoveryViewModel.gamesLogoState,
                                    playGameResId = R.string.g2g_discovery_play_game_button,
                                    playResId = R.string.g2g_discovery_play,
                                    isMega = SyncClock.instance.isMega(),
                                    achievementCount = settingsViewModel.achievementCount,
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        false
                                    ),
                                    aboutGameState = settingsViewModel.aboutGame
                                )
                            }
                            MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                                // Only this layout passes gradientColors: four stops, the top
                                // token and then the base token at alpha 0.4, 0.6 and 0.7.
                                DiscoveryHomePortrait(
                                    connectionState = discoveryViewModel.internetState,
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentGameState = discoveryViewModel.currentGameState,
                                    gamesLogoState = discoveryViewModel.gamesLogoState,
                                    playGameResId = R.string.g2g_discovery_resume_button,
                                    playResId = R.string.g2g_discovery_resume,
                                    isMega = SyncClock.instance.isMega(),
                                    achievementCount = settingsViewModel.achievementCount,
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        true
                                    ),
                                    aboutGameState = settingsViewModel.aboutGame,
                                    gradientColors = listOf(
                                        ColorResolver.resolveColor(
                                            Token.Color.GradientTop
                                        ),
                                        ColorResolver.resolveColor(Token.Color.GradientBase)
                                            .copy(alpha = .4f),
                                        ColorResolver.resolveColor(Token.Color.GradientBase)
                                            .copy(alpha = .6f),
                                        ColorResolver.resolveColor(Token.Color.GradientBase)
                                            .copy(alpha = .7f)
                                    )
                                )
                            }
                            MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                                // Unlike its landscape counterpart, the portrait profile gate also
                                // receives aboutGame.
                                DiscoveryProfileGatePortrait(
                                    discoveryViewState = discoveryViewModel.discoveryViewState,
                                    currentProfileState = settingsViewModel.currentProfileState,
                                    aboutGameState = settingsViewModel.aboutGame,
                                    discoveryEventHandler = DiscoveryMenuFragmentEventHandlerImpl(
                                        this@DiscoveryMenuFragment,
                                        false
                                    )
                                )
                            }
                            else -> {
                                Log.error(logTag, decryptString("") + menuSetting)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Never reset to false, so every resume after any pause fetches the profiles again.
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            fetchProfilesList()
        }
    }

    override fun onNetworkChange() {
        // Requires onCreateView to have run, because discoveryViewModel is assigned there.
        discoveryViewModel.onNetworkChange(requireContext())
    }

    override fun willStartHandleCreationFlow(): Boolean {
        // Reading menuActionHandler creates it on first use, which needs settingsViewModel to be
        // assigned already.
        return menuActionHandler.checkForceHandleCreation()
    }

    override fun fetchProfilesList() {
        settingsViewModel.fetchProfilesList()
    }

    override fun refreshProfilesList() {
        settingsViewModel.refreshProfilesList()
    }

    override fun showLoadingScreen() {
        // do nothing
    }

    override fun hideLoadingScreen() {
        // do nothing
    }

    /**
     * Every name and key in the companion is produced by decryptString when the companion is
     * initialized. vu exposes the same function to outside callers.
     */
    companion object : BaseCodec(decryptString("")) {
        fun vu(s: String): String = decryptString(s)
        const val TAG = ""

        /**
         * newInstance writes the setting under this key and onCreateView reads it back, so both
         * sides always use the same key.
         */
        private val DISCOVERY_MENU_SETTING = decryptString("")

        /**
         * Stores the setting in the arguments Bundle. The platform restores arguments when it
         * re-creates the fragment, so the chosen screen survives recreation.
         */
        fun newInstance(menuSetting: MenuSettingType): DiscoveryMenuFragment {
            return DiscoveryMenuFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DISCOVERY_MENU_SETTING, menuSetting)
                }
            }
        }
    }
}
