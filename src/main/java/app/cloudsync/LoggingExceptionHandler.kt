/*
 * A coroutine exception handler whose key comes from the caller and that only logs the uncaught
 * exception with a prefix.
 */
package app.cloudsync

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A [CoroutineExceptionHandler] that only logs the uncaught exception.
 */
class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Nothing is rethrown or forwarded, so the exception stops at this log line, and the context
     * argument is not used.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.error(logTag, "${errorPrefix}${exception}")
    }

    companion object {
        lateinit var logTag: String
        lateinit var errorPrefix: String

        init {
            initStrings()
        }

        fun initStrings(force: Boolean = false) {
            if (force) initStrings()
            logTag = AutoHandleManager.xorText("")
            errorPrefix = AutoHandleManager.xorText("")
        }
    }
}
