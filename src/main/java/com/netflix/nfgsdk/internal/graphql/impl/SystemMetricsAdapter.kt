/*
 * Adapts a fixed PlaybackQuality to the CompositeMetrics interface.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.PlaybackQuality
import com.netflix.nfgsdk.internal.graphql.b.CompositeMetrics

class diff(
    private val delegate: PlaybackQuality
) : CompositeMetrics {
    override fun set(): PlaybackQuality = delegate
    /**
     * Null, so image requests built from this omit the billboard flag.
     */
    override fun getMetric(): Boolean? = null
}
