/*
 * Renders a section as a horizontal lazy row of entity items. getMetric remembers a coroutine
 * scope and a list state, derives diffSource from that state, and hands the section to another
 * composable together with a lambda that builds the row. The row emits one keyed item per entry in
 * the section's isValid list. Each item gets a callback that launches an Impression UiEvent
 * through the setter. A trailing item may follow, depending on a check on the receive value.
 */
package com.netflix.depp.impl.pinot.d

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.onReceive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun getMetric(
    sink: com.netflix.depp.api.putMetric,
    setter: com.netflix.depp.api.set,
    metric: ServerElementSectionData.putMetric,
) {
    val receive = metric.setIsValid()
    val coroutineScope = rememberCoroutineScope()
    // The same state drives the row's scrolling, is the input for diffSource, and is also passed
    // to the call after the row.
    val state = rememberLazyListState()
    val diffSource = com.netflix.depp.impl.a.CompositeMetrics.getMetric(state)
    val data = metric as ServerElementSectionData
    com.netflix.depp.impl.pinot.d.c.CompositeMetrics.CompositeMetrics(sink, setter, data) {
        CompositeMetrics(state, metric, receive, sink, setter, diffSource, coroutineScope)
    }
    com.netflix.depp.impl.d.set.getMetric(setter, metric, state)
}

@Composable
private fun CompositeMetrics(
    state: LazyListState,
    metric: ServerElementSectionData.putMetric,
    receive: onReceive,
    sink: com.netflix.depp.api.putMetric,
    setter: com.netflix.depp.api.set,
    diffSource: com.netflix.depp.impl.a.diff,
    scope: CoroutineScope,
) {
    // Only the start edge gets content padding (12dp), items sit 6dp apart, and the row has 4dp
    // bottom padding.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        state = state,
        contentPadding = PaddingValues(start = 12.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        content = {
            putMetric(metric, receive, sink, setter, diffSource, scope, this)
        },
    )
}

private fun putMetric(
    metric: ServerElementSectionData.putMetric,
    receive: onReceive,
    sink: com.netflix.depp.api.putMetric,
    setter: com.netflix.depp.api.set,
    diffSource: com.netflix.depp.impl.a.diff,
    scope: CoroutineScope,
    listScope: LazyListScope,
) {
    val valid = metric.isValid
    // Appending the index keeps keys unique when two entities share the same diff value; for
    // example, two "a" entries get the keys "a_0" and "a_1".
    listScope.items(
        count = valid.size,
        key = { idx -> valid[idx].diff().diff() + "_$idx" },
    ) { index ->
        val data: ServerElementEntityData = valid[index]
        // The id string passed here is built exactly like the item key, so the two always match
        // for the same index.
        sink.putMetric(
            setter,
            data,
            com.netflix.depp.impl.a.CompositeMetrics.set(
                Modifier,
                data.diff().diff() + "_$index",
                diffSource,
            ) {
                // The event call is launched on the remembered scope because the callback runs
                // outside composition; that scope is cancelled when the composable leaves
                // composition.
                scope.launch {
                    setter.set()(
                        com.netflix.depp.api.UiEvent(
                            data,
                            com.netflix.depp.api.UiEvent.CompositeMetrics.Impression
                        )
                    )
                }
            },
        )
    }
    if (isValid.set(receive.createMetrics()?.metric)) {
        // lastOrNull means an empty list adds no trailing item; otherwise the trailing item shows
        // the last entity again.
        metric.isValid.lastOrNull()?.let {
            listScope.item {
                CompositeMetrics(it, this)
            }
        }
    }
}

@Composable
private fun CompositeMetrics(
    data: ServerElementEntityData,
    scope: LazyItemScope,
) {
    com.netflix.depp.impl.set.putMetric.set().set(data, Modifier)
    // A fixed 16dp spacer follows the trailing entity.
    Spacer(Modifier.size(16.dp))
}
