/*
 * Hosts the profile selection gate and turns view-model events into screen changes. It places a
 * ProfilesGateFragment in its container. It watches the navigateTo streams of two activity-scoped
 * view models, one for the profile list and one for the PIN dialog. From those events it finishes
 * the activity, starts identity creation, shows or dismisses the PIN dialog, toggles progress, or
 * shows error dialogs and logs them. The profile list is reloaded on every resume and from retry
 * buttons. Any exit goes through finish, which reports RESULT_OK.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import device.agent.AccountModule
import device.agent.DeviceAgent
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.AuthStateHolder
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

/**
 * Activity that keeps the user on the profile list until an event or a returning result calls
 * finish, since the back button is ignored.
 */
class ProfilesGateActivity : SdkBaseActivity() {

    /**
     * Set in onCreate before any observer or onResume reads it; the lifecycle guarantees that
     * order.
     */
    private lateinit var gateViewModel: ProfilesGateViewModel
    private val activityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    /**
     * The result is set here, so every path that finishes this activity returns RESULT_OK, whether
     * a profile was chosen or the screen was closed.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    companion object {
        const val EXTRA_REASON = ""
        /**
         * Passed to startActivityForResult by the launcher below, so the calling activity can
         * recognise this screen's result.
         */
        const val REQUEST_CODE = 9091
        const val TAG = ""
        private val killAppReason = ProfilesGateViewModelFactory.xuS("")
        private val extraReasonKey = ProfilesGateViewModelFactory.xuS("")

