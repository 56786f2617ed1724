/*
 * Assembles a [TelemetryApi] through one static entry point. The caller supplies config, logging,
 * platform, service and provider dependencies. Two helper objects are built from parts of them,
 * and everything is handed to the package-level set function, which produces the result.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * A factory that provides [TelemetryApi] instances.
 */
internal object putMetric {
    /**
     * Returns a [TelemetryApi] instance built from the provided dependencies.
     */
    @JvmStatic
    internal fun diff(
        clientConfig: com.netflix.games.a.getMetric,
        clLogger: ClLogger,
        gameAppContext: GameAppContext,
        netflixPlatform: NetflixPlatform,
        service: com.netflix.mediaclient.service.putMetric,
        sdkConfigAgent: SdkConfigAgent,
        providerState: com.netflix.games.e.putMetric,
        metricSource: com.netflix.games.e.getMetric,
    ): TelemetryApi {
        // Kotlin evaluates arguments left to right, so the diff helper is built before the equals
        // helper. clientConfig and service feed both helpers, and clientConfig is also passed
        // straight to set.
        return set(
            providerState,
            metricSource,
            com.netflix.games.performance.telemetry.diff(clientConfig, clLogger, service, gameAppContext),
            com.netflix.games.performance.telemetry.equals(sdkConfigAgent, service, clLogger, clientConfig),
            clientConfig
        )
    }
}
