/*
 * Android Handler bound to a given Looper that catches any Exception thrown while a message is
 * dispatched and passes it to the StatsObserver's reportError with code -1, so that one failing
 * message does not escape the looper.
 */
package app.session2

import android.os.Handler
import android.os.Looper
import android.os.Message

class ExceptionSafeHandler(looper: Looper, @JvmField val errorHandler: StatsObserver) : Handler(looper) {
    /**
     * Companion object for static members.
     */
    companion object {
        lateinit var nullMsgListener: String
        lateinit var nullMsgLooper: String
        lateinit var nullMsgMessage: String

        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            nullMsgListener = SubmitStatResultLogger.decodeString("")
            nullMsgLooper = SubmitStatResultLogger.decodeString("")
            nullMsgMessage = SubmitStatResultLogger.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    override fun dispatchMessage(message: Message) {
        try {
            super.dispatchMessage(message)
        } catch (e: Exception) {
            // Only Exception is caught; Errors still propagate out of dispatchMessage.
            errorHandler.reportError(-1, e)
        }
    }
}
