/*
 * Forwards navigation-level session starts and ends to a PerformanceTracker. Each event schedules
 * a statistics flush, then moves the view-specific collectors from the previous view to the new
 * one. Sessions that are not navigation levels are ignored.
 */
package app.trace

import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener

class NavigationSessionListener(
    private val tracker: PerformanceTracker,
) : SessionListener {

    override fun onStartSession(session: Session) {
        if (session !is NavigationLevel) {
            return
        }
        if (tracker.currentLevel == null) {
            tracker.currentLevel = session
        }
        // Flushes the level being left. If no level was recorded yet, it flushes the new session
        // itself.
        tracker.scheduleFlush(tracker.currentLevel, tracker.initialized)
        // Collectors are resumed while initialized is still false, so resumeCollectors skips
        // restartTrace this time.
        if (!tracker.initialized) {
            tracker.resumeCollectors()
            tracker.initialized = true
        }
        val fromView = tracker.currentLevel?.view
        val toView = session.view
        PerformanceTracker.updateCollectorsForView(tracker, fromView, toView)
        tracker.currentLevel = session
    }

    override fun onEndSession(session: Session, endAction: SessionEnded) {
        if (session !is NavigationLevel) {
            return
        }
        tracker.scheduleFlush(session, tracker.initialized)
        // The current level comes from the collector rather than the ended session, so views
        // switch from the ended view to whatever is now current.
        tracker.currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        val fromView = session.view
        val toView = tracker.currentLevel?.view
        PerformanceTracker.updateCollectorsForView(tracker, fromView, toView)
    }

    companion object {
        fun decodeString(s: String): String = TraceStrings.decode(s)

        @JvmStatic
        fun decode(s: String): String = TraceStrings.decode(s)
    }
}
