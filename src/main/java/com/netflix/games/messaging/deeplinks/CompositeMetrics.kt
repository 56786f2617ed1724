package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

/** Telemetry of deep links: the start and end of creating one and of reading its context. */
internal interface CompositeMetrics {
    /** Reading a deep link's context started. */
    fun CompositeMetrics(targetId: String, hasRawPayload: Boolean, viaInstanceId: String)

    /** Creating a deep link ended with [result]. */
    fun getMetric(result: NetflixResult<URL>, elapsedMs: Long, viaInstanceId: String?, targetId: String)

    /** A deep link was received (the older path: only its logging context). */
    fun getMetric(deepLink: String)

    /** Reading a deep link's context ended with [result]. */
    fun putMetric(result: NetflixResult<DeepLinkContext>, elapsedMs: Long, viaInstanceId: String?, targetId: String)

    /** Creating a deep link started. */
    fun set(config: DeepLinkConfig, targetId: String)
}
