/*
 * Dispatches a composite-metrics result to exactly one of two callbacks each time it is invoked.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.f.b.CompositeMetrics
import com.netflix.nfgsdk.internal.f.diff

internal class AutoLoginUrlOpener(
    private val metrics: CompositeMetrics.CompositeMetrics_2,
    private val onUrl: (String) -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend operator fun invoke() {
        // Success needs diff.Ok and a non-blank diff(); null, empty or blank strings go to
        // onFailure.
        if (metrics.metric == diff.Ok && !metrics.diff().isNullOrBlank()) {
            onUrl(metrics.diff())
        } else {
            onFailure()
        }
    }
}
