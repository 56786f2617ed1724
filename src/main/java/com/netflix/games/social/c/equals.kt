/*
 * Maps collector results into UI-model results while keeping the NetflixResult shape. Data is
 * converted when present; otherwise the original error code and message are carried over. When
 * there is neither, an error with code -1 is returned.
 */
@file:JvmName("equals")

package com.netflix.games.social.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.wtf
import com.netflix.games.social.ui.models.diff
import com.netflix.games.social.ui.models.toPlayerStatus

fun NetflixResult<wtf>.putMetric(): NetflixResult<diff> =
    this.data?.let { NetflixResult.withData(it.toUiModel()) }
        ?: error?.let { NetflixResult.withError(it.code, it.message) }
        ?: NetflixResult.withError(-1, "Unknown error")

fun NetflixResult<List<wtf>>.getMetric(): NetflixResult<List<diff>> {
    val data = this.data
    return if (data != null) {
        // Items whose diff() or getMetric() is null are dropped rather than converted, and an
        // empty data list yields an empty model list, not an error.
        val models = data.filter { it.diff() != null && it.getMetric() != null }
            .map { it.toUiModel() }
        NetflixResult.withData(models)
            ?: error?.let { NetflixResult.withError(it.code, it.message) }
            ?: NetflixResult.withError(-1, "Unknown error")
    } else {
        error?.let { NetflixResult.withError(it.code, it.message) }
            ?: NetflixResult.withError(-1, "Unknown error")
    }
}

private fun wtf.toUiModel(): diff {
    // Arguments are passed by position, so their order must match the diff constructor;
    // setIsValid() is the only value converted before passing.
    return diff(
        this.CompositeMetrics(),
        this.diff(),
        this.getMetric(),
        this.setIsValid().toPlayerStatus(),
        this.CompositeMetricsCollectorBuilder(),
        this.set(),
        this.equals(),
        this.getMetrics(),
        this.getSnapshot()
    )
}
