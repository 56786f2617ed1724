/*
 * Pairs a tracked view with its logging session id, where -1 means closed.
 */
package app.navigation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

class NavigationEntry(
    val view: AppView,
    var sessionId: Long,
    val trackingInfo: TrackingInfo?,
)
