/*
 * Checks the collector for readiness before setting up the webview, so repeated calls do no extra
 * setup. The setup itself goes through the collector's nullable CompositeMetrics object.
 */
package com.netflix.games.social.ui.c

import com.netflix.mediaclient.Log

/**
 * Sets up the social webview unless the web client is already ready
 */
internal class CompositeMetricsCollectorGetTotalCores(
    private val collector: CompositeMetricsCollector
) {
    suspend operator fun invoke() {
        Log.getMetric("nf_socialUiAgentImpl", "set up social webview")
        if (CompositeMetricsCollector.getMetrics(collector)) {
            Log.getMetric("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
            return
        }
        // A null CompositeMetrics result skips setup without logging.
        CompositeMetricsCollector.CompositeMetrics(collector)?.getMetric(CompositeMetricsCollector.setIsValid(collector))
    }
}
