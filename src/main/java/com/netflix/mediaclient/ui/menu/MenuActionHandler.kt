/*
 * Turns the game menu's view-model events into screen actions. It launches the achievements,
 * identity, profile-selection, web-page and game-details screens, asks the user to confirm
 * sign-out, and reports logout or profile-refresh failures with a toast plus a logged error event.
 * observeMenuSettingsViewModelEvents subscribes to the view model's navigateTo stream for as long
 * as the fragment lives, and routes each event to one open or show method, so the view model
 * decides what happens and this handler carries it out. Web addresses and per-screen session keys
 * are loaded once in the companion object and reused by every instance.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.ScreenSettings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserProfileHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.AccessChangeListener
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.DialogWindowHelper
import com.netflix.mediaclient.util.applyZenvaDexParams
import com.netflix.mediaclient.util.encodedPlatformSource
import com.netflix.mediaclient.util.getEsn
import com.netflix.nfgsdk.R
import app.agent.PlatformContextHolder
import app.deviceid.NetworkInfoReader
import app.deviceid.NetworkKind

/**
 * Reads the current profile from viewModel, and uses activity both to start other screens and to
 * finish the menu.
 */
class MenuActionHandler(internal val viewModel: MenuSettingsViewModel, internal val activity: NetflixActivity) {

    /**
     * The same object as activity. It serves as the Android context for launches, toasts, dialogs
     * and resource lookups.
     */
    internal val context: NetflixActivity = activity

    /**
     * Checks whether or not the handle creation flow should be forced.
     *
     * If the current profile requires it, this will launch the profile selection UI.
     *
     * @return `true` if the handle creation flow is going to be forced, and `false` otherwise
     */
    internal fun checkForceHandleCreation(): Boolean {
        val currentProfile: UserProfile? = viewModel.currentProfile
        // With no current profile there is nothing to check, so no screen is opened and the result
        // is false.
        if (currentProfile == null || !UserProfileHelper.isHandleMissing(currentProfile)) {
            return false
        }
        openProfileSelector()
        return true
    }

    /**
     * Closes the game menu activity after possibly checking if a handle needs to be created.
     */
    internal fun closeMenu() {
        // The returned flag is not used here, and the activity finishes either way. When a handle
        // is missing, the profile selector is started just before the finish.
        checkForceHandleCreation()
        activity.finish()
    }

