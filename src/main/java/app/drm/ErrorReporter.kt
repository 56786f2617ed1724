/*
 * Turns DRM key failures into app status codes, and reports a status code with an optional
 * throwable. Each report is sent as an analytics ErrorOccurred event and written to the log. When
 * a throwable is present, it is also passed to the crash reporter as a handled exception. The
 * companion holds a shared ThrottleGate and the 15-minute backoff that ThrottleGate reads through
 * getBackoffMillis.
 */
package app.drm

import android.content.Context
import crashreporting.BacktraceReporter
import crashreporting.ReporterProvider
import app.lifecycle.StatusCodes
import app.lifecycle.ErrorType2
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ErrorReporter(val context: Context) : StatusCallback {

    companion object {
        val throttleGate: ThrottleGate = ThrottleGate()
        val backoffMillis: Long = TimeUnit.MINUTES.toMillis(15)
    }

    /**
     * The three key exception types are checked first, in this order. Any other exception yields
     * UNKNOWN, unless it is a RuntimeException whose direct cause is UnknownHostException while
     * the device reports no network; that case yields NETWORK_UNREACHABLE. A host lookup failure
     * while the network is up still maps to UNKNOWN.
     */
    fun mapError(e: Throwable): ErrorType2 {
        if (e is KeyRequestFailedException) {
            return StatusCodes.KEY_REQUEST_FAILED
        }
        if (e is ProvideKeyResponseFailedException) {
            return StatusCodes.PROVIDE_KEY_RESPONSE_FAILED
        }
        if (e is RestoreKeyFailedException) {
            return StatusCodes.RESTORE_KEY_FAILED
        }
        if (e is RuntimeException) {
            val cause = e.cause
            if (cause is UnknownHostException && !ActivityUtils.isNetworkConnected(context)) {
                return StatusCodes.NETWORK_UNREACHABLE
            }
        }
        return StatusCodes.UNKNOWN
    }

    /**
     * The analytics event is sent on every call, even when the throwable is null, and the stack
     * trace helper then receives null. The message is the status name followed by a decoded
     * suffix.
     */
    override fun reportError(statusCode: StatusCode, e: Throwable?) {
        val errorName = statusCode.toString()
        val message = errorName + ProvisionCallback.decryptString("")
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                ErrorDetails(statusCode.value.toString(), message, null, Log.stackTraceOf(e), null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // Only a non-null throwable reaches the crash reporter. The reporter returned by
        // ReporterProvider must be a BacktraceReporter, or the cast throws.
        if (e != null) {
            Log.errorFormatted(ProvisionCallback.decryptString(""), message, e)
            val reporter = ReporterProvider.getReporter()
            val backtraceReporter = reporter as BacktraceReporter
            backtraceReporter.logHandledException(e)
        } else {
            Log.error(ProvisionCallback.decryptString(""), message)
        }
    }
}
