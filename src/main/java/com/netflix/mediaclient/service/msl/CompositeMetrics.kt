package com.netflix.mediaclient.service.msl

/** What the release helpers (releaseNow, releaseAfterDelay, releaseAfterLongDelay) let go of. */
interface CompositeMetrics {
    fun releaseAllMetrics()
}
