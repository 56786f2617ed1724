/*
 * Turns the outcome of a session start into one status reported to the session. On proceed it
 * compares the DRM session's persisted ESN with its generated one. It marks DRM as available when
 * they differ or when the session's last check result is true. If DRM is available and
 * DeviceInfo.isDebugBuild is false, it saves the persisted ESN in preferences and logs an
 * ESN_CHANGED error event; otherwise it reports OK. On error it logs the status as an error event
 * and forwards it, and a cancel is only logged.
 */
package app.deviceid

import app.drm.RecoveryHandler
import app.lifecycle.ErrorType2
import app.lifecycle.StatusCodes
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.DiscoveryMenuComposable
import com.netflix.mediaclient.util.PrefsHelper

internal class SessionStartCallback(
    private val startTimeMillis: Long,
    private val session: DeviceAuthAgentImpl,
) : RecoveryHandler {

    override fun proceed() {
        val elapsedMs = System.currentTimeMillis() - startTimeMillis
        Log.debugFormat(logTag, elapsedLogMsg, elapsedMs)

        val s = session
        // This holds the DeviceInfo.isDebugBuild result. When it is true, the ESN-changed branch
        // below is skipped even if drmAvailable is set.
        val chromeCastEnabled = DeviceInfo.isDebugBuild(s.context)

        val drm = s.drmSession
        val selectedTag = DiscoveryMenuComposable.uuid
        // 1 when a persisted ESN exists and differs from the generated one, 2 otherwise
        val selected = if (drm != null) {
            val persistedEsn = drm.persistedEsn
            val generatedEsn = drm.esnString
            // A missing persisted ESN gives 2, as does one equal to the generated ESN. Only a
            // persisted ESN that differs gives 1.
            if (persistedEsn == null || persistedEsn == generatedEsn) 2 else 1
        } else {
            2
        }
        val selectedName = AccessChangeListener.nameOf(selected)
        Log.debug(logTag, stateLogPrefix + selectedName)

        // invalidState is true only when selected is 1, meaning the ESNs differ.
        val invalidState = (selected != 2)
        if (invalidState || s.lastCheckResult) {
            Log.debug(logTag, flagLogPrefix + invalidState + flagLogInfix + s.lastCheckResult)
            // This line only ever sets the flag. A value that was already true also leads into the
            // ESN-changed branch below.
            s.drmAvailable = true
        }

        val createdStatus: ErrorType2 = if (s.drmAvailable && !chromeCastEnabled) {
            val context = s.context
            val drmSession = s.drmSession

            // The persisted ESN is written under deviceIdPrefKey before the event is logged and
            // ESN_CHANGED is returned.
            PrefsHelper.putString(context, deviceIdPrefKey, drmSession.persistedEsn)
            val changedStatus = StatusCodes.ESN_CHANGED
            // The error details carry the status code's numeric value as a string and its name,
            // with a stack trace taken from null.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.config,
                    ErrorDetails(
                        changedStatus.statusCode().value.toString(),
                        changedStatus.statusCode().name,
                        null,
                        Log.stackTraceOf(null),
                        null
                    ),
                    null
                )
            )
            changedStatus
        } else {
            StatusCodes.OK
        }

        // Each proceed call sends exactly one status to the session, either ESN_CHANGED or OK.
        s.updateStatus(createdStatus)
    }

    override fun onError(status: Status) {
        Log.error(logTag, statusPrefix + status)
        val s = session
        Log.debugFormat(logTag, statusLogMsg, status.statusCode())
        // This event has the same shape as the one in proceed, but it is filled from the incoming
        // failure status.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.config,
                ErrorDetails(
                    status.statusCode().value.toString(),
                    status.statusCode().name,
                    null,
                    Log.stackTraceOf(null),
                    null
                ),
                null
            )
        )
        // The failure status is passed on unchanged, so the session sees the same code that was
        // logged.
        s.updateStatus(status)
    }

    /**
     * Cancellation only writes a log line and sends no status to the session.
     */
    override fun onCancel() {
        Log.debug(logTag, errorLogMsg)
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var elapsedLogMsg: String
        private lateinit var stateLogPrefix: String
        private lateinit var flagLogPrefix: String
        private lateinit var flagLogInfix: String
        private lateinit var deviceIdPrefKey: String
        private lateinit var statusPrefix: String
        private lateinit var statusLogMsg: String
        private lateinit var errorLogMsg: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(obf: Boolean) {
            if (obf) initStrings(false)
            logTag = AchievementRepository.decode("")
            elapsedLogMsg = AchievementRepository.decode("")
            stateLogPrefix = AchievementRepository.decode("")
            flagLogPrefix = AchievementRepository.decode("")
            flagLogInfix = AchievementRepository.decode("")
            deviceIdPrefKey = AchievementRepository.decode("")
            statusPrefix = AchievementRepository.decode("")
            statusLogMsg = AchievementRepository.decode("")
            errorLogMsg = AchievementRepository.decode("")
        }
    }
}
