package app.lifecycle

/**
 * Told when the app's first activity starts and when its last one stops.
 */
interface LifecycleObserver2 {
    fun onForegrounded(tracker: ActivityTrackerRef)

    fun onBackgrounded(tracker: ActivityTrackerRef)
}
