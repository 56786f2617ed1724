/*
 * Creates a guest account on a background coroutine and reports the outcome through an
 * NgpSignupStepCallback. createGuestAccount first writes a placeholder token to the session store
 * and then runs a signup request. On success it converts the returned account fields, passes them
 * to CompositeMetrics(...) and may select the primary profile. If the current profile is
 * activated, it then calls setupHandle, which tries a prefetched suggested handle and falls back
 * to fetching one from the AutoHandleAgent found through the platform's agent manager. The flags
 * gathered along the way and a final Status go to isValid.CompositeMetrics.getMetric before the
 * callback picks success or failure.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.d.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands userAgent, msl and logger straight to the superclass and keeps metricsLogger as a public
 * JVM field.
 */
class GuestAccountCreator(userAgent: UserAgentImpl2, msl: app.agents.MslAuthAgent, logger: ClLogger, @JvmField var metricsLogger: app.telemetry.TelemetryScheduler) : com.netflix.mediaclient.service.user.CompositeMetrics(userAgent, msl, logger) {

    /**
     * The two flags are independent: the first means a handle string was handed to setHandle, the
     * second means the current profile shows a non-empty fullHandle afterwards.
     */
    data class HandleOperationStatus(
        val handleFetchSuccessful: Boolean,
        val handleSetSuccessful: Boolean
    )

    /**
     * Passes null as the second argument, and createGuestAccount ignores the returned value.
     */
    private suspend fun selectProfile(profileGuid: String) =
        CompositeMetrics().selectProfile(profileGuid, null)

    private suspend fun setupHandle(): HandleOperationStatus {
        /**
         * When this test-parameter check is true, both flags come back false and no agent is
         * contacted.
         */
        if (isValid.CompositeMetrics.set(isValid())) {
            Log.getMetric(TAG, "skipping handle selection as per test params")
            return HandleOperationStatus(/* handleFetchSuccessful = */ false,
                    /* handleSetSuccessful = */ false)
        }
        // we will only be able to select handle if the prefetched one is available or
        // if we can fetch it on the fly
        Log.getMetric(TAG, "setting handle using prefetched one")
        /**
         * Records only that a handle reached setHandle, not that setting it worked; that is judged
         * separately from the profile below.
         */
        var hasFetchedHandle = false
        // if the prefetched handle is available, then let's set it.
        val prefetchedHandle = getGameFeaturesAgent()?.usePrefetchedSuggestedHandle()?.handle
        // 1st try: use  prefetched one
        if (prefetchedHandle != null) {
            // If no agent is registered, both safe calls yield null, so control falls to the fetch
            // branch, which also gets null and logs.
            CompositeMetrics().setHandle(prefetchedHandle)
            hasFetchedHandle = true
        } else {
            Log.getMetric(TAG, "couldn't use prefetched handled. .so fetching it")
            // 2nd try: we weren't able to use the prefetched handle (not available), so
            // let's try fetching one.
            val fetchHandleResult = getGameFeaturesAgent()?.fetchSuggestedHandle()
            // Covers a missing agent, where fetchHandleResult is null and the status prints as
            // null, as well as a result that carries no handle.
            if (fetchHandleResult?.handle == null) {
                Log.putMetric(TAG, "Dang!.. couldn't get handle to set - ${fetchHandleResult?.status}")
            } else {
                val fetchedHandle = fetchHandleResult.handle
                val result = CompositeMetrics().setHandle(fetchedHandle)
                hasFetchedHandle = true
                // Reports the setHandle result back to the agent, which happens only on this
                // fetched-handle path.
                getGameFeaturesAgent()?.onHandleSaved(result)
            }
        }
        val fullHandle = CompositeMetrics().currentProfile?.fullHandle
        /**
         * The check reads the profile, not the setHandle result, so a handle already on the
         * profile counts as set; for example, a failed fetch with an existing fullHandle returns
         * (false, true).
         */
        val handleWasSet = !fullHandle.isNullOrEmpty()
        return HandleOperationStatus(/* handleFetchSuccessful = */ hasFetchedHandle,
                /* handleSetSuccessful = */ handleWasSet)
    }

    companion object {
        private const val TAG = "nf_createGuestAccount"

        // returns the AutoHandleAgent of the GameFeaturesAgent, if available.
        private fun getGameFeaturesAgent(): AutoHandleAgent?
         {
            // Returns null when there is no platform or no such agent.
            return NetflixPlatformProvider.getNetflixPlatform()?.agentManager
                    ?.findAgent(AutoHandleAgent::class.java)
        }
    }

