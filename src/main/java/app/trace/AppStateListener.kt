package app.trace

import app.lifecycle.ActivityTrackerRef
import app.lifecycle.LifecycleObserver2

/** Moves the performance tracker with the app between foreground and background. */
class AppStateListener(private val tracker: PerformanceTracker) : LifecycleObserver2 {
    override fun onForegrounded(tracker: ActivityTrackerRef) = this.tracker.onStart()

    override fun onBackgrounded(tracker: ActivityTrackerRef) = this.tracker.onStop()
}
