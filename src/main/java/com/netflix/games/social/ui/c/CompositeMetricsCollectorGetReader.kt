/*
 * Forwards user-agent callbacks to the collector: login does nothing, and logout makes one call on
 * the collector. A profile change acts only when enabled: it launches two coroutines on the
 * collector and then makes one direct call.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.putMetric
import kotlinx.coroutines.launch

/**
 * Handle user agent changes and users logging in/out
 */
class CompositeMetricsCollectorGetReader internal constructor(
    private val collector: CompositeMetricsCollector
) : putMetric() {
    override fun onLogin() { }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        CompositeMetricsCollector.CompositeMetricsCollector(collector).diff()
    }

    override fun onProfileChange(enabled: Boolean) {
        // A disabled change returns here, so no coroutine is launched and the final call is
        // skipped.
        if (!enabled) return
        // Uses the context from CompositeMetricsCollector.set, and only acts when the collector's
        // value equals WEBVIEW.
        collector.launch(CompositeMetricsCollector.set(collector)) {
            // Reload social webview if active for new profile
            if (CompositeMetricsCollector.CompositeMetricsCollectorBuilder(collector) == com.netflix.games.social.ui.set.WEBVIEW) {
                Log.getMetric("nf_socialUiAgentImpl", "profile changed setup social webview")
                CompositeMetricsCollector.getSnapshot(collector)
                CompositeMetricsCollector.CompositeMetrics(collector)?.CompositeMetrics(
                    true, com.netflix.games.social.b.toString.diff.PROFILE_CHANGE
                )
            }
        }
        // Launched apart from the webview block, so the "profileChange" check does not wait for
        // it.
        collector.launch {
            collector.isValid("profileChange")
        }
        // Runs right after both launches start, so it can finish before either coroutine does.
        CompositeMetricsCollector.CompositeMetricsCollector(collector).putMetric(CompositeMetricsCollector.createMetrics(collector))
    }
}
