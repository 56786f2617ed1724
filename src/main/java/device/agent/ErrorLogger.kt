/*
 * Reports a configuration error in two ways: to the local log with the exception, and as an
 * ErrorOccurred event through Logger. The event carries the message, the stack trace text and the
 * current game play session id. The two tag strings it needs are decoded when the companion is
 * first initialised.
 */
package device.agent

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorLogger {

    fun logError(param: String, exception: Exception) {
        // The exception is passed as a vararg format argument after the message.
        arrayOf(exception, ).let { Log.errorFormatted(initTags, param, *it) }

        val errorType: ErrorType = ErrorType.config
        // The stack trace is stored as text in the details, so the event carries it without the
        // exception object.
        val format: String? = Log.stackTraceOf(exception)
        val details = ErrorDetails(param, errorSource, false, format, null)
        val gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId

        val errorOccured: ErrorOccurred = ErrorOccurred(null, errorType, details, gamePlaySessionId)
        Logger.logEvent(errorOccured)
    }

    companion object {
        var errorSource: String = ""
        var initTags: String = ""

        init {
            loadStrings(false)
        }

        // Fills the static strings used for logging.
        @JvmStatic
        fun loadStrings(reload: Boolean) {
            // With reload true the strings are assigned twice, and both passes end with the same
            // decoded values.
            if (reload) {
                loadStrings(false)
            }
            errorSource = DeviceAgent.decodeString("")
            initTags = DeviceAgent.decodeString("")
        }
    }
}
