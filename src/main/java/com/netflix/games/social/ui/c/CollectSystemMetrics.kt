package com.netflix.games.social.ui.c

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Collect system metrics.
 */
suspend fun CompositeMetricsCollector.collectSystemMetrics(userAgent: UserAgent?) {
    // userAgent may be null and is passed on unchanged; the collector exists before the agent
    // lookup below.
    val collector = SystemMetricsCollector(this, userAgent);
    // The agent must be registered; a missing one fails the cast.
    (NetflixPlatformProvider.getNetflixPlatformProperty()?.metric?.CompositeMetrics("NrtsAgent")
            as com.netflix.mediaclient.service.e.b.putMetric)
            .putMetric()
            .collect(collector)
}