    /**
     * Handles events triggered by interactions (e.g., clicks) with the menu UI (represented by the
     * [MenuSettingsViewModel]).
     *
     * @param fragment              menu fragment which will observe the view model's events
     * @param menuCl                MenuCL of the fragment in which [MenuActionHandler] is used
     * @param loadingCallback       callback called when a loading event is received
     * @param callback              callback called after a refresh profiles error has been shown
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCl: MenuCL,
        loadingCallback: () -> Unit,
        callback: () -> Unit,
    ) {
        // The observer is tied to the fragment's lifecycle, so events stop being routed once that
        // owner is destroyed. Each case calls exactly one handler method, and no event is handled
        // on more than one branch.
        viewModel.navigateTo.observe(fragment, Observer { event ->
            when (event) {
                MenuSettingsViewModel.Event.OpenAchievements -> {
                    openAchievements(menuCl)
                }
                MenuSettingsViewModel.Event.OpenAccountSetting -> {
                    openAccountSetting(fragment)
                }
                MenuSettingsViewModel.Event.OpenCommunityGuidelines -> {
                    openCommunityGuidelines()
                }
                is MenuSettingsViewModel.Event.OpenGameDetails -> {
                    openGameDetails(event)
                }
                MenuSettingsViewModel.Event.OpenGameHandle -> {
                    openGameIdentity()
                }
                MenuSettingsViewModel.Event.OpenHelp -> {
                    openHelp()
                }
                is MenuSettingsViewModel.Event.OpenGameOrInPlayStore -> {
                    openPlayStore(event)
                }
                MenuSettingsViewModel.Event.OpenProfileSelector -> {
                    openProfileSelector()
                }
                is MenuSettingsViewModel.Event.ShowLogoutError -> {
                    showLogoutError(event)
                }
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    // The error toast and event are emitted before the caller's callback runs, so
                    // the callback sees the error already reported.
                    showRefreshProfilesError()
                    callback()
                }
                MenuSettingsViewModel.Event.SignOut -> {
                    openSignOut()
                }

                // Goes through closeMenu rather than finishing directly, so the missing-handle
                // check still runs.
                MenuSettingsViewModel.Event.Close -> closeMenu()

                MenuSettingsViewModel.Event.Loading -> loadingCallback()
            }
        })
    }

    internal fun openAchievements(menuCl: MenuCL) {
        // Logs the tap before the new screen starts, so the tap is recorded even if the launch
        // fails.
        menuCl.logAchievementsTapped()

        val sessionKey = NetflixActivitySessionKeyGenerator.generate(achievementsSessionKey)
        AchievementsActivity.startAchievementsActivity(
            context,
            netflixActivitySessionKey = sessionKey,
        )
    }

    internal fun openCommunityGuidelines() {
        val platformContext = PlatformContextHolder.getContext()
        // A missing platform context gives a null platformSource rather than an error. The device
        // ESN is passed as the gamePlaySessionId parameter.
        val url = communityGuidelinesUrl.applyZenvaDexParams(
            platformSource = platformContext?.encodedPlatformSource(),
            gamePlaySessionId = AppInfo.getEsn(context),
        )

        // With no current profile, the ucid is passed as null.
        ExternalLinkActivity.startActivity(
            context,
            url,
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate(communityGuidelinesSessionKey),
        )
    }

    internal fun openHelp() {
        val platformContext = PlatformContextHolder.getContext()
        // Built the same way as the community guidelines address, but from the help URL and with
        // the help view and help session key.
        val url = helpUrl.applyZenvaDexParams(
            platformSource = platformContext?.encodedPlatformSource(),
            gamePlaySessionId = AppInfo.getEsn(context),
        )

        ExternalLinkActivity.startActivity(
            context,
            url,
            viewModel.currentProfile?.ucid,
            AppView.help,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate(helpSessionKey),
        )
    }

    internal fun openGameIdentity() {
        // The second argument is true when there is no profile or its fullHandle is null or empty.
        // For example, a null currentProfile makes the safe-call chain null, and isNullOrEmpty
        // returns true.
        IdentityActivity.startIdentityCreationActivity(
            context,
            viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            AppView.netflixGameMenu,
            session = NetflixActivitySessionKeyGenerator.generate(identitySessionKey),
        )
    }

    internal fun openGameDetails(event: MenuSettingsViewModel.Event.OpenGameDetails) {
        // Passes the game id and unified entity id, whereas openPlayStore uses the same opener
        // with a package name and a universal deeplink.
        AccessChangeListener.gameDetails.open(
            context,
            event.gameId,
            event.sharedMetadataUUID,
            event.unifiedEntityId,
        )
    }

    internal fun openPlayStore(event: MenuSettingsViewModel.Event.OpenGameOrInPlayStore) {
        // Uses the same opener as openGameDetails, but with the event's package name in place of
        // the game id and the universal deeplink in place of the entity id.
        AccessChangeListener.gameDetails.open(
            context,
            event.gamePackageName,
            event.sharedMetadataUUID,
            event.universalDeeplink,
        )
    }

    internal fun openProfileSelector() {
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            context,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate(profileSelectorSessionKey),
        )
    }

    internal fun openSignOut() {
        // Cancel has no listener and only dismisses the dialog. Logout starts only from the
        // positive button, through viewModel.logout.
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
                viewModel.logout()
            }.create()
        DialogWindowHelper.show(dialog)
    }

    internal fun showLogoutError(event: MenuSettingsViewModel.Event.ShowLogoutError) {
        // The raw event message goes only to the debug log, while the user sees a fixed localized
        // text.
        Log.debug(logTag, "$logoutErrorPrefix${event.message}")

        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG)
            .show()

        // The first ErrorDetails field is the status code's numeric value as a string and the
        // second is its enum name. A null status message becomes an empty string.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                ErrorDetails(
                    event.status.getStatusCode().value.toString(), // error status code
                    event.status.getStatusCode().name, // internal error status code
                    true,
                    event.status.message ?: "",
                    null,
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )
    }

    internal fun showRefreshProfilesError() {
        Log.debug(logTag, refreshErrorMessage)

        Toast.makeText(context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG)
            .show()

        // The same code string, "-3", fills both the error code and internal code fields of the
        // logged event.
        val internalErrorCode = (-3).toString()
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.network,
                ErrorDetails(
                    internalErrorCode,
                    internalErrorCode,
                    true,
                    networkErrorMessage,
                    null,
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
            ),
        )
    }

    internal fun openAccountSetting(fragment: NetflixFragment) {
        // One tap opens the page once: the observer leaves at its first value, so later values open nothing
        lateinit var observer: Observer<MenuAboutGame>
        observer = Observer { aboutGame ->
            viewModel.aboutGame.removeObserver(observer)
            // DEFAULT and ALTERNATE share the primary address, STAGING uses the secondary one, and
            // any other kind falls back. The auto-login suffix is appended to whichever address is
            // chosen. For example, STAGING gives accountUrlSecondary followed by autoLoginSuffix.
            val accountUrl = when (NetworkInfoReader.getNetworkKind(activity)) {
                NetworkKind.DEFAULT, NetworkKind.ALTERNATE ->
                    accountUrlPrimary
                NetworkKind.STAGING -> accountUrlSecondary
                else -> accountUrlFallback
            } + autoLoginSuffix
            // The page opens only after a token arrives. It receives that token together with the
            // ESN from the same aboutGame value, so both belong to one snapshot. If fetching
            // fails, only a short toast is shown.
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                onTokenReceived = { token ->
                    val session = NetflixActivitySessionKeyGenerator.generate(accountSessionKey)
                    AccountWebViewActivity.startActivity(
                        activity,
                        accountUrl.applyZenvaDexParams(token, aboutGame.esn, true),
                        session,
                    )
                },
                onFailure = {
                    Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
                },
            )
        }
        // The observer is bound to the view lifecycle rather than the fragment, so a pending
        // observer is dropped if the view is destroyed before aboutGame emits.
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner, observer)
    }

    /**
     * The companion's fields are shared by all instances. They are filled once, when the companion
     * is first initialized, before any instance method can read them.
     */
    companion object {
        /**
         * Tag used for the debug messages in showLogoutError and showRefreshProfilesError.
         */
        private lateinit var logTag: String
        private lateinit var handlerParamName: String
        private lateinit var dialogName: String
        private lateinit var dialogBuilderParamName: String
        private lateinit var callbackParamName: String
        private lateinit var loadingCallbackParamName: String
        private lateinit var menuClParamName: String
        private lateinit var viewModelParamName: String
        private lateinit var activityParamName: String
        private lateinit var fragmentParamName: String
        private lateinit var eventParamName: String
        private lateinit var messageParamName: String
        private lateinit var errorTypeParamName: String
        private lateinit var errorCodeParamName: String
        private lateinit var statusParamName: String

        /**
         * Message texts for the debug log and for the network error event.
         */
        private lateinit var logoutErrorPrefix: String
        private lateinit var refreshErrorMessage: String
        private lateinit var networkErrorMessage: String

        /**
         * Base keys that the session key generator turns into per-launch identifiers, one for each
         * screen this handler opens.
         */
        private lateinit var communityGuidelinesSessionKey: String
        private lateinit var helpSessionKey: String
        private lateinit var achievementsSessionKey: String
        private lateinit var profileSelectorSessionKey: String
        private lateinit var identitySessionKey: String
        private lateinit var accountSessionKey: String

        /**
         * Web addresses read from settings. The account address is picked among the three variants
         * by network kind.
         */
        private lateinit var communityGuidelinesUrl: String
        private lateinit var helpUrl: String
        private lateinit var accountUrlPrimary: String
        private lateinit var accountUrlSecondary: String
        private lateinit var accountUrlFallback: String
        private lateinit var autoLoginSuffix: String
        /**
         * Assigns every lateinit field in the companion. A read before this runs would throw,
         * which is why the init block calls it.
         */
        private fun initStrings(init: Boolean) {
            if (init) {
                // With true, the body runs twice, since the nested call with false assigns the
                // fields before the outer call assigns them again.
                initStrings(init = false)
            }

            logTag = MenuFragment.decodeString("")
            handlerParamName = MenuFragment.decodeString("")
            dialogName = MenuFragment.decodeString("")
            dialogBuilderParamName = MenuFragment.decodeString("")
            callbackParamName = MenuFragment.decodeString("")
            loadingCallbackParamName = MenuFragment.decodeString("")
            menuClParamName = MenuFragment.decodeString("")
            viewModelParamName = MenuFragment.decodeString("")
            activityParamName = MenuFragment.decodeString("")
            fragmentParamName = MenuFragment.decodeString("")
            eventParamName = MenuFragment.decodeString("")
            messageParamName = MenuFragment.decodeString("")
            errorTypeParamName = MenuFragment.decodeString("")
            errorCodeParamName = MenuFragment.decodeString("")
            statusParamName = MenuFragment.decodeString("")

            logoutErrorPrefix = MenuFragment.decodeString("")
            refreshErrorMessage = MenuFragment.decodeString("")
            networkErrorMessage = MenuFragment.decodeString("")

            communityGuidelinesSessionKey = MenuFragment.decodeString("")
            helpSessionKey = MenuFragment.decodeString("")
            achievementsSessionKey = MenuFragment.decodeString("")
            profileSelectorSessionKey = MenuFragment.decodeString("")
            identitySessionKey = MenuFragment.decodeString("")
            accountSessionKey = MenuFragment.decodeString("")

            // The web pages' addresses are a setting (their own strings are hidden).
            communityGuidelinesUrl = ScreenSettings.value("web.communityGuidelines")
            helpUrl = ScreenSettings.value("web.help")
            accountUrlFallback = ScreenSettings.value("web.account.fallback")
            accountUrlPrimary = ScreenSettings.value("web.account")
            accountUrlSecondary = ScreenSettings.value("web.account.staging")
            autoLoginSuffix = ScreenSettings.value("web.account.autoLogin")
        }

        /**
         * Runs on first use of the class, so the fields are set before any instance method reads
         * them.
         */
        init {
            initStrings(init = false)
        }
    }
}
