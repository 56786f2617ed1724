/*
 * Obtains a reCAPTCHA token for an activity and hands at most one RecaptchaResponse to the caller
 * on the main thread. execute first checks the device with canDoRecaptcha, then asks the UserAgent
 * for the login configuration; onNgpLoginConfig uses its site key and timeout to initialise the
 * reCAPTCHA client and run an action. Success goes through onTokenResult, and every failure path,
 * including the TimeoutRunnable posted to the main handler, goes through notifyFailure. Both
 * cancel the pending timeout and clear pendingCaller before posting, so the first result wins and
 * later ones reach no caller. The instance observes the activity lifecycle so that onDestroy can
 * close the reCAPTCHA handle.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponse
import com.netflix.mediaclient.ui.auth.RecaptchaManager.RecaptchaResponseCallback
import com.netflix.mediaclient.util.MainThreadUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.lifecycle.StatusCodes

/**
 * Each instance serves one request. The constructor registers it with the activity's lifecycle, so
 * it must be built where the lifecycle library allows adding observers.
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Set only after the client init succeeds. A null value means onDestroy has nothing to close.
     */
    private var recaptchaHandle: RecaptchaHandle?
    private var timeoutRunnable: TimeoutRunnable?
    private var pendingCaller: RecaptchaResponseCallback?

    init {
        recaptchaHandle = null
        timeoutRunnable = null
        // pendingCaller is the one-shot delivery slot and is nulled on the first result. The
        // public caller property is never cleared.
        pendingCaller = caller
        activity.lifecycle.addObserver(this)
    }

    fun execute() {
        val statusCode = canDoRecaptcha(activity)
        Log.d(LOG_TAG, (decode("") + statusCode))
        // A negative code means reCAPTCHA cannot run here. A response time of -1 marks a result
        // where nothing was timed.
        if (statusCode.value < 0) {
            notifyFailure(NetflixStatus(statusCode), -1)
            return
        }

        val netflixPlatform =
            NetflixPlatformProvider.getNetflixPlatform()
        // A missing platform or agent both end up null here and are reported as
        // USER_AGENT_UNAVAILABLE.
        val userAgent =
            netflixPlatform?.agentManager?.findAgent(UserAgent::class.java) as UserAgent?
        if (userAgent == null) {
            notifyFailure(NetflixStatus(StatusCode.USER_AGENT_UNAVAILABLE), -1)
            return
        }

        // The configuration arrives asynchronously, so the activity may be gone by the time
        // onNgpLoginConfig runs.
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                onNgpLoginConfig(response)
            }

            override fun onLoginConfigFail(res: Status) {
                notifyFailure(res, -1)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(
            LOG_TAG,
            (decode("") + recaptchaHandle)
        )
        // Only a handle from a successful init is closed. A request destroyed before init finishes
        // leaves nothing open here.
        recaptchaHandle?.apply {
            Recaptcha.getClient(activity).close(this)
        }
    }

    private fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // The activity is rechecked because it may have finished while the configuration was being
        // fetched.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val recaptchaConfig = data.ngpLoginConfiguration?.recaptchaConfiguration
            val siteKey = recaptchaConfig?.siteKey
            // measure time taken to run recaptcha.
            val beginTime = System.currentTimeMillis()
            // set a minimum of at-least 1s for timeout.
            // cap the timeout to 3s
            var timeoutMs = 3000
            // Clamps the server timeout into 1000..3000 ms. For example, 500 becomes 1000, 2500
            // stays 2500, and 5000 keeps the default of 3000. With no configuration the default of
            // 3000 is used.
            recaptchaConfig?.let {
                when {
                    it.timeoutMs < 1000 -> {
                        timeoutMs = 1000
                    }
                    it.timeoutMs <= 3000 -> {
                        timeoutMs = it.timeoutMs
                    }
                }
            }

            // This check happens before the timer is posted, so this failure has no timeout to
            // race with.
            if (siteKey == null) {
                notifyFailure(NetflixStatus(StatusCode.RECAPTCHA_SITE_KEY_MISSING), -1)
                return
            }

            // The timer starts before init, so the single deadline covers both the init and
            // execute steps.
            timeoutRunnable = TimeoutRunnable(timeoutMs).also {
                MainThreadUtils.mainHandler.postDelayed(it, timeoutMs.toLong())
            }

            Log.d(LOG_TAG, decode("").plus(siteKey))
            Recaptcha.getClient(activity)
                    .init(siteKey)
                    .addOnSuccessListener {
                        // The handle is stored before execute so that onDestroy can close it even
                        // while execute is still running.
                        recaptchaHandle = it
                        Log.d(LOG_TAG, decode(""))
                        Recaptcha.getClient(activity)
                            .execute(it, RecaptchaAction(decode("")))
                            .addOnSuccessListener {
                                Log.d(LOG_TAG, decode(""))
                                onTokenResult(beginTime, it)
                            }
                            .addOnFailureListener {
                                onLoginFailure(beginTime, it)
                            }
                    }
                    .addOnFailureListener {
                        handleClientFailure(it)
                    }
        } else {
            notifyFailure(NetflixStatus(StatusCode.RECAPTCHA_ACTIVITY_UNAVAILABLE), -1)
        }
    }

    private fun onTokenResult(beginTime: Long, result: RecaptchaResultData) {
        timeoutRunnable?.apply {
            MainThreadUtils.mainHandler.removeCallbacks(this)
        }

        // Elapsed time is counted from before init, so it includes both steps. For example, a
        // start at 1000 and a token at 1800 report 800.
        val totalRunTime = System.currentTimeMillis() - beginTime
        val response = RecaptchaResponse(
            result.tokenResult,
            null,
            totalRunTime.toInt(),
            StatusCodes.OK
        )
        Log.d(LOG_TAG, (decode("") + pendingCaller + " " + response))
        // Copying and then nulling pendingCaller makes a later timeout or failure post a null
        // caller, so the response is delivered only once.
        val delivererCaller = pendingCaller
        pendingCaller = null
        MainThreadUtils.mainHandler.post {
            delivererCaller?.onRecaptchaResponse(response)
        }
    }

    /**
     * The response time is measured from beginTime, like the success path, so a failed execute
     * still reports how long it ran.
     */
    private fun onLoginFailure(beginTime: Long, exception: Exception) {
        notifyFailure(
            NetflixStatus(StatusCode.RECAPTCHA_EXECUTE_FAILED),
            (System.currentTimeMillis() - beginTime).toInt()
        )
    }

    /**
     * Init failures report -1 because no meaningful execution time exists yet.
     */
    private fun handleClientFailure(exception: Exception) {
        notifyFailure(NetflixStatus(StatusCode.RECAPTCHA_INIT_FAILED), -1)
    }

    /**
     * notifies failure to the caller
     */
    private fun notifyFailure(status: Status, responseTime: Int) {
        // When TimeoutRunnable itself calls this, removing the already-running callback has no
        // effect.
        timeoutRunnable?.apply {
            MainThreadUtils.mainHandler.removeCallbacks(this)
        }

        // The error field carries the numeric status code as text. The token stays null, which is
        // how callers tell failure from success.
        val response = RecaptchaResponse(null, status.getStatusCode().value.toString(), responseTime, status)
        Log.d(LOG_TAG, (decode("") + pendingCaller + " " + response))
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                ErrorDetails(status.getStatusCode().value.toString(), status.getStatusCode().name, null, null, null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        val deliveryCaller = pendingCaller
        pendingCaller = null
        MainThreadUtils.mainHandler.post {
            deliveryCaller?.onRecaptchaResponse(response)
        }
    }

    /**
     * Runs on the main handler once the clamped timeout passes, and reports that timeout as the
     * response time.
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {

        override fun run() {
            notifyFailure(NetflixStatus(StatusCode.RECAPTCHA_TIMEOUT), timeout)
        }
    }

    companion object {
        /**
         * Lowest version code of the package checked in canDoRecaptcha that still allows reCAPTCHA
         * v3 to run.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        private var decodeTable: CharArray? = null

        private val LOG_TAG: String = decode("")
        private val packageName = decode("")
        private val versionLogPrefix = decode("")
        private val versionLogSuffix = decode("")

        /**
         * Decodes a string protected by the xor table.
         */
        @JvmStatic
        fun decode(s: String): String {
            // The 32767-entry table is built once, on the first call, by a recurrence in which
            // each entry depends on the previous value and its index. Each output character is the
            // input character XORed with the table entry at the same position, so applying the
            // function twice returns the input.
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 95) % 63
                    table[index] = value.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                result[index] = result[index] + (chars[index].code xor table[index].code)
            }
            return String(result)
        }

        /**
         * Check if recaptcha can be run.
         *
         * @return StatusCode. If returned code is less than 0, then it cannot be run.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // Checks run in order and the first failing check decides the code: activity state,
            // then package presence and version, then Play Services availability.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.RECAPTCHA_ACTIVITY_UNAVAILABLE
            }

            try {
                // A null package manager is treated the same as a missing package.
                val packageInfo = activity.packageManager?.getPackageInfo(packageName, 0)
                    ?: return StatusCode.RECAPTCHA_PACKAGE_NOT_FOUND

                Log.d(
                    LOG_TAG,
                    (versionLogPrefix +
                            PackageInfoCompat.getLongVersionCode(packageInfo) + versionLogSuffix)
                )

                // if the version is below MIN_RECAPTCHA_V3_VERSION, then recaptcha v3 cannot be run.
                if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.RECAPTCHA_VERSION_TOO_OLD
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.RECAPTCHA_PACKAGE_NOT_FOUND
            }

            // SERVICE_MISSING and every other non-success result, apart from SERVICE_UPDATING, map
            // to RECAPTCHA_SERVICE_UNAVAILABLE.
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.RECAPTCHA_SERVICE_UPDATING
                ConnectionResult.SERVICE_MISSING -> StatusCode.RECAPTCHA_SERVICE_UNAVAILABLE
                else -> StatusCode.RECAPTCHA_SERVICE_UNAVAILABLE
            }
        }
    }
}
