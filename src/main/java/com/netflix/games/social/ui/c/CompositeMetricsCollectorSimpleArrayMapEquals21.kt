package com.netflix.games.social.ui.c

/**
 * Runs the collector's check with the "appForeground" trigger
 */
internal class CompositeMetricsCollectorSimpleArrayMapEquals21(
    private val collector: CompositeMetricsCollector
) {
    /**
     * Runs the same check as a profile change, with a different trigger name.
     */
    suspend operator fun invoke() {
        collector.isValid("appForeground")
    }
}
