/*
 * Provides a base activity for the games SDK screens. It turns a Status into an error dialog,
 * watches network changes, and sends the user to an app store to update the game before player
 * access is checked again. A ConnectivityManager callback is registered in onCreate and removed in
 * onDestroy; it debounces network events onto the main handler, and onNetworkChange is called only
 * when the device has no connection. The expectingCheckAuthOnStart flag ties the update flow to
 * the lifecycle: goPlayStoreAndCheckAuth sets it, onSaveInstanceState and onCreate carry it across
 * recreation, and onStart then runs doCheckAuth, which finishes the activity if access comes back
 * blocked. When no store intent resolves, killApp finishes the activity and kills the process
 * shortly after.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.MainThreadUtils
import com.netflix.mediaclient.util.DeviceInfo2
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StatusCodeUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import app.lifecycle.StatusCodes
import app.player.access.AccessApiImpl
import app.player.access.ProfileGateResult
import app.player.access.AccessState
import app.player.access.PlayerAccessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses override onNetworkChange to react to a lost connection; all other behavior is shared.
 */
abstract class SdkBaseActivity : NetflixActivity() {
    private lateinit var networkCallback: SdkNetworkCallback
    internal lateinit var viewModel: VisibilityCounterViewModel
    /**
     * One Runnable instance is kept so that removeCallbacks in the network callback can cancel a
     * pending check before a new one is posted.
     */
    private val handleNetworkChangedRunnable: Runnable =
        Runnable { checkNetworkAndNotify(this@SdkBaseActivity) }

    /**
     * Set true once a store launch has been attempted and cleared only when doCheckAuth finds
     * access blocked, so every onStart in between repeats the access check.
     */
    private var expectingCheckAuthOnStart: Boolean = false

