package com.netflix.games.discovery.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import java.util.concurrent.atomic.AtomicBoolean

/** The log events of the menu's game discovery: the games shown and chosen, and the errors of the page. */
interface DiscoveryCl {
    /** Whether the continue-to-play button's impression was logged already. */
    val continueToPlayPresented: AtomicBoolean

    /** Forgets the games already logged as shown, for a page loaded anew. */
    fun clearTracking()

    fun newSessionId(): String

    fun logPresented(trackingInfo: TrackingInfo)

    fun logSelectCommand(trackingInfo: TrackingInfo)

    fun logSharedMetadata(sessionId: String, trackingInfo: TrackingInfo)

    fun logSelected(appView: AppView, command: CommandValue)

    fun logError(message: String)

    fun logLocalError(message: String)
}
