/*
 * Implements SocialApi by forwarding each request to the injected metrics object. Friend, block,
 * presence and remove requests run on the scope's coroutineContext (Dispatchers.IO by default),
 * pass the value from metrics through the inherited putMetric(...) and hand the outcome to the
 * callback on Dispatchers.Main. The modal calls launch directly on Main, and handler registration
 * calls metrics synchronously.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.a.diff
import com.netflix.games.a.getMetric
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * sink and tag are exposed through the set() and putMetric() overrides that diff requires.
 */
internal class SocialApiImpl(
    private val metrics: createMetrics,
    private val sink: getMetric,
    private val tag: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : diff, SocialApi, CoroutineScope {

    override fun set(): getMetric = sink

    override fun putMetric(): String = tag

    override fun getFriends(callback: Callback<List<Profile>>) {
        // This description string, which includes the callback, goes to CompositeMetrics before
        // the work starts; getBlocks makes no such call.
        CompositeMetrics("listFriendships(callback=$callback)")
        launch {
            val result = putMetric(metrics.getMetric())
            // Switching to Main means onResult runs on the main dispatcher, whatever thread called
            // the method.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            val result = putMetric(metrics.diff())
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        CompositeMetrics("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            // All playerIds go to metrics in a single call, and the callback gets one map keyed by
            // String.
            val result = putMetric(metrics.CompositeMetrics(playerIds))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun removeFriend(userId: String, callback: Callback<String>) {
        CompositeMetrics("removeFriend(callback=$callback)")
        launch {
            val result = putMetric(metrics.removeFriend(userId))
            withContext(Dispatchers.Main) {
                // Backend errors -6109 and -6103 are reported to the caller as -8004 and -8003
                if (result.error?.code == -6109) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8004,
                            ErrorCodes.getErrorString(-8004)
                        )
                    )
                } else if (result.error?.code == -6103) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8003,
                            ErrorCodes.getErrorString(-8003)
                        )
                    )
                } else {
                    callback.onResult(result)
                }
            }
        }
    }

    override fun showSocialModal(source: String) {
        // launch(Dispatchers.Main) overrides the IO default, and the caller gets nothing back.
        launch(Dispatchers.Main) {
            metrics.putMetric(source)
        }
    }

    override fun showBlockPlayerModal(userId: String) {
        launch(Dispatchers.Main) {
            metrics.diff(userId)
        }
    }

    override fun showReportPlayerModal(userId: String) {
        launch(Dispatchers.Main) {
            metrics.set(userId)
        }
    }

    override fun registerEventHandler(eventHandler: SocialEventHandler) {
        // Runs synchronously on the caller's thread, unlike the launched calls.
        metrics.set(eventHandler)
    }

    override fun unregisterEventHandler(eventHandler: SocialEventHandler) {
        metrics.putMetric(eventHandler)
    }

}
