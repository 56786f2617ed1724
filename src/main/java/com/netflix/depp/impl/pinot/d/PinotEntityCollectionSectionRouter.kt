/*
 * Picks how one server-described section is drawn, either as inline composable content or as
 * entries added to a lazy list. Both entry points cast the incoming metrics to
 * ServerElementSectionData, so any other type throws ClassCastException. The lazy path hands two
 * section subtypes to helpers that add their own items and supply the returned value. The other
 * three subtypes are wrapped in one lazy item that calls the same inline renderer as the
 * composable path. That inline renderer skips three subtypes when their item data is empty.
 */
package com.netflix.depp.impl.pinot.d

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.CompositeMetrics
import com.netflix.depp.api.getMetric
import com.netflix.depp.api.putMetric
import com.netflix.depp.api.set
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Routes a parsed [ServerElementSectionData] section to the renderer for its section type, either
 * inline or as lazy list content.
 */
internal class PinotEntityCollectionSectionRouter : com.netflix.depp.api.equals {
    @Composable
    override fun getMetric(
        metric: putMetric,
        selection: set,
        metrics: CompositeMetrics,
        modifier: Modifier,
    ) {
        // Inline entry point: the whole section is composed here, with the caller's modifier
        // passed on.
        renderSection(
            metric = metric,
            selection = selection,
            data = metrics as ServerElementSectionData,
            modifier = modifier,
        )
    }

    override fun putMetric(
        metric: putMetric,
        selection: set,
        metrics: CompositeMetrics,
        scope: LazyListScope,
        modifier: Modifier,
    ): getMetric {
        when (val data = metrics as ServerElementSectionData) {
            is ServerElementSectionData.getMetric -> {
                // Returns right away, so the helper's result replaces the default returned at the
                // end of this method.
                return getMetrics.getMetric(
                    scope = scope,
                    metric = metric,
                    selection = selection,
                    data = data,
                )
            }

            is ServerElementSectionData.set -> {
                // Same early return as the branch above, using this helper's own lazy-list result.
                return equals.CompositeMetrics(
                    scope = scope,
                    metric = metric,
                    selection = selection,
                    data = data,
                )
            }

            is ServerElementSectionData.putMetric,
            is ServerElementSectionData.CompositeMetrics,
            is ServerElementSectionData.SingleItemSectionData,
            -> {
                // The remaining section types are rendered as a single lazy list item.
                scope.item(contentType = "PinotEntityCollectionSectionRouter") {
                    // The item body reuses the inline renderer, so these subtypes look the same in
                    // a lazy list and inline.
                    renderSection(
                        metric = metric,
                        selection = selection,
                        data = data,
                        modifier = Modifier,
                    )
                }
            }
        }

        // Only the three single-item subtypes reach this default result.
        return getMetric.putMetric
    }

    @Composable
    private fun renderSection(
        metric: putMetric,
        selection: set,
        data: ServerElementSectionData,
        modifier: Modifier,
    ) {
        when (data) {
            is ServerElementSectionData.putMetric -> {
                // An empty value here means nothing is composed for this section, not even an
                // empty container.
                data.isValid.takeIf { it.isNotEmpty() }?.let {
                    diff.getMetric(
                        metric = metric,
                        selection = selection,
                        data = data,
                    )
                }
            }
            is ServerElementSectionData.getMetric -> {
                // Emptiness is checked on what equals() returns rather than on a field, but the
                // rule is the same: empty draws nothing.
                data.equals().takeIf { it.isNotEmpty() }?.let {
                    getMetrics.set(
                        metric = metric,
                        selection = selection,
                        data = data,
                    )
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                // No emptiness check here, so a single-item section is always handed to its
                // renderer.
                setIsValid.getMetric(
                    metric = metric,
                    selection = selection,
                    data = data,
                )
            }
            is ServerElementSectionData.set -> {
                // Empty data skips rendering, like the other list-backed subtypes above.
                data.isValid.takeIf { it.isNotEmpty() }?.let {
                    equals.CompositeMetrics(
                        metric = metric,
                        selection = selection,
                        data = data,
                    )
                }
            }
            is ServerElementSectionData.CompositeMetrics -> {
                // Also rendered without an emptiness check.
                CompositeMetricsCollector.CompositeMetrics(
                    metric = metric,
                    selection = selection,
                    data = data,
                )
            }
        }
    }
}
