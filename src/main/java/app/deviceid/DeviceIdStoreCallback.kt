/*
 * Handles the device id store blob. It logs the time since the given start and records the blob on
 * DebugReporter. A blob that carries a token sets the session's device id. A null blob or a
 * missing token sets AccessCompanion.appIdentifier from the package name instead. Both paths then
 * open the DRM session and pass any non-null status it returns to the session.
 */
package app.deviceid

import app.agent.DebugReporter
import app.achievements.DebugLog
import app.store.AccessCompanion
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

internal class DeviceIdStoreCallback(
    private val startTimeMillis: Long,
    private val session: DeviceAuthAgentImpl,
) : AchievementStatus3 {

    override fun onRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        // This is the time since DeviceIdReadTask took its timestamp. For example, a start of 1000
        // and a current time of 1250 give 250 ms.
        val elapsedMs = System.currentTimeMillis() - startTimeMillis
        Log.debug(logTag, session.context.packageName + elapsedLogInfix + elapsedMs + elapsedLogSuffix + blob)

        DebugReporter.deviceIdBlob = blob
        // The safe call sends a null blob down the missing-token branch as well.
        if (blob?.deviceIdToken != null) {
            DebugLog.logValue(
                StringBuilder().append(session.context.packageName).append(tokenLogPrefix),
                blob.deviceIdToken,
                logTag
            )
            session.deviceId = blob.deviceIdToken
        } else {
            Log.info(logTag, session.context.packageName + missingTokenMsg)
            // The identifier is built from the package name between two fixed pieces:
            // packagePrefix, the name, then packageSuffix.
            AccessCompanion.appIdentifier = packagePrefix + session.context.packageName + packageSuffix
        }

        val s = session
        // This runs after either branch, so opening DRM does not depend on a token being found. A
        // null result leaves the session status unchanged.
        s.openDrmSession().also { status ->
            if (status != null) {
                s.updateStatus(status)
            }
        }
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var elapsedLogInfix: String
        private lateinit var elapsedLogSuffix: String
        private lateinit var tokenLogPrefix: String
        private lateinit var missingTokenMsg: String
        private lateinit var packagePrefix: String
        private lateinit var packageSuffix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(obf: Boolean) {
            if (obf) initStrings(false)
            logTag = AchievementRepository.decode("")
            elapsedLogInfix = AchievementRepository.decode("")
            elapsedLogSuffix = AchievementRepository.decode("")
            tokenLogPrefix = AchievementRepository.decode("")
            missingTokenMsg = AchievementRepository.decode("")
            packagePrefix = AchievementRepository.decode("")
            packageSuffix = AchievementRepository.decode("")
        }
    }
}
