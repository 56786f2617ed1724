/*
 * Runs on app foreground: calls putMetric, then reads the app_foregrounded composite. If
 * CompositeMetrics accepts it, the Netflix UI is shown through putMetric with false; otherwise a
 * PLAYER_ACCESS_OK result completes moderation activity with null.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.games.player.access.toString as AccessScreen

internal suspend fun putMetric.getMetricsOnForeground() {
    putMetric.putMetric(this)
    val composite = putMetric.getMetric(this, "app_foregrounded") as CompositeMetrics

    if (putMetric.CompositeMetrics(this, composite)) {
        Log.getMetric("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
        putMetric.putMetric(this, composite, false)
    } else if (composite.diff() == AccessScreen.PLAYER_ACCESS_OK) {
        putMetric.getMetric(this).metrics.completeModerationActivity(null)
    }
}
