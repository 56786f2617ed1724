/*
 * Supplies threads named with a fixed prefix plus a counter starting at 1, so successive threads
 * get suffixes 1, 2, 3 and so on.
 */
package app.telemetry

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates threads with prefix, and increasing index.
 */
internal class NamedThreadFactory: ThreadFactory {
    private val threadCounter: AtomicInteger = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread =
            Thread(r, "$namePrefix${threadCounter.getAndIncrement()}")

    companion object {
        private val namePrefix: String = TelemetryStrings.decode("")
    }
}
