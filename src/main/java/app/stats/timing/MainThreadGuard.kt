/*
 * Checks that the caller runs on the thread named HandlerHostImpl.THREAD_NAME and otherwise throws
 * IllegalStateException, whose message is the decoded prefix, the current thread name and the
 * decoded suffix.
 */
package app.stats.timing

import app.trace.HandlerHostImpl
import kotlin.jvm.internal.Intrinsics

object MainThreadGuard {
    private lateinit var nullMessage: String
    private lateinit var expectedThreadName: String
    private lateinit var messagePrefix: String
    private lateinit var messageSuffix: String

    init {
        initStrings(false)
    }

    @JvmStatic
    fun assertMainThread() {
        val expectedName = expectedThreadName
        Intrinsics.checkNotNullParameter(expectedName, nullMessage)
        val currentThreadName = Thread.currentThread().name
        // The comparison uses the thread name only, so any thread carrying that name passes.
        if (expectedName != currentThreadName) {
            throw IllegalStateException(StringBuilder(messagePrefix).append(currentThreadName).append(messageSuffix).toString())
        }
    }

    @JvmStatic
    fun initStrings(reentry: Boolean) {
        if (reentry) initStrings(false)

        nullMessage = StringDecoder.decryptString("")
        // The expected name comes straight from HandlerHostImpl, not from the decoder.
        expectedThreadName = HandlerHostImpl.THREAD_NAME
        messagePrefix = StringDecoder.decryptString("")
        messageSuffix = StringDecoder.decryptString("")
    }
}