    fun isExpectingCheckAuthOnStart(): Boolean {
        return expectingCheckAuthOnStart
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same VisibilityCounterViewModel across configuration
        // changes, so coroutines that doCheckAuth launches in its scope survive the activity being
        // recreated.
        viewModel = ViewModelProvider(this)[VisibilityCounterViewModel::class.java]
        // The request accepts networks with internet capability over Wi-Fi or cellular; the
        // callback keeps a reference to this activity, so it must be unregistered in onDestroy.
        networkCallback = SdkNetworkCallback(this)
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(),
                networkCallback
            )
        // The flag may come from the saved state or from the launching intent
        expectingCheckAuthOnStart =
            savedInstanceState?.getBoolean(SingleLiveEvent.QEp(""), false) == true
                    || intent.extras?.getBoolean(SingleLiveEvent.QEp(""), false) == true
    }

    /**
     * Unregisters the callback registered in onCreate before the superclass tears down.
     */
    override fun onDestroy() {
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Maps a Status to a title, message and buttons, shows them through displayServiceAgentDialog
     * and logs a sign-in failure event. A null status is treated as StatusCodes.DEFAULT, and
     * NO_ACTION and IGNORED return before anything is shown or logged.
     */
    fun handleErrors(status: Status?) {
        val status = status ?: StatusCodes.DEFAULT
        var title: String
        var message: String
        var ctaLabel: String = getString(R.string.label_ok)
        var ctaAction: Runnable? = null
        var secondaryCtaLabel: String? = null
        val errorComponent: String = status.statusCode.name
        val errorCode: String = status.statusCode.toString()
        // Every message gets the error code appended on a new line; for a status code rendered as
        // "1234", the text becomes the message, a line separator, then the error_code string
        // formatted with "1234".
        val errorDisplayString = System.lineSeparator() + getString(R.string.error_code, errorCode)

        // Network errors are checked before the when, so any status whose code counts as a network
        // error shows the no-network text, whichever named status it is.
        if (StatusCodeUtils.isNetworkError(status.statusCode)) {
            title = getString(R.string.error_no_network_title)
            message = getString(R.string.error_no_network_message) + errorDisplayString
        } else when (status) {
            StatusCodes.NO_ACTION -> {
                return
            }

            // The primary button opens the login help page; no action is passed for the secondary
            // retry label.
            StatusCodes.INCORRECT_PASSWORD -> {
                title = getString(R.string.error_incorrect_password_title)
                message = getString(R.string.error_incorrect_password_message) + errorDisplayString
                secondaryCtaLabel = getString(R.string.error_cta_retry)
                ctaLabel = getString(R.string.error_cta_reset_password)
                ctaAction = Runnable { openLoginHelp(this@SdkBaseActivity) }
            }

            StatusCodes.LOGIN_THROTTLED -> {
                title = getString(R.string.error_login_throttling_title)
                message = getString(R.string.error_login_throttling_message) + errorDisplayString
            }

            StatusCodes.NOT_ELIGIBLE_GAMES -> {
                title = getString(R.string.error_not_eligible_games_title)
                message = getString(R.string.error_not_eligible_games_message) + errorDisplayString
            }

            StatusCodes.IGNORED -> {
                return
            }

            // The primary button starts the store update flow, which arms the access check for the
            // next onStart.
            StatusCodes.GAME_UPDATE_REQUIRED -> {
                title = getString(R.string.error_game_update_title)
                message = getString(R.string.error_game_update_message) + errorDisplayString
                ctaLabel = getString(R.string.error_game_update_cta)
                ctaAction = Runnable { launchPlayStoreAndCheckAuth(this@SdkBaseActivity) }
            }

            // The primary button opens login help through openLoginHelpFallback.
            StatusCodes.PASSWORD_REQUIRED -> {
                title = getString(R.string.label_password_required)
                message = getString(R.string.description_password_required) + errorDisplayString
                secondaryCtaLabel = getString(R.string.error_cta_try_again)
                ctaLabel = getString(R.string.error_cta_create_password)
                ctaAction = Runnable { openLoginHelpFallback(this@SdkBaseActivity) }
            }

            else -> {
                title = getString(R.string.error_login_failure_unknown_title)
                message = getString(R.string.error_login_failure_unknown_message) + errorDisplayString
            }
        }

        // For service agent errors, a non-blank server message replaces the local message and is
        // still followed by the error code; a null or blank one falls back to the local text.
        val errorMsg: String? = if (status.isServiceAgentError) status.message else null
        displayServiceAgentDialog(
            title,
            if (!errorMsg.isNullOrBlank()) errorMsg + errorDisplayString else message,
            ctaLabel,
            ctaAction,
            secondaryCtaLabel,
            null,
            false
        )
        // Every status that reaches this point is logged as a password sign-in failure, with the
        // numeric code value and the status code name as the component.
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.statusCode.value.toString(),
                    errorComponent,
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    /**
     * Runs each time the activity starts while the flag is set, including when the user returns
     * from the store.
     */
    override fun onStart() {
        super.onStart()
        if (expectingCheckAuthOnStart) {
            doCheckAuth()
        }
    }

    /**
     * Persists the flag so that a recreated activity still performs the check in onStart.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SingleLiveEvent.QEp(""), expectingCheckAuthOnStart)
    }

    /**
     * Runs the access check on the IO dispatcher. Only a BLOCKED result switches to the main
     * thread to clear the flag and finish; any other state leaves the flag set and the activity
     * open.
     */
    fun doCheckAuth() {
        val accessApi = NetflixGames.getInstance().accessApi as AccessApiImpl
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val checkAuthResult: ProfileGateResult =
                (accessApi.manager as PlayerAccessManager).checkPlayerAccess(SingleLiveEvent.QEp(""))
            if (checkAuthResult.state == AccessState.BLOCKED) {
                withContext(Dispatchers.Main) {
                    expectingCheckAuthOnStart = false;
                    finish()
                }
            }
        }
    }

    /**
     * Tries up to three store intents in order and keeps the first one that
     * DeviceInfo.resolveActivity can resolve. The first is tried only when
     * DeviceInfo2.isManufacturerMatch is true, and each intent's URI is a prefix followed by this
     * package name.
     */
    fun goPlayStoreAndCheckAuth() {
        val packageName = packageName
        var intent: Intent?
        if (DeviceInfo2.isManufacturerMatch()) {
            Log.debug(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
            intent = Intent()
            intent.setData(
                Uri.parse(java.lang.StringBuilder(SingleLiveEvent.QEp("")).append(packageName).toString())
            )
            if (DeviceInfo.resolveActivity(this, intent) != null) {
                Log.debug(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
            } else {
                intent = null
            }
        } else {
            intent = null
        }

        // Reached when the manufacturer check failed or its intent did not resolve; tries an
        // intent with an action first, then a plain data intent.
        if (intent == null) {
            intent = Intent(SingleLiveEvent.QEp(""))
            intent.setData(
                Uri.parse(java.lang.StringBuilder(SingleLiveEvent.QEp("")).append(packageName).toString())
            )
            if (DeviceInfo.resolveActivity(this, intent) != null) {
                Log.debug(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
            } else {
                Log.debug(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
                intent = Intent()
                intent.setData(
                    Uri.parse(java.lang.StringBuilder(SingleLiveEvent.QEp("")).append(packageName).toString())
                )
                if (DeviceInfo.resolveActivity(this, intent) != null) {
                    Log.debug(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
                } else {
                    intent = null
                }
            }
        }

        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456)

            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Log.info(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
            } finally {
                // The finally block arms the check even when startActivity throws
                // ActivityNotFoundException, so the next onStart still verifies access.
                expectingCheckAuthOnStart = true
            }
        } else {
            // With no resolvable store intent the update cannot proceed, so the app is shut down.
            Log.info(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp(""))
            killApp(SingleLiveEvent.QEp(""))
        }
    }

    /**
     * Finishes first so the activity closes, then kills the process 200 milliseconds later through
     * the main handler.
     */
    fun killApp(reason: String) {
        Log.info(SingleLiveEvent.QEp(""), SingleLiveEvent.QEp("") + reason)
        finish()
        // Exit the application shortly after finishing the activity
        MainThreadUtils.mainHandler.postDelayed(
            { logAndResetApp(this) },
            200
        )
    }

    /**
     * Holds the owning activity and moves each network event onto the main handler, where the
     * shared Runnable is scheduled.
     */
    private class SdkNetworkCallback(
        private val owner: SdkBaseActivity,
    ) : ConnectivityManager.NetworkCallback() {
        /**
         * Removing and then reposting debounces events: several availability or loss events within
         * 1000 milliseconds lead to one check, run 1000 milliseconds after the last event.
         */
        override fun onAvailable(network: Network) {
            MainThreadUtils.mainHandler.run {
                removeCallbacks(owner.handleNetworkChangedRunnable)
                postDelayed(owner.handleNetworkChangedRunnable, 1000)
            }
        }

        /**
         * Loss uses the same debounce, so the check reads the connectivity state after events
         * settle rather than reacting to each one.
         */
        override fun onLost(network: Network) {
            MainThreadUtils.mainHandler.run {
                removeCallbacks(owner.handleNetworkChangedRunnable)
                postDelayed(owner.handleNetworkChangedRunnable, 1000)
            }
        }

    }

    /**
     * Notifies only when NetworkUtils reports no connection; regaining a network still triggers
     * the check but calls nothing.
     */
    private fun checkNetworkAndNotify(activity: SdkBaseActivity) {
        if (!NetworkUtils.isConnected(activity)) {
            activity.onNetworkChange()
        }
    }

    /**
     * Does nothing by default; subclasses override it to react.
     */
    open fun onNetworkChange() {}

    companion object {
        const val TAG = ""
        const val PARAM_DO_CHECK_AUTH_ON_START = ""

        /**
         * Kills the current process by its own pid.
         */
        private fun logAndResetApp(activity: SdkBaseActivity) {
            Log.info(
                SingleLiveEvent.QEp(""),
                SingleLiveEvent.QEp("")
            )
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * Starts the login help intent only when some activity resolves it, so a missing handler
         * is skipped instead of throwing.
         */
        private fun openLoginHelp(activity: SdkBaseActivity) {
            val webpage = LoginDialogFragment.loginHelpUrl
            val intent = Intent(SingleLiveEvent.QEp(""), webpage)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent);
            }
        }

        private fun openLoginHelpFallback(activity: SdkBaseActivity) {
            val webpage = LoginDialogFragment.loginHelpUrl
            val intent = Intent(SingleLiveEvent.QEp(""), webpage)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent);
            }
        }

        /**
         * Bridges the dialog's Runnable to the instance method goPlayStoreAndCheckAuth.
         */
        private fun launchPlayStoreAndCheckAuth(activity: SdkBaseActivity) {
            activity.goPlayStoreAndCheckAuth()
        }
    }
}
