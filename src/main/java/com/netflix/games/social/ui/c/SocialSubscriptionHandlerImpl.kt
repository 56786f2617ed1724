/*
 * Subscribes the current player to every NrtsTopic through the platform's NrtsAgent client and
 * hands incoming events to a listener. putMetric builds one request per topic, stores each
 * returned flow by topic and then calls set, which collects all stored flows concurrently. diff
 * cancels collection and unsubscribes the stored topics. The flows map, the job fields and the
 * subscribed flag are shared under one lock, and putMetric calls diff itself when the player id
 * changes.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.c.equals as SocialEventCache
import com.netflix.games.social.ui.c.set as SocialEventListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.e.b.diff as NrtsEvent
import com.netflix.mediaclient.service.e.b.equals as NrtsSubscribeRequest
import com.netflix.mediaclient.service.e.b.putMetric as NrtsAgent
import com.netflix.mediaclient.service.e.b.set as NrtsSubscribeParams
import com.netflix.mediaclient.service.e.b.setIsValid as NrtsSubscriptionStatus
import com.netflix.mediaclient.service.e.e.CompositeMetrics as NrtsJsonParams
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

public class SocialSubscriptionHandlerImpl(private val userAgent: UserAgent, private val listener: SocialEventListener, override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() +
    CoroutineName("SocialSubscriptionHandlerImpl")) : setIsValid,
    NrtsAgent.set, CoroutineScope {
    /**
     * Collects the client's subscription status stream for logging; putMetric cancels and
     * relaunches it on each subscribe pass.
     */
    private var logJob: Job? = null
    private var collectJob: Job? = null
    /**
     * Set by putMetric even when no player id was available; diff leaves it unchanged, so
     * putMetric resets it after calling diff.
     */
    private var subscribed = false
    /**
     * Player id the stored flows were requested for, compared with the user agent to detect a
     * profile switch.
     */
    private var playerId: String? = null
    private val topics = NrtsTopic.values().map { it.topic }
    private val lock = Any()
    /**
     * Event flows returned by the client, keyed by topic string; set copies it before collecting
     * and diff removes entries as it unsubscribes.
     */
    private val flows = ConcurrentHashMap<String, Flow<NrtsEvent>>()

    private val eventCache = SocialEventCache()

    /**
     * Builds a request whose params are a JSON object holding the player id under "ucid", paired
     * with the topic name.
     */
    private fun createTopicEvent(topic: String, playerId: String): NrtsSubscribeRequest {
        val jo = JSONObject()
        jo.put("ucid", playerId)
        val params: NrtsSubscribeParams = NrtsJsonParams(jo)
        return NrtsSubscribeRequest(topic, params)
    }

    /**
     * Cancels event collection, then unsubscribes only topics that still have a stored flow, so a
     * repeated call sends no unsubscribe requests; logJob and subscribed are left as they are.
     */
    override fun diff() {
        synchronized(lock) {
            Log.getMetric(TAG, "Unsubscribing from topics, currentPlayerId: $playerId")
            collectJob?.cancel()
            collectJob = null

            val client = NetflixPlatformProvider.getNetflixPlatformProperty()?.metric?.CompositeMetrics("NrtsAgent")
                    as NrtsAgent
            topics.forEach { topic ->
                synchronized(lock) {
                    if (flows.containsKey(topic)) {
                        client.diff(topic)
                        flows.remove(topic)
                    }
                }
            }
            playerId = null
        }
    }

    override fun putMetric(source: String) {
        // The lock is reentrant, so the nested diff and set calls can take it again. Example:
        // subscribed with old id A and current id B, it unsubscribes A's topics and resubscribes
        // for B; with current id A it logs source and returns.
        launch {
            synchronized(lock) {
                val currentPlayerId = userAgent.currentPlayerId
                if (subscribed && playerId != currentPlayerId) {
                    Log.getMetric(TAG, "Profile switch detected, resubscribing. Old: $playerId, New: $currentPlayerId")
                    diff()
                    subscribed = false
                } else if (subscribed) {
                    Log.getMetric(TAG, "Already subscribed to Topics with same profile, skip source: $source")
                    return@launch
                }

                Log.getMetric(TAG, "Subscribe to Topics source: $source")

                // Both jobs are cleared so set launches fresh collection over the new flows and
                // the status logger restarts.
                collectJob?.cancel()
                collectJob = null

                logJob?.cancel()
                logJob = null

                val client = NetflixPlatformProvider.getNetflixPlatformProperty()?.metric?.CompositeMetrics("NrtsAgent")
                        as NrtsAgent
                // With no current player id nothing is requested, yet subscribed still becomes
                // true and set collects whatever flows remain.
                if (currentPlayerId != null) {
                    playerId = currentPlayerId
                    topics.forEach { topic ->
                        val event = createTopicEvent(topic, currentPlayerId)
                        synchronized(lock) {
                            val flow = client.getMetric(event)
                            flows[topic] = flow
                        }
                    }
                    eventCache.set(topics)
                }
                subscribed = true

                set()

                // Launched on the handler's own scope, not as a child of this coroutine
                if (logJob == null) {
                    logJob = this@SocialSubscriptionHandlerImpl.launch {
                        client.diff().collect { status ->
                            when (status) {
                                is NrtsSubscriptionStatus.CompositeMetrics -> Log.getMetric(TAG, "Subscription successful! topic: ${status.getMetric()}")
                                is NrtsSubscriptionStatus.getMetric -> Log.getMetric(TAG, "Subscription failed topic: ${status.diff()}")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun set() {
        synchronized(lock) {
            Log.getMetric(TAG, "collectEvents alreadyOn: ${collectJob != null}")
            if (collectJob != null) return // Already launched
            // collectJob stays non-null after it completes, so later calls return early until diff
            // or putMetric clears it.
            collectJob = launch {
                // Copies the map so flows added or removed later do not change this pass.
                val snapshot = synchronized(lock) {
                    flows.toMap()
                }
                // One async collector per topic; awaitAll keeps collectJob active until every flow
                // ends, and cancelling collectJob stops them all.
                snapshot.map { (topic, flow) ->
                    async {
                        flow.collect { event ->
                            Log.getMetric(TAG, "Received event $event for topic $topic")
                            val cachedEvent = eventCache.set(topic, event)
                            // The listener sees an event only when the cache's set returns false
                            // for that topic and event.
                            if (!cachedEvent) {
                                listener.getMetric(topic, event)
                            }
                        }
                    }
                }.awaitAll()
            }
        }
    }

    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
    }
}
