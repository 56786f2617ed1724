package app.trace

import android.os.Handler
import android.os.HandlerThread
import app.stats.timing.MainThreadGuard

/** Where the performance collectors run. */
interface HandlerHost

/** Runs the collectors on a thread of their own, named as the collectors' thread guard expects. */
class HandlerHostImpl(
    val handler: Handler = Handler(HandlerThread(MainThreadGuard.expectedThreadName).apply { start() }.looper),
) : HandlerHost
