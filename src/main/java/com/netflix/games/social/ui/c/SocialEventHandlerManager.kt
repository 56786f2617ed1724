/*
 * Relays social events to every registered handler, which is how the game receives them. Each
 * event first passes a check on socialSettings: diff for friend and presence events, putMetric for
 * block events. It returns silently when the check fails. Otherwise it logs, passes the player id
 * to a compositeMetrics call particular to that event, and forwards the event unchanged.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialSettings
import com.netflix.games.social.b.CompositeMetrics
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap

internal class SocialEventHandlerManager(private val compositeMetrics: CompositeMetrics,
                                         private val socialSettings: SocialSettings
) : SocialEventHandler {

    private val tag = "nf_social_event_handler_manager"
    /**
     * The set is built on ConcurrentHashMap, so handlers may be added or removed while an event is
     * being forwarded without a ConcurrentModificationException. A handler changed mid-loop may or
     * may not receive that event. Registering the same handler twice keeps one entry, and removing
     * an unknown handler does nothing.
     */
    private val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()

    fun unregisterSocialEventHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    fun registerSocialEventHandler(handler: SocialEventHandler) {
        Log.getMetric(tag, "registerSocialEventHandler")
        handlers.add(handler)
    }

    override fun onFriendAdded(friend: Profile) {
        // When diff returns false, no log, metric or handler call happens for this event.
        if (!socialSettings.diff()) {
            return
        }

        Log.getMetric(tag,"sending onFriendAdded (${friend.handle}) event to game (${handlers.size})")
        compositeMetrics.getMetric(friend.playerId)
        handlers.forEach { it.onFriendAdded(friend) }
    }

    override fun onFriendRemoved(friend: Profile) {
        if (!socialSettings.diff()) {
            return
        }

        Log.getMetric(tag,"sending onFriendRemoved (${friend.handle}) event to game (${handlers.size})")
        compositeMetrics.getMetrics(friend.playerId)
        handlers.forEach { it.onFriendRemoved(friend) }
    }

    override fun onBlockAdded(blocked: Profile) {
        // Block events are gated by putMetric rather than diff, so they can be turned off
        // separately from friend and presence events.
        if (!socialSettings.putMetric()) {
            return
        }

        Log.getMetric(tag,"sending onBlockAdded event to game (${handlers.size})")
        compositeMetrics.diff(blocked.playerId)
        handlers.forEach { it.onBlockAdded(blocked) }
    }

    override fun onBlockRemoved(blocked: Profile) {
        if (!socialSettings.putMetric()) {
            return
        }

        Log.getMetric(tag,"sending onBlockRemoved event to game (${handlers.size})")
        compositeMetrics.set(blocked.playerId)
        handlers.forEach { it.onBlockRemoved(blocked) }
    }

    override fun onPresenceUpdated(player: PresenceInfo) {
        if (!socialSettings.diff()) {
            return
        }

        Log.getMetric(tag,"sending onPresenceUpdated event to game (${handlers.size})")
        // Unlike the other events, presence also passes the player's status along with the id.
        compositeMetrics.CompositeMetrics(player.playerId, player.status)
        handlers.forEach { it.onPresenceUpdated(player) }
    }
}
