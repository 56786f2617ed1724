/*
 * Implements the social metrics by writing log lines under one tag. Each call logs a start and an
 * end carrying the same request id, so the two can be paired, and every end also carries its
 * elapsed milliseconds. An end without an error logs at debug level; an end with an error logs at
 * warn level and adds the network state. Player events and stored-entry summaries log as single
 * debug lines. The network object is asked again on every start and every failed end rather than
 * once.
 */
package com.netflix.games.social.b

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log

/** The social metrics written to the log, each with whether the device was online. */
class diff(private val network: com.netflix.games.e.putMetric) : CompositeMetrics {
    private val tag = "nf_socialMetrics"

    /**
     * args goes through a string template, so a null shows as the word null and a list prints as
     * its elements, e.g. [p1, p2].
     */
    private fun start(call: String, requestId: String, args: Any? = null) {
        Log.debug(tag, "$call start [$requestId] $args online=${network.putMetric()}")
    }

    /**
     * A null error is taken as success; only failure lines repeat the online= value from
     * network.putMetric().
     */
    private fun end(call: String, requestId: String, elapsedMs: Long, error: Error?) {
        if (error == null) Log.debug(tag, "$call end [$requestId] ${elapsedMs}ms")
        else Log.warn(tag, "$call error [$requestId] ${elapsedMs}ms $error online=${network.putMetric()}")
    }

    /**
     * A missing extra prints as an empty string, so the line ends with a trailing space.
     */
    private fun event(name: String, playerId: String, extra: Any? = null) {
        Log.debug(tag, "$name $playerId ${extra ?: ""}")
    }

    override fun getMetric(playerId: String, requestId: String) = start("removeFriend", requestId, playerId)
    override fun getMetric(playerId: String, result: NetflixResult<String>, elapsedMs: Long, requestId: String) =
        end("removeFriend", requestId, elapsedMs, result.error)

    override fun putMetric(playerIds: List<String>, requestId: String) = start("getPresenceInfo", requestId, playerIds)
    override fun set(result: NetflixResult<Map<String, PresenceInfoResult>>, elapsedMs: Long, requestId: String) =
        end("getPresenceInfo", requestId, elapsedMs, result.error)

    override fun putMetric(requestId: String) = start("getFriends", requestId)
    override fun putMetric(result: NetflixResult<List<Profile>>, elapsedMs: Long, requestId: String) =
        end("getFriends", requestId, elapsedMs, result.error)

    override fun CompositeMetrics(requestId: String) = start("getBlocks", requestId)
    override fun diff(result: NetflixResult<List<Profile>>, elapsedMs: Long, requestId: String) =
        end("getBlocks", requestId, elapsedMs, result.error)

    override fun CompositeMetrics(playerId: String, requestId: String) = start("showSocialModal", requestId, playerId)
    /**
     * The social panel's normal end passes no error, so it always logs at debug level.
     */
    override fun diff(elapsedMs: Long, requestId: String) = end("showSocialModal", requestId, elapsedMs, null)
    /**
     * message is accepted but not logged; only error decides between debug and warn.
     */
    override fun putMetric(elapsedMs: Long, requestId: String, message: String?, error: Error?) =
        end("showSocialModal", requestId, elapsedMs, error)

    override fun diff(playerId: String, requestId: String) = start("showBlockPlayerModal", requestId, playerId)
    /**
     * As with the other panels, message is dropped and error alone picks the level.
     */
    override fun CompositeMetrics(elapsedMs: Long, requestId: String, message: String?, error: Error?) =
        end("showBlockPlayerModal", requestId, elapsedMs, error)

    override fun set(playerId: String, requestId: String) = start("showReportPlayerModal", requestId, playerId)
    /**
     * The report panel's normal end passes no error, so it always logs at debug level.
     */
    override fun set(elapsedMs: Long, requestId: String) = end("showReportPlayerModal", requestId, elapsedMs, null)
    override fun getMetric(elapsedMs: Long, requestId: String, message: String?, error: Error?) =
        end("showReportPlayerModal", requestId, elapsedMs, error)

    /**
     * Logs a count per relationship rather than the entries themselves, e.g. relationships A, A, B
     * log {A=2, B=1}; an empty list logs {}.
     */
    override fun set(playerId: String, entries: List<SocialPlayerEntry>) =
        event("entries", playerId, entries.groupingBy { it.relationship }.eachCount())

    override fun getMetric(playerId: String) = event("onFriendAdded", playerId)
    override fun getMetrics(playerId: String) = event("onFriendRemoved", playerId)
    override fun diff(playerId: String) = event("onBlockAdded", playerId)
    override fun set(playerId: String) = event("onBlockRemoved", playerId)
    /**
     * Only the presence event passes an extra, so its line ends with the status, e.g. ONLINE.
     */
    override fun CompositeMetrics(playerId: String, status: PresenceStatus) = event("onPresenceUpdated", playerId, status)
}
