package app.activity.wait

import android.os.SystemClock

/** A clock the request loggers read their start time from. */
interface ClockSource {
    fun now(): Long
}

/** Milliseconds since boot, the clock the SDK's duration events use. */
class ElapsedClock : ClockSource {
    override fun now(): Long = SystemClock.elapsedRealtime()
}
