/*
 * Builds a SocialRepo from three services taken from the platform provider's metric object: a
 * collector looked up by the key "GameFeaturesAgent", an SdkConfigAgent and a UserAgent. Each
 * lookup goes through the nullable netflixPlatformProperty, so an uninitialized platform yields
 * nulls, which the checks then turn into an IllegalStateException.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.hashCode
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoFactory {
    fun create() : SocialRepo {
        val collector = NetflixPlatformProvider.netflixPlatformProperty?.metric?.CompositeMetrics(
            "GameFeaturesAgent"
        ) as? com.netflix.mediaclient.service.getMetrics
        // A null platform or metric gives null here, but a missing SdkConfigAgent throws
        // IllegalArgumentException right away instead.
        val configAgent = NetflixPlatformProvider.netflixPlatformProperty?.metric?.let {
            (it.getMetric(SdkConfigAgent::class.java)
                ?: throw IllegalArgumentException("Required value was null.")) as SdkConfigAgent
        }
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.metric?.let {
            (it.getMetric(UserAgent::class.java) ?: throw IllegalArgumentException("Required value was null.")) as UserAgent
        }
        // All three checks must pass before the repository is built; any null fails with the same
        // message.
        checkNotNull(collector) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(configAgent) { "PLATFORM_NOT_INITIALIZED" }
        checkNotNull(userAgent) { "PLATFORM_NOT_INITIALIZED" }
        hashCode.getMetric.getMetric()
        // The collector's builder result is cast without a check, so a mismatched type throws
        // ClassCastException.
        return getMetrics(
            collector.CompositeMetricsCollectorBuilder() as com.netflix.games.social.ui.getMetric,
            configAgent,
            userAgent
        )
    }
}
