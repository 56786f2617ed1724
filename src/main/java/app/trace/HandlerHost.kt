package app.trace

import android.os.Handler
import android.os.HandlerThread

/** Where the performance collectors run. */
interface HandlerHost

/** Runs the collectors on a thread of their own. */
class HandlerHostImpl(
    val handler: Handler = Handler(HandlerThread("PerformanceTracker").apply { start() }.looper),
) : HandlerHost
