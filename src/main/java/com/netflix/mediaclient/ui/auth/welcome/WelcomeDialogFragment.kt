/*
 * Shows the pre-login welcome dialog as one of three Compose screens: the registration screen when
 * registration is enabled, otherwise the kids welcome screen when kids mode is on, otherwise the
 * standard welcome screen. Kids mode is read once from KidsConfig and also makes the dialog a
 * frameless full-screen window. onCreateView must run before composition, because it fills the
 * activity-scoped SdkAuthViewModel (and the kids view model in kids mode), logs the screen as
 * shown and builds the ComposeView. Each button logs an event and then hands off to
 * SdkAuthViewModel; sign-in, trial and kids-next also dismiss the dialog, while the privacy
 * actions leave it open.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.e.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment

/**
 * Welcome dialog offering sign-in, get-started and privacy actions, or the kids welcome screen
 * when kids mode is enabled.
 */
class WelcomeDialogFragment : NetflixDialogFragment() {
    /**
     * Needs a Context, so it must first be read after the fragment is attached; onCreate's check
     * of kidsModeEnabled is that first read.
     */
    private val kidsConfig: KidsConfig by lazy { createKidsConfig() }
    /**
     * Computed once, so a change to the kids setting during this fragment's life is not picked up.
     */
    private val kidsModeEnabled by lazy { isKidsModeEnabled() }
    private val compositeMetrics by lazy { compositeMetricsFor() }
    private val kidsWelcomeLogger: KidsWelcomeLogger by lazy { createKidsWelcomeLogger() }
    private lateinit var sdkAuthViewModel: SdkAuthViewModel
    /**
     * Only assigned in kids mode; welcomeContent reads it only in its kids branch, and any other
     * read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var kidsWelcomeViewModel: KidsWelcomeViewModel
    /**
     * Copied from SdkAuthViewModel in onCreateView and checked before kids mode wherever both are
     * tested.
     */
    private var isRegistrationEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (kidsModeEnabled) {
            // setStyle only takes effect before the dialog is built, and onCreate runs before
            // onCreateDialog.
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (kidsModeEnabled) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window?.let {
                // Lets the kids screen draw behind the system bars across the full window set just
                // above.
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val activity = requireActivity()
        // Scoped to the activity, so the same instance is shared with the host and keeps its state
        // after this dialog is dismissed.
        sdkAuthViewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        isRegistrationEnabled = sdkAuthViewModel.enableRegistration
        if (kidsModeEnabled) {
            kidsWelcomeViewModel = ViewModelProvider(activity, KidsWelcomeViewModelFactory(activity)).get(KidsWelcomeViewModel::class.java)
        }
        if (kidsModeEnabled) {
            kidsWelcomeLogger.onDialogShown(activity as NetflixActivity)
        } else {
            // The safe cast and let mean the shown event is skipped when the app container is not
            // an AccessCompanion.
            val navigationTracker = (app.config3.AppContainer.getInstance() as? access.AccessCompanion)?.navigationTracker
            navigationTracker?.let { logging.AppViewLogger.logShown(it, activity as NetflixActivity, AppView.nmLanding) }
        }

        val onSignInClicked: () -> Unit = { signIn() }
        val onStartTrialClicked: () -> Unit = { startTrial() }
        val onPrivacyClicked: () -> Unit = { onPrivacyClick() }

        return ComposeView(requireContext()).apply {
            setContent {
                compositeContent(onSignInClicked, onStartTrialClicked, onPrivacyClicked)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: registration on gives 95% width; registration off and kids off also gives 95%;
        // kids on with registration off keeps the full-screen layout from onCreateDialog.
        if (isRegistrationEnabled) {
            setWidthPercent(95)
        } else if (!kidsModeEnabled) {
            setWidthPercent(95)
        }
    }

    private fun createKidsConfig() = KidsConfigImpl(requireContext())
    private fun createKidsWelcomeLogger(): KidsWelcomeLogger = KidsWelcomeLoggerImpl(Logger)

    private fun isKidsModeEnabled() = kidsConfig.isKidsModeEnabled

    private fun compositeMetricsFor(): CompositeMetrics {
        return CompositeMetrics.getMetric_4.CompositeMetrics(requireActivity())
    }

    @Composable
    private fun compositeContent(onSignInClicked: () -> Unit, onStartTrialClicked: () -> Unit, onPrivacyClicked: () -> Unit) {
        com.netflix.e.diff(compositeMetrics) {
            mainContent(onSignInClicked, onStartTrialClicked, onPrivacyClicked)
        }
    }

    @Composable
    private fun mainContent(onSignInClicked: () -> Unit, onStartTrialClicked: () -> Unit, onPrivacyClicked: () -> Unit) {
        com.netflix.b.a.CompositeMetrics { hawkinsTheme ->
            welcomeContent(onSignInClicked, onStartTrialClicked, onPrivacyClicked, hawkinsTheme)
        }
    }

    @Composable
    private fun welcomeContent(
        onSignInClicked: () -> Unit,
        onStartTrialClicked: () -> Unit,
        onPrivacyClicked: () -> Unit,
        hawkinsTheme: Theme,
    ) {
        // Registration wins over kids mode, so with both on the kids view model is created and the
        // kids shown event logged, yet the registration screen is displayed.
        if (isRegistrationEnabled) {
            KrakenWelcomeLoginScreen(
                onStartTrialClicked,
                onSignInClicked,
                onPrivacyClicked,
            )
        } else if (kidsModeEnabled) {
            val asyncKidsImageUrlData by kidsWelcomeViewModel.kidsImageData.collectAsState()
            // Only a successful load yields data; Loading, Fail and Uninitialized all become null,
            // leaving a null image URL beside the default billboard URL.
            val kidsImageUrlData = when (val async = asyncKidsImageUrlData) {
                is Async.Success -> async.invoke()
                is Async.Loading, is Async.Fail, Async.Uninitialized -> null
            }
            KidsWelcomeUi(
                { onKidsNextClick() },
                { onKidsPrivacyClick() },
                kidsImageUrlData?.imageUrl,
                kidsWelcomeViewModel.getDefaultBillboardUrl(),
                { isLoaded ->
                    reportServerImageLoad(
                        kidsImageUrlData,
                        isLoaded,
                    )
                },
            )
        } else {
            WelcomeUi(
                onSignInClicked,
                onPrivacyClicked,
            )
        }
    }

    private fun reportServerImageLoad(
        kidsImageUrlData: KidsImageUrlData?,
        isLoaded: Boolean,
    ) {
        kidsWelcomeLogger.onServerImageLoad(
            isLoaded,
            kidsImageUrlData?.trackingInfo,
        )
    }

    private fun signIn() {
        // The session is opened and closed at once, recording the tap as a single navigation
        // before the login hand-off.
        val sessionId = Logger.startSession(Navigate(AppView.signInButton, AppView.nmLanding, null, null))
        Logger.endSession(sessionId)
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    private fun onKidsNextClick() {
        kidsWelcomeLogger.onNextButtonClick(activity as NetflixActivity)
        // Goes to the same login flow as sign-in; only the logging differs.
        sdkAuthViewModel.handleLogin()
        dismiss()
    }

    private fun startTrial() {
        val sessionId = Logger.startSession(Navigate(AppView.getStartedButton, AppView.nmLanding, null, null))
        Logger.endSession(sessionId)
        sdkAuthViewModel.handleTrial()
        dismiss()
    }

    private fun onKidsPrivacyClick() {
        kidsWelcomeLogger.onPrivacyClick()
        sdkAuthViewModel.handlePrivacy(null)
    }

    private fun onPrivacyClick() {
        Logger.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null,
            ),
        )
        // No dismiss here, so the welcome dialog stays open behind the privacy flow.
        sdkAuthViewModel.handlePrivacy(null)
    }

    companion object {
        /**
         * Resolves to "WelcomeDialogFragment_TAG".
         */
        @JvmField
        val TAG = "WelcomeDialogFragment" + "_TAG"
    }
}
