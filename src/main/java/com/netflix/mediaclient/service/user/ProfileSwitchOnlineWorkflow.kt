/*
 * Runs an online profile switch on the IO dispatcher. It looks up the target profile and ends
 * early with a failure status when the profile is unknown, the ID is null or the credential user
 * ID is rejected. Otherwise it hands the current user and target profile to mslSet and runs a
 * SystemMetricsLogger request. applySwitchResult then either writes the outcome into the stored
 * profile or picks an error status. Each return path ends in notifyProfileSwitchEnded, so
 * registered listeners hear about the switch.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics.CpuFrequencyMetricsCollectorInitializer
import com.netflix.mediaclient.android.app.CompositeMetrics.getReader
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.d.SystemMetricsLogger
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.readFieldAsS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchOnlineWorkflow(
    userAgent: UserAgentImpl,
    private val mslSet: com.netflix.mediaclient.service.msl.set,
    private val logMetrics: com.netflix.mediaclient.service.logging.CompositeMetrics
) : ProfileSwitchWorkflow(userAgent) {
    override suspend fun set(
        profileId: String?,
        profileName: String?
    ): UserAgent.set = withContext(Dispatchers.IO) {
        // The stored profile is kept so applySwitchResult can write the new gamer IDs and ucid
        // into it.
        val readingResult = diff().getMetric(profileId)

        // The base diff(status, error) still notifies listeners, so an early failure is reported
        // like any other result.
        if (readingResult == null) {
            Log.putMetric("nf_ProfileSwitchOnlineWorkflow", "Unknown profile ID: $profileId")
            return@withContext diff(
                status = CpuFrequencyMetricsCollectorInitializer,
                error = null
            )
        }

        if (profileId == null) {
            Log.putMetric("nf_ProfileSwitchOnlineWorkflow", "ProfileId cannot be null!")
            return@withContext diff(
                status = CpuFrequencyMetricsCollectorInitializer,
                error = null
            )
        }

        // When readFieldAsS.set returns true for this ID, the also block returns from the whole
        // withContext with the same failure status.
        val currentUserId = diff().CompositeMetrics().CompositeMetrics().also { currentUserId ->
            if (readFieldAsS.set(currentUserId)) {
                Log.putMetric("nf_ProfileSwitchOnlineWorkflow", "Unknown credentialUserId: $currentUserId")
                return@withContext diff(
                    status = CpuFrequencyMetricsCollectorInitializer,
                    error = null
                )
            }
        }

        logMetrics.getMetrics()
        // mslSet gets both IDs before the logger below reads mslSet.equals() at construction.
        mslSet.diff(currentUserId, profileId)

        val switchProfileLogger = SystemMetricsLogger(
            profileId,
            profileName,
            mslSet.equals()
        )
        // Runs the switch request; the returned metrics carry the success flag, the switch result,
        // the status and the error text.
        val metrics = switchProfileLogger.set()
        applySwitchResult(
            metrics = metrics,
            readingResult = readingResult,
            profileId = profileId,
            profileName = profileName
        )
    }

    /**
     * Success needs both the flag from metrics.diff().getMetric() and a non-null switch result.
     * Only then are the gamer profile ID, access token and ucid copied into the stored profile and
     * the collector updated by name and by profile.
     */
    private suspend fun applySwitchResult(
        metrics: SystemMetricsLogger.CompositeMetrics,
        readingResult: UserProfile,
        profileId: String?,
        profileName: String?
    ): UserAgent.set {
        val switchResult = metrics.getMetric()
        val res = if (metrics.diff().getMetric() && switchResult != null) {
            Log.getMetric("nf_ProfileSwitchOnlineWorkflow", "Profile switched: $switchResult")
            readingResult.setGamerProfileId(switchResult.CompositeMetrics())
            readingResult.setGamerAccessToken(switchResult.putMetric())
            readingResult.setUcid(switchResult.getMetric())
            diff().putMetric(profileId, profileName)
            diff().putMetric(profileId, readingResult)

            withContext(Dispatchers.IO) {
                notifyProfileSwitchEnded(metrics.diff(), null)
            }
        } else {
            val status: Status
            // The identity check (===) means only that exact StatusCode instance takes this
            // branch, and the metrics status is reported unchanged.
            if (metrics.diff().set() === StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                status = metrics.diff()
                Log.putMetric("nf_ProfileSwitchOnlineWorkflow", "profile switch failed with ${metrics.diff()}")
            } else {
                // For other failures, a valid collector state keeps the metrics status; otherwise
                // the status becomes getReader and an MSL logout is requested on the user agent.
                if (diff().isValid()) {
                    status = metrics.diff()
                    Log.getMetric("nf_ProfileSwitchOnlineWorkflow", "We have UserID token, continue and report an error")
                } else {
                    status = getReader
                    Log.putMetric("nf_ProfileSwitchOnlineWorkflow", "We do NOT have UserID token, log user out, we are in wrong state")
                    set().requestMslLogout()
                }
            }
            // The error text is passed to listeners only on failure; the success path passes null.
            val error = metrics.putMetric()

            withContext(Dispatchers.IO) {
                notifyProfileSwitchEnded(status, error)
            }
        }
        return res
    }

    companion object
}
