package app.navigation

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.NavigationLevel

/** Opens the logging session of each view the navigation tracker enters; -1 when none was opened. */
class ViewTracker {
    fun beginSession(view: AppView, trackingInfo: TrackingInfo?): Long =
        Logger.INSTANCE.startSession(NavigationLevel(view, trackingInfo)) ?: -1L

    companion object {
        /** Holder of the navigation files' hidden strings: gives back what it is given. */
        @JvmStatic
        fun xAE(s: String): String = s
    }
}
