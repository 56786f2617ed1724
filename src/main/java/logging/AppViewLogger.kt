package logging

import app.navigation.NavigationTracker
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity

/** Logs a dialog's view as shown over its activity, and the activity's own views again once it goes. */
object AppViewLogger {
    @JvmStatic
    fun logShown(tracker: NavigationTracker, activity: NetflixActivity, view: AppView) =
        tracker.startViewEntry(activity, view, null)

    @JvmStatic
    fun logDismissed(tracker: NavigationTracker, activity: NetflixActivity, view: AppView) =
        tracker.onEvaluate(activity)
}
