/*
 * Receives real-time social events by topic, keeps only those addressed to the current profile,
 * and turns each into an asynchronous update of the local social database. The first getMetric
 * overload must run before events can be handled; until then the second overload only logs and
 * drops them. The second overload parses the payload into NrtsEventData, matches the topic to a
 * putMetric entry and dispatches to one handler per event kind. Each handler launches a coroutine
 * in this object's own IO scope, so it returns before the database work finishes, and several
 * handlers call webMetrics when the update yields null.
 */
package com.netflix.games.social.ui.c

import android.content.Context
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.hashCode
import com.netflix.games.social.ui.webview.CompositeMetricsCollectorBuilder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class CompositeMetrics(
    private val context: Context,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialNrtsEventHandlerImpl")
) : set, CoroutineScope {
    data class NrtsEventData(
        val targetTopic: String,
        val targetPlayerId: String,
        val playerId: String,
        val updatedAt: Long
    )

    private var eventsApi: SocialDatabaseEventsApi? = null
    private var webMetrics: diff? = null
    private var userAgent: UserAgent? = null
    /**
     * Set only by the first getMetric overload and never cleared; every event arriving before that
     * call is dropped.
     */
    private var initialized = false
    private val tag = "nf_SocialNrtsEventHandlerImpl"

    /**
     * Built on first use, so the collector is only created once an event reaches the forwarding
     * branch.
     */
    private val metricsCollector: CompositeMetricsCollectorBuilder by lazy {
        com.netflix.games.social.ui.webview.CompositeMetrics.CompositeMetrics(context)
    }

    override fun getMetric(
        userAgent: UserAgent,
        eventsApi: SocialDatabaseEventsApi,
        webMetrics: diff
    ) {
        // A later call replaces all three stored dependencies.
        initialized = true
        this.userAgent = userAgent
        this.eventsApi = eventsApi
        this.webMetrics = webMetrics
    }

    override fun getMetric(topic: String, data: com.netflix.mediaclient.service.e.b.diff) {
        if (!initialized) {
            Log.putMetric(tag, "Not initialized,$topic, $data")
            return
        }

        // When hashCode.CompositeMetrics() returns true, the nested payload is also sent to
        // metricsCollector; the dispatch below runs either way.
        if (hashCode.CompositeMetrics()) {
            (data as? com.netflix.mediaclient.service.e.b.diff.set)?.putMetric()?.putMetric()?.let {
                // forward the raw event payload to the metrics collector
                metricsCollector.CompositeMetrics(it)
            }
        }
        (data as? com.netflix.mediaclient.service.e.b.diff.set)?.let {
            val nrtsEventData = getNrtsEventData(topic, it.putMetric().putMetric())
            // Events that lack targetPlayerId or playerId stop here.
            if (nrtsEventData == null) return

            // With no current profile the event is dropped without a log line.
            val currentProfile = userAgent?.currentProfile ?: return
            // Only events whose targetPlayerId equals the active profile's ucid are applied; all
            // others are logged and dropped.
            if (currentProfile.ucid != nrtsEventData.targetPlayerId) {
                Log.getMetric(tag, "got nrtsEvent for wrong profile")
                return
            }
            val profileId = currentProfile.ucid
            // The first entry whose diff() string appears in the topic wins, so overlapping
            // entries resolve by declaration order; with no match socialEvent is null and reaches
            // the else branch.
            val socialEvent = putMetric.values().find { event ->
                topic.contains(event.diff())
            }

            when (socialEvent) {
                putMetric.NRTS_TOPIC_PRESENCE_EVENT -> {
                    Log.getMetric(tag, "handlePresenceEvent: topicData: $it, eventData: $nrtsEventData")
                    handlePresenceEvent(it, nrtsEventData, profileId)
                }

                putMetric.NRTS_TOPIC_FRIENDSHIP_REMOVED -> {
                    Log.getMetric(tag, "handleFriendshipRemovedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
                    handleFriendshipRemovedEvent(nrtsEventData, profileId)
                }

                putMetric.NRTS_TOPIC_INVITE_ACCEPTED -> {
                    Log.getMetric(tag, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
                    handleInviteAcceptedEvent(nrtsEventData, profileId)
                }

                putMetric.NRTS_TOPIC_INVITE_RECEIVED -> {
                    Log.getMetric(tag, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
                    handleInviteReceivedEvent(nrtsEventData, profileId)
                }

                putMetric.NRTS_TOPIC_INVITE_WITHDRAWN -> {
                    Log.getMetric(tag, "todo handleInviteWithdrawnEvent: $nrtsEventData")
                }

                putMetric.NRTS_TOPIC_UNBLOCKED -> {
                    Log.getMetric(tag, "handleUnBlockedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
                    handleUnBlockedEvent(nrtsEventData, profileId)
                }

                putMetric.NRTS_TOPIC_BLOCKED -> {
                    Log.getMetric(tag, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $nrtsEventData")
                    handleBlockedEvent(nrtsEventData, profileId)
                }

                else -> {
                    Log.diff(tag, "Unhandled topic: $socialEvent, $nrtsEventData")
                }
            }
        }
    }

    private fun getNrtsEventData(
        topic: String,
        nrtsEvent: JSONObject
    ): NrtsEventData? {
        Log.getMetric(tag, "getNrtsEventData: $nrtsEvent")
        // With org.json, a missing key gives an empty string from optString, so the emptiness
        // check below also catches absent ids; targetTopic falls back to the incoming topic.
        val targetTopic = nrtsEvent.optString("targetTopic", topic)
        val targetPlayerId = nrtsEvent.optString("targetPlayerId")
        val playerId = nrtsEvent.optString("playerId")
        // updatedAt falls back to the value of
        // com.netflix.games.internal.CompositeMetrics.diff.diff() when the payload lacks it.
        val updatedAt = nrtsEvent.optLong("updatedAt", com.netflix.games.internal.CompositeMetrics.diff.diff())
        // Example: a payload with targetPlayerId "A" and no playerId yields null, and the event is
        // ignored.
        return if (targetPlayerId.isEmpty() || playerId.isEmpty()) {
            null
        } else {
            NrtsEventData(targetTopic, targetPlayerId, playerId, updatedAt)
        }
    }

    private fun handleBlockedEvent(eventData: NrtsEventData, profileId: String) {
        launch {
            val update = eventsApi?.updateOnNrtsRelationEvent(
                profileId,
                eventData.playerId,
                SocialRelationship.BLOCKED
            )
            // The result is null when eventsApi is unset or when the update itself returned null;
            // either way webMetrics.setIsValid() is called.
            if (update == null) {
                webMetrics?.setIsValid()
            }
        }
    }

    private fun handleUnBlockedEvent(eventData: NrtsEventData, profileId: String) {
        launch {
            val update = eventsApi?.updateOnNrtsRelationEvent(
                profileId,
                eventData.playerId,
                SocialRelationship.NONE
            )
            // Same null handling as in handleBlockedEvent, but the relation is reset to NONE.
            if (update == null) {
                webMetrics?.setIsValid()
            }
        }
    }

    private fun handleInviteReceivedEvent(eventData: NrtsEventData, profileId: String) {
        //we receive this event after an invite is sent to us.
        launch {
            val player = webMetrics?.getMetrics(eventData.playerId)
            // the player lookup succeeded, nothing to update locally
            if (player != null && player.error == null) {
                return@launch
            }
            // Reached when the lookup returned null or carried an error; the relation is then
            // stored as INCOMING_INVITE.
            val update = eventsApi?.updateOnNrtsRelationEvent(
                profileId,
                eventData.playerId,
                SocialRelationship.INCOMING_INVITE
            )

            // webMetrics.getMetrics() with no argument runs only when the update returned a
            // non-null result.
            if (update != null) {
                webMetrics?.getMetrics()
            }
        }
    }

    private fun handleInviteAcceptedEvent(eventData: NrtsEventData, profileId: String) {
        launch {
            //either we accepted an invite
            //or the other party accepted an invite
            webMetrics?.getMetrics(eventData.playerId)
            // The lookup result above is not used; CONNECTED is stored regardless, after the
            // lookup call within the same coroutine.
            eventsApi?.updateOnNrtsRelationEvent(
                profileId,
                eventData.playerId,
                SocialRelationship.CONNECTED
            )
        }
    }

    private fun handleFriendshipRemovedEvent(eventData: NrtsEventData, profileId: String) {
        launch {
            webMetrics?.getMetrics(eventData.playerId)
            // As in handleInviteAcceptedEvent, the lookup result is not used and NONE is stored
            // regardless.
            eventsApi?.updateOnNrtsRelationEvent(
                profileId,
                eventData.playerId,
                SocialRelationship.NONE
            )
        }
    }

    private fun handlePresenceEvent(
        topicData: com.netflix.mediaclient.service.e.b.diff.set,
        eventData: NrtsEventData,
        profileId: String
    ) {
        // Only an exact "ONLINE" presenceState maps to ONLINE; a missing or any other value means
        // OFFLINE. Both values are read before launch, on the caller's thread.
        val presenceStatus =
            if (topicData.putMetric().putMetric().optString("presenceState") == "ONLINE")
                PresenceStatus.ONLINE
            else
                PresenceStatus.OFFLINE
        // A missing or non-numeric gameId becomes null: "42" gives 42, "abc" gives null.
        val activeInGameId = topicData.putMetric().putMetric().optString("gameId").toIntOrNull()
        launch {
            val result = eventsApi?.updateOnNrtsPresenceEvent(
                profileId,
                eventData.playerId,
                presenceStatus,
                eventData.updatedAt,
                activeInGameId
            )
            // On a null result, from an unset eventsApi or from the update itself, the player is
            // looked up through webMetrics instead.
            if (result == null) {
                webMetrics?.getMetrics(eventData.playerId)
            }
        }
    }
}
