package app.trace

/** Moves the performance tracker with the app between foreground and background. */
class AppStateListener(private val tracker: PerformanceTracker) {
    fun onForeground() = tracker.onStart()

    fun onBackground() = tracker.onStop()
}
