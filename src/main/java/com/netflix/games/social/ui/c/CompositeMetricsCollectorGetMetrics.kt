package com.netflix.games.social.ui.c

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Maps a non-null key to the flow built for the collector's user agent, or an empty flow otherwise
 */
internal class CompositeMetricsCollectorGetMetrics(
    private val createFlow: (UserAgent) -> Flow<*>,
    private val collector: CompositeMetricsCollector
) {
    /**
     * Only whether the key is null matters; its text is never used.
     */
    operator fun invoke(key: String?): Flow<*> {
        return when {
            // The !! throws if the collector yields no user agent.
            key != null -> createFlow(CompositeMetricsCollector.toString(collector)!!)
            else -> emptyFlow<Any?>()
        }
    }
}