    /**
     * Returns at once; the work runs on Dispatchers.IO in a new CoroutineScope that no caller
     * holds, so the callback fires from that IO thread.
     */
    fun createGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        // pre-checks
        val userID = CompositeMetrics().sessionState.sessionStore.userId
        // An existing userId is only logged, and the flow carries on regardless.
        if (userID != null) {
            Log.diff(TAG, "This should NOT happen, userID exist in MSL registry $userID")
        }
        // The placeholder token is written synchronously, before the coroutine is launched.
        CompositeMetrics().sessionState.sessionStore.setToken("TEMP_PROFILE_ID")
        CoroutineScope(Dispatchers.IO).launch {
            val signupState = com.netflix.mediaclient.service.user.d.equals(
                    CompositeMetrics().context,
                    CompositeMetrics().equals(),
                    CompositeMetrics().currentAppLanguage.orEmpty()
            ).CompositeMetrics()

            when (signupState) {
                is CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Failure -> {
                    // On signup failure the metrics call gets all three flags false along with the
                    // signup status, and the callback receives that same status.
                    isValid.CompositeMetrics.getMetric(false, false, false, signupState.status)
                    callback.onSignupStepFail(signupState.status, signupState.signupFlowState)
                }
                is CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Success -> {

                    // Starts at the value the final check treats as success; later branches
                    // overwrite it when a step does not complete.
                    var mslSwitchProfileStatus: Status? =
                        com.netflix.mediaclient.android.app.CompositeMetrics.diff
                    var handleOperationStatus = HandleOperationStatus(false, false)
                    var isLoginDone = false
                    // This is null when accountFields is null or when toAccountData returns null,
                    // and the also block runs in both cases.
                    val signupAccountData =
                        signupState.accountFields?.let { com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics.toAccountData(it) }
                            .also { signUpAccountData ->
                                if (signUpAccountData == null) {
                                    mslSwitchProfileStatus =
                                        com.netflix.mediaclient.android.app.CompositeMetrics.invoke
                                    Log.getMetric(
                                        TAG,
                                        "missing account data signupFlowSate ${signupState.signupFlowState}"
                                    )

                                } else {
                                    val mslResultStatus = CompositeMetrics(signUpAccountData)
                                    // When this returns false, isLoginDone stays false, so the
                                    // activation and handle steps below are skipped.
                                    if (mslResultStatus.getMetric()) {
                                        Log.getMetric(
                                            TAG,
                                            "${setIsValid()} accountConfirm in success!"
                                        )
                                        // The also block runs only for a non-null guid, and the ==
                                        // null test covers a missing profile or guid; either way
                                        // isLoginDone ends up true on this branch.
                                        if (signUpAccountData.primaryProfile()
                                                ?.profileGuid
                                                ?.also { primaryProfileGuid ->
                                                    if (!isValid.CompositeMetrics.putMetric(isValid())) {
                                                        Log.getMetric(
                                                            TAG,
                                                            "selecting primary profile "
                                                        )
                                                        selectProfile(primaryProfileGuid)
                                                        isLoginDone = true
                                                    } else {
                                                        Log.getMetric(
                                                            TAG,
                                                            "skipping selecting primary profile "
                                                        )
                                                        isLoginDone = true
                                                    }
                                                } == null
                                        ) {
                                            // no primary profile guid available

                                            isLoginDone = true
                                        }

                                    } else {
                                        mslSwitchProfileStatus =
                                            com.netflix.mediaclient.android.app.CompositeMetrics.getBatteryIntent
                                        Log.putMetric(
                                            TAG,
                                            "${setIsValid()} could not switch msl to profile ! mslResultStatus: $mslResultStatus"
                                        )
                                    }
                                }
                            }

                    // Activation and handle setup run only when account data exist and the login
                    // step finished.
                    if (signupAccountData != null && isLoginDone) {
                        val currentProfileIsActivated = CompositeMetrics().isCurrentProfileActivated
                        if (!currentProfileIsActivated) {
                            mslSwitchProfileStatus =
                                com.netflix.mediaclient.android.app.CompositeMetrics.logReflectionException
                        } else  {
                            //set handle
                            handleOperationStatus = setupHandle()
                            // Chooses getBatteryLevel when isProfileReadyToUse is false and diff
                            // when it is true.
                            mslSwitchProfileStatus =  CompositeMetrics().isProfileReadyToUse.takeIf {
                                !it
                            }?.run {
                                com.netflix.mediaclient.android.app.CompositeMetrics.getBatteryLevel
                            } ?: com.netflix.mediaclient.android.app.CompositeMetrics.diff
                        }

                    }
                    // handleOperationStatus stays (false, false) unless setupHandle ran above.
                    isValid.CompositeMetrics.getMetric(
                        isLoginDone,
                        handleOperationStatus.handleFetchSuccessful,
                        handleOperationStatus.handleSetSuccessful,
                        mslSwitchProfileStatus!!)
                    // signupFlowState must be non-null on both success paths, or !! throws inside
                    // the coroutine.
                    if (mslSwitchProfileStatus == com.netflix.mediaclient.android.app.CompositeMetrics.diff) {
                        callback.onSignupStepSuccess(signupState.signupFlowState!!)
                    } else if (mslSwitchProfileStatus == com.netflix.mediaclient.android.app.CompositeMetrics.getBatteryLevel || mslSwitchProfileStatus == com.netflix.mediaclient.android.app.CompositeMetrics.logReflectionException) {
                        callback.onSignupStepSuccess(signupState.signupFlowState!!)
                    } else {
                        // Reached for any other status, such as invoke when account data are
                        // missing or getBatteryIntent when getMetric() returned false.
                        callback.onSignupStepFail(mslSwitchProfileStatus!!, signupState.signupFlowState)
                    }
                }
            }
        }
    }
}
