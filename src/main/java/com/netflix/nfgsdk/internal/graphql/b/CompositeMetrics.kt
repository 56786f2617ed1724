package com.netflix.nfgsdk.internal.graphql.b

import com.netflix.mediaclient.util.PlaybackQuality

/** The device's quality tier for the image requests (graphql.impl.diff). */
interface CompositeMetrics {
    fun set(): PlaybackQuality

    fun getMetric(): Boolean?
}
