/*
 * Sends named SDK events to a content provider in the host app. The event name selects the table
 * path. The name and optional data are written as one ContentValues row. Any exception is logged
 * and never reaches the caller.
 */
package com.netflix.nfgsdk.internal.d

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

object diff {
    /**
     * Each constant holds the event-name string that diff compares against, and CompositeMetrics()
     * returns it. ON_PLAYER_TRANSFER matches no branch below, so "onPlayerTransfer" goes to
     * "eventlog" through the else case.
     */
    enum class CompositeMetrics(private val metrics: String) {
        ON_PLAYER_TRANSFER("onPlayerTransfer"),
        ON_USER_STATE_CHANGE("onUserStateChange"),
        ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
        ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
        GAME_PLAY_EVENT_START("gamePlayEventStart"),
        GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
        GAME_PLAY_EVENT_STOP("gamePlayEventStop");

        fun CompositeMetrics(): String = metrics
    }

    private const val TAG = "nf_EventSink"

    // Inserts the event into the app's content provider; game play events go to their own table
    @JvmStatic
    fun diff(context: Context, eventName: String, eventData: String?) {
        try {
            // Names that are not listed, including unknown ones, fall back to "eventlog". Only the
            // three game play names reach "gamePlayEvents".
            val eventSinkType = when (eventName) {
                CompositeMetrics.ON_USER_STATE_CHANGE.CompositeMetrics(),
                CompositeMetrics.ON_NETFLIX_UI_VISIBLE.CompositeMetrics(),
                CompositeMetrics.ON_NETFLIX_UI_HIDDEN.CompositeMetrics() -> "eventlog"
                CompositeMetrics.GAME_PLAY_EVENT_START.CompositeMetrics(),
                CompositeMetrics.GAME_PLAY_EVENT_HEARTBEAT.CompositeMetrics(),
                CompositeMetrics.GAME_PLAY_EVENT_STOP.CompositeMetrics() -> "gamePlayEvents"
                else -> "eventlog"
            }
            val uri = Uri.parse(
                "content://" + context.packageName + ".provider/" + eventSinkType
            )
            Log.getMetric(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
            val contentValues = ContentValues()
            contentValues.put("eventName", eventName)
            // eventData may be null, and the row then stores a null eventData column.
            contentValues.put("eventData", eventData)
            context.contentResolver.insert(uri, contentValues)
            Log.getMetric(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
        } catch (ex: Exception) {
            // Failures from building the URI or from the insert end here.
            Log.getMetric(TAG, "EventSink logEvent($eventName, $eventData) failed with $ex")
        }
    }
}
