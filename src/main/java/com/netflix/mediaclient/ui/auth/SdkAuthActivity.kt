/*
 * Hosts the sign-in flow and reacts to events from SdkAuthViewModel. On creation it restores
 * whether the profile gate is already open, asks the view model to check auth status, and then
 * observes its events. Navigation events first pass through checkServiceAgentThen, which may show
 * an acknowledgement dialog. After that they open the welcome dialog (after a device check), the
 * login dialog, the profile gate activity or the privacy page. Error events either show login
 * again, hand the app-update-required case to the SDK UI API, or finish. The profileGateShowing
 * flag is shared by showProfilesGate, onActivityResult and saved instance state, so only one gate
 * launch is outstanding at a time.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.ScreenSettings
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event.ShowError
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.ServiceAgentState
import com.netflix.nfgsdk.R
import app.lifecycle.StatusCodes
import app.config3.AppContainer
import app.agent.PlatformContextHolder
import com.netflix.nfgsdk.internal.GameAppContext
import logging.AppViewLogger
import access.AccessCompanion
import unnamed.StringTable
import kotlinx.coroutines.launch

/**
 * The "host" activity for the sdk login-related fragments and dialogs. Handles navigation and error handling.
 */
class SdkAuthActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate before the observer is registered, so event handlers can always read
     * it.
     */
    private lateinit var authViewModel: SdkAuthViewModel
    /**
     * Set when the profile gate activity is launched. Cleared only when a result with request code
     * 9091 arrives. It is kept across recreation through onSaveInstanceState and onCreate, so a
     * recreated activity does not launch a second gate.
     */
    private var profileGateShowing = false

    private var activityResult: NetflixActivityResult? = null
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView {
        return AppView.nmLanding
    }

    /**
     * Both conditions must hold to skip the warning. For example, a device whose name matches the
     * looked-up value gets the warning even with 2000000000 bytes of memory. Below 1572864000
     * bytes it gets the warning whatever the name. The warning's action still opens the welcome
     * dialog.
     */
    private fun checkDeviceRequirements() {

        if ((android.os.Build.DEVICE != RecaptchaRequestHandler.decode(StringTable.lookup(9670)) &&
                    DeviceInfo.totalMemory >= 1572864000L)
        ) {

            showWelcomeDialog()

        } else {
            displayServiceAgentDialog(getString(R.string.ngp_device_requirements_not_met_title),
                getString(R.string.npg_device_requirements_not_met_message),
                getString(R.string.label_ok),
                {
                    showWelcomeDialog()
                },
                true
            )
        }


    }

    private fun showProfilesGate(reason: ProfileGateReason) {
        // Guards against stacking a second profile gate when both onCreate and onNewIntent deliver
        // a reason.
        if (profileGateShowing) {
            log(RecaptchaRequestHandler.decode(""))
            return
        }

        log(RecaptchaRequestHandler.decode(""))
        profileGateShowing = true
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            this, reason,
            NetflixActivitySessionKeyGenerator.generate(
                RecaptchaRequestHandler.decode("")
            )
        )
    }


    /**
     * Runs function at once unless all three hold: the flags are set, the state is not yet
     * acknowledged, and at least one of the three checks failed. For example, with flags set and
     * unacknowledged, passing the primary and secondary checks but failing the tertiary one shows
     * the dialog. In that case function runs only from the dialog's action.
     */
    private fun checkServiceAgentThen(function: () -> Unit) {
        val serviceAgentState = ServiceAgentState.getInstance(this)
        // The service agent dialog is only considered when its flags are set and it was not acknowledged yet
        if (serviceAgentState.flagsSet && !serviceAgentState.acknowledged) {
            val showNetflixRequiredDialog =
                !(serviceAgentState.primaryCheckPassed && serviceAgentState.secondaryCheckPassed && serviceAgentState.tertiaryCheckPassed)
            if (serviceAgentState.flagsSet && showNetflixRequiredDialog) {
                val dialogStringBuilder = StringBuilder()

                listOf(RecaptchaRequestHandler.decode(""))
                    .takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        list.joinTo(
                            dialogStringBuilder,
                            separator = "\n",
                            prefix = ""
                        )
                    }
                dialogStringBuilder.toString().let {
                    val label = getString(R.string.label_ok)
                    val shouldDisplay = Runnable {
                        runAfterAcknowledged(serviceAgentState, function)
                    }
                    displayServiceAgentDialog(RecaptchaRequestHandler.decode(""),
                        it,
                        label,
                        shouldDisplay, false
                    )
                }
            } else {
                function()
            }
        } else {
            function()
        }
    }

    /**
     * Acknowledged is set before function runs, so any navigation triggered by function goes
     * through checkServiceAgentThen without showing the dialog again.
     */
    private fun runAfterAcknowledged(serviceAgentState: ServiceAgentState, function: () -> Unit) {
        serviceAgentState.acknowledged = true
        function()
    }

    /**
     * The welcome dialog is dismissed first so that login replaces it. An existing login fragment
     * found by tag is reset rather than shown a second time.
     */
    private fun showLoginDialog() {
        (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment)?.dismiss()

        val loginDialog = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (loginDialog == null) {
            LoginDialogFragment().apply {
                this.isCancelable = false
                // Shown and dismissed events are logged only when an AppContainer instance exists.
                // That instance is cast to AccessCompanion to reach its navigation tracker.
                AppContainer.getInstance()
                    ?.let { companion -> (companion as AccessCompanion).navigationTracker }
                    ?.let {
                        AppViewLogger.logShown(it, this@SdkAuthActivity, AppView.login)
                    }
                show(this@SdkAuthActivity.supportFragmentManager, LoginDialogFragment.TAG)
                // The safe call means no dismiss listener is attached if the fragment's dialog
                // does not exist at this point.
                dialog?.setOnDismissListener { dialog ->
                    AppContainer.getInstance()
                        ?.let { companion -> (companion as AccessCompanion).navigationTracker }
                        ?.let {
                            AppViewLogger.logDismissed(
                                it,
                                this@SdkAuthActivity,
                                AppView.login
                            )
                        }
                }
            }
        } else {
            (loginDialog as? LoginDialogFragment)?.reset()
        }
    }


    private fun showWelcomeDialog() {
        // The elvis operator creates and shows a new welcome dialog only when none is found under
        // its tag, so repeated WELCOME events are harmless.
        supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
            ?: WelcomeDialogFragment().apply {
                this.isCancelable = false
                show(this@SdkAuthActivity.supportFragmentManager, WelcomeDialogFragment.TAG)
                dialog?.setOnDismissListener { dialog ->
                    AppContainer.getInstance()
                        ?.let { companion -> (companion as AccessCompanion).navigationTracker }
                        ?.let {
                            AppViewLogger.logDismissed(
                                it,
                                this@SdkAuthActivity,
                                AppView.nmLanding
                            )
                        }
                }
            }
    }

    private fun showPrivacy() {
        log(RecaptchaRequestHandler.decode(""))
        val uiView = AppView.privacyPolicy
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(RecaptchaRequestHandler.decode(""))
        // The privacy URL is read from the "web.privacy" screen setting, with a freshly generated
        // session key.
        ExternalLinkActivity.startActivity(
            this,
            ScreenSettings.value("web.privacy"),
            null,
            uiView,
            sessionKey
        )
    }


    private fun navigate(flow: SdkAuthViewModel.AuthFlow) {

        log("${RecaptchaRequestHandler.decode("")}$flow")

        // Every destination waits for the service agent check. Flows not matched below are only
        // logged.
        checkServiceAgentThen {

            when (flow) {
                AuthFlow.WELCOME -> checkDeviceRequirements()
                AuthFlow.LOGIN -> showLoginDialog()
                AuthFlow.PROFILES_GATE -> showProfilesGate(ProfileGateReason.checkAccessProfileReselectionRequired)
                AuthFlow.PRIVACY -> showPrivacy()
                else -> {
                    Log.debug(
                        RecaptchaRequestHandler.decode(""),
                        "${RecaptchaRequestHandler.decode("")}${flow.name}${RecaptchaRequestHandler.decode("")}"
                    )
                }
            }
        }
    }

    /**
     * Only LOGIN errors keep the activity open. An error for any other destination ends the
     * activity.
     */
    private fun showErrorDialog(error: ShowError) {
        log("${RecaptchaRequestHandler.decode("")}${error.destination}${RecaptchaRequestHandler.decode("")}${error.status}")
        when (error.destination) {
            AuthFlow.LOGIN -> {
                if (error.status == StatusCodes.APP_UPDATE_REQUIRED) {
                    Log.debug(
                        RecaptchaRequestHandler.decode(""),
                        RecaptchaRequestHandler.decode("")
                    )
                    // Runs in lifecycleScope, so the call is cancelled if the activity is
                    // destroyed first. Nothing happens if the platform context is not a
                    // GameAppContext.
                    lifecycleScope.launch {
                        (PlatformContextHolder.getContext() as? GameAppContext)
                            ?.sdkUiApi
                            ?.completeOnAppUpdateRequiredFlow()
                    }
                } else {
                    // Login is shown or reset before handleErrors receives the status.
                    showLoginDialog()
                    handleErrors(error.status)
                }
            }

            else -> {
                finish()
            }
        }
    }


    companion object {

        const val TAG = ""
        const val SAVED_STATE_PROFILE_GATE_SHOWING = ""

        /**
         * A computed getter, so the key is decoded on every read. The same key is written by
         * startSdkAuthActivityForProfileGate and read in onCreate and onNewIntent.
         */
        private val REASON_EXTRA get() = RecaptchaRequestHandler.decode(StringTable.lookup(9671))
        private val TAG_LOG get() = RecaptchaRequestHandler.decode("")

        private inline fun log(log: String) {
            Log.debug(TAG_LOG, log)
        }

        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            Intent(context, SdkAuthActivity::class.java).run {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                // NEW_TASK lets callers start this from a non-activity context. CLEAR_TOP removes
                // activities above an existing instance in the task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }

        }

        fun startSdkAuthActivityForProfileGate(
            context: Context,
            reason: ProfileGateReason,
            netflixActivitySessionKey: String
        ) {
            Intent(context, SdkAuthActivity::class.java).run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                // The enum name is stored as a string. The reading side converts it back with
                // valueOf, which throws IllegalArgumentException for a name not in
                // ProfileGateReason.
                putExtra(REASON_EXTRA, reason.name)
                context.startActivity(this)
            }

        }
    }

    override fun finish() {
        log(RecaptchaRequestHandler.decode(""))
        super.finish()

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this request code clears the flag so the gate can be opened again. Only
        // RESULT_OK also closes this activity; other results leave it in place.
        if (requestCode == 9091) {
            profileGateShowing = false
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved state, as on a first launch, the flag starts false.
        profileGateShowing = savedInstanceState?.getBoolean(RecaptchaRequestHandler.decode("")) ?: false
        log("${RecaptchaRequestHandler.decode("")}$profileGateShowing")

        // The gate is requested before the view model exists, so it does not depend on the auth
        // status check.
        intent.getStringExtra(REASON_EXTRA)?.also { reason -> showProfilesGate(ProfileGateReason.valueOf(reason)) }
        authViewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this))[SdkAuthViewModel::class.java]

        authViewModel.checkAuthStatus()

        // Observed with this activity as lifecycle owner, so events are delivered only while it is
        // active. FinishWithSuccess is matched by equality, not by type.
        authViewModel.navigateTo.observe(this) {
            log("${RecaptchaRequestHandler.decode("")}$it")
            if (it is SdkAuthViewModel.Event.NavigateTo) {
                navigate(it.destination)
            } else if (it is SdkAuthViewModel.Event.ShowError) {
                showErrorDialog(it)
            } else if (it == SdkAuthViewModel.Event.FinishWithSuccess) {
                log(RecaptchaRequestHandler.decode(""))
                activityResult = NetflixActivityResult.EndUiFlow
                finish()
            }
        }
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false)

    }

    override fun onDestroy() {
        log(RecaptchaRequestHandler.decode(""))
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent carrying a reason opens the gate unless one is already showing.
        intent.getStringExtra(REASON_EXTRA)?.also { reason -> showProfilesGate(ProfileGateReason.valueOf(reason)) }

    }

    override fun onPause() {
        log(RecaptchaRequestHandler.decode(""))
        super.onPause()
    }

    override fun onResume() {
        log(RecaptchaRequestHandler.decode(""))
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate so the gate-showing flag survives recreation.
        outState.putBoolean(RecaptchaRequestHandler.decode(""), profileGateShowing)
    }


}
