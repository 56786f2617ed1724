/*
 * Sends the menu's discovery events to the shared Logger. A set of TrackingInfo values keeps each
 * game's Presented event to one per page load, until clearTracking empties the set. The set is
 * guarded by its own lock, so logPresented and clearTracking may run on different threads. Select,
 * metadata and error events are sent on every call. Network errors go both to the local log and to
 * the logger; local errors go only to the local log.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/** Logs each game shown once per page load; choices, shared metadata and errors every time. */
class DiscoveryClImpl : DiscoveryCl {
    override val continueToPlayPresented = AtomicBoolean(false)

    private val presented = mutableSetOf<TrackingInfo>()

    override fun clearTracking() {
        synchronized(presented) { presented.clear() }
    }

    override fun newSessionId(): String = UUID.randomUUID().toString()

    override fun logPresented(trackingInfo: TrackingInfo) {
        // add returns false for a TrackingInfo already in the set, so a game shown twice before
        // clearTracking is logged once; the check and the insert happen under one lock.
        if (synchronized(presented) { presented.add(trackingInfo) }) {
            Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, trackingInfo))
        }
    }

    override fun logSelectCommand(trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo))
    }

    override fun logSharedMetadata(sessionId: String, trackingInfo: TrackingInfo) {
        Logger.INSTANCE.logEvent(CrossPlatformSharedMetadata(sessionId, trackingInfo))
    }

    override fun logSelected(appView: AppView, command: CommandValue) {
        Logger.INSTANCE.logEvent(Selected(appView, AppView.netflixGameMenu, command, null))
    }

    override fun logError(message: String) {
        Log.error(TAG, message)
        // The message is sent as a network-type ErrorOccurred, tagged with the platform's current
        // gameplay session id.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(null, ErrorType.network, ErrorDetails(message, null, false, null, null), NetflixPlatformProvider.getGamePlaySessionId())
        )
    }

    override fun logLocalError(message: String) {
        Log.error(TAG, message)
    }

    companion object {
        private const val TAG = ""
    }
}
