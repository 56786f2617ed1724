package app.trace

import android.os.Handler
import android.os.HandlerThread

/** Where the performance collectors run. */
interface HandlerHost

/** Runs the collectors on a thread of their own. */
class HandlerHostImpl(
    val handler: Handler = Handler(HandlerThread(THREAD_NAME).apply { start() }.looper),
) : HandlerHost {
    companion object {
        /** The collectors' thread, which MainThreadGuard expects them on. */
        const val THREAD_NAME = "PerformanceTracker"
    }
}