        /**
         * A helper method for the users of the SDK to launch this screen
         *
         * @param activity: Activity from which the method is called.
         */
        fun startProfilesGatesActivityForResult(
            activity: Activity,
            reason: ProfileGateReason? = null,
            netflixActivityId: String
        ) {
            // The reason extra is added only when a reason is given and is stored as the enum
            // constant's name; a null reason leaves the extra absent.
            val configurationIntent = Intent(activity, ProfilesGateActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(configurationIntent, netflixActivityId)
            reason?.apply {
                configurationIntent.putExtra(extraReasonKey, this.name)
            }
            activity.startActivityForResult(configurationIntent, REQUEST_CODE)
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return activityName
    }

    /**
     * Reports EndUiFlow as this activity's result to the Netflix activity framework.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1001 is handled. RESULT_OK finishes the gate, RESULT_CANCELED hides
        // the fragment's progress so the list is usable again, and other result codes change
        // nothing.
        if (requestCode == 1001) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS("")) as? ProfilesGateFragment)
                        ?.showProgress(false)
                }
            }
        }
    }

    /**
     * super is not called, so system back does nothing and the user leaves only through events
     * that call finish.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory supplies the view model. Observers use this activity as lifecycle owner, so
        // events reach them only while it is active.
        gateViewModel = ViewModelProvider(this, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
        // Stays null unless the agent lookup at the end of onCreate yields a value.
        var userSessionHolder: UserSessionHolder? = null
        gateViewModel.navigateTo.observe(this, Observer { event ->
            when (event) {
                is ProfilesGateViewModel.Event.Close, ProfilesGateViewModel.Event.ProfileSelected -> {
                    finish()
                }
                is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                    Log.debug(ProfilesGateViewModelFactory.xuS(""), ProfilesGateViewModelFactory.xuS(""))
                    // Starts identity creation with a freshly generated session key; the gate
                    // stays open underneath.
                    IdentityActivity.startIdentityCreationActivity(
                        this,
                        true,
                        getUiScreen(),
                        NetflixActivitySessionKeyGenerator.generate(ProfilesGateViewModelFactory.xuS(""))
                    )
                }
                is ProfilesGateViewModel.Event.ShowPinDialog -> {
                    // The dialog gets the profile's GUID and is shown under a tag that the PIN
                    // observer later uses to find it.
                    val pinDialogFragment: ProfilePinDialogFragment = ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                    pinDialogFragment.show(supportFragmentManager, ProfilesGateViewModelFactory.xuS(""))
                }

                is ProfilesGateViewModel.Event.ShowLoading -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS("")) as? ProfilesGateFragment)
                        ?.showProgress(true)
                }
                is ProfilesGateViewModel.Event.ShowError -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS("")) as? ProfilesGateFragment)
                        ?.showProgress(false)
                    // A maturity-rating error offers logout or retry. A membership change offers a
                    // single OK that kills the app. Any other status shows a message with retry.
                    when (event.status.getStatusCode()) {
                        StatusCode.MATURITY_RATING_ERROR -> {
                            // The message joins the rating text, two line separators and a
                            // formatted error-code line, so the code appears as its own paragraph.
                            displayServiceAgentDialog(
                                getString(R.string.error_maturity_rating_title),
                                "${getString(R.string.error_maturity_rating_message)}${System.lineSeparator()}${System.lineSeparator()}${
                                    getString(
                                        R.string.error_code,
                                        StatusCode.MATURITY_RATING_ERROR.toString()
                                    )
                                }",
                                getString(R.string.logout_confirmation_dialog_cta),
                                { logoutFromActivity(this) },
                                getString(R.string.error_cta_retry),
                                { refreshProfilesForCta(this) },
                                false
                            )
                        }
                        StatusCode.MEMBERSHIP_CHANGED -> {
                            // Unlike the maturity case, only one line separator comes before the
                            // error-code line.
                            displayServiceAgentDialog(
                                getString(R.string.error_title_login_required),
                                "${getString(R.string.nflx_membership_changed_error)}${System.lineSeparator()}${
                                    getString(
                                        R.string.error_code,
                                        StatusCode.MEMBERSHIP_CHANGED.toString()
                                    )
                                }",
                                getString(R.string.label_ok),
                                { killAppFromActivity(this) },
                                false
                            )
                        }
                        else -> {
                            // Falls back to the generic switch-profile message when the event has
                            // no localized message.
                            displayServiceAgentDialog(
                                event.localizedMessage
                                    ?: this.getString(R.string.nflx_switch_profile_error),
                                { refreshProfilesForRetry(this) },
                                true
                            )
                        }
                    }
                    // This runs after every ShowError branch, so each error is logged once
                    // whichever dialog was shown.
                    val status = event.status
                    // A null status message is logged as an empty string, not null.
                    val errorMessage = status.message ?: ""
                    // The details carry the status code's numeric value as text next to its enum
                    // name, both taken from the same getStatusCode call.
                    Logger.INSTANCE.logEvent(
                        ErrorOccurred(
                            null,
                            ErrorType.identity,
                            ErrorDetails(
                                status.getStatusCode().value.toString(),
                                status.getStatusCode().name,
                                true,
                                errorMessage,
                                null
                            ),
                            NetflixPlatformProvider.gamePlaySessionId
                        )
                    )
                }
            }
        })

        // A second view model, also scoped to this activity, sends events from the PIN dialog.
        val pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        pinViewModel.navigateTo.observe(this, Observer { event ->
            when(event) {
                // Cancelling only closes the dialog and leaves the gate on screen.
                ProfilePinViewModel.Event.Cancelled -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS(""))
                            as? ProfilePinDialogFragment)?.dismiss()
                }
                ProfilePinViewModel.Event.ProfileSelected -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS(""))
                            as? ProfilePinDialogFragment)?.dismiss()
                    // The dialog is dismissed first, then the gate finishes with RESULT_OK.
                    finish()
                }
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    // Identity creation is launched before the dialog is dismissed.
                    IdentityActivity.startIdentityCreationActivity(
                        this,
                        true,
                        getUiScreen(),
                        NetflixActivitySessionKeyGenerator.generate(ProfilesGateViewModelFactory.xuS(""))
                    )
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS(""))
                            as? ProfilePinDialogFragment)?.dismiss()
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    // The profile list is reloaded before the status is passed to the dialog's
                    // handlePinError.
                    gateViewModel.refreshProfilesList()
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS(""))
                            as? ProfilePinDialogFragment)?.handlePinError(event.status)
                }
                // Progress turned on here is hidden only when the dialog is dismissed or handles
                // an error.
                ProfilePinViewModel.Event.Loading -> {
                    (supportFragmentManager.findFragmentByTag(ProfilesGateViewModelFactory.xuS(""))
                            as? ProfilePinDialogFragment)?.showProgress(true)
                }
            }
        })

        // The layout is inflated after both observers are registered.
        setContentView(R.layout.profiles_gate_activity)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it. commitNow makes it findable by tag as soon as this call returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), ProfilesGateViewModelFactory.xuS(""))
                .commitNow()
        }
        // With no platform or agent manager this yields null and the next step is skipped. A
        // missing account agent makes requireNotNull throw IllegalArgumentException, which aborts
        // onCreate.
        userSessionHolder = NetflixPlatformProvider.netflixPlatform?.agentManager?.let { agentManager ->
            val agent = requireNotNull(agentManager.findAgent(AccountModule::class.java)) {
                ProfilesGateViewModelFactory.xuS("")
            }
            (agent as DeviceAgent).lazyAgent.value
        }
        // Marks the session holder as initialized once this screen is created.
        if (userSessionHolder != null) {
            (userSessionHolder as AuthStateHolder).initialized = true
        }
    }

    override fun onResume() {
        // Runs on every resume, including the first one and returns from identity creation, and
        // before super.onResume.
        gateViewModel.refreshProfilesList()
        super.onResume()
    }

    override fun getUiScreen(): AppView {
        return AppView.profilesGate
    }

    /**
     * Used as the OK callback of the membership-changed dialog; killApp receives the stored
     * killAppReason.
     */
    private fun Activity.killAppFromActivity(activity: ProfilesGateActivity) {
        activity.killApp(killAppReason)
    }

    /**
     * Logout callback of the maturity-rating dialog.
     */
    private fun Activity.logoutFromActivity(activity: ProfilesGateActivity) {
        activity.gateViewModel.logout()
    }

    /**
     * Retry callback of the maturity-rating dialog; it does the same reload as
     * refreshProfilesForRetry.
     */
    private fun Activity.refreshProfilesForCta(activity: ProfilesGateActivity) {
        activity.gateViewModel.refreshProfilesList()
    }

    /**
     * Retry callback of the generic error dialog.
     */
    private fun Activity.refreshProfilesForRetry(activity: ProfilesGateActivity) {
        activity.gateViewModel.refreshProfilesList()
    }
}
