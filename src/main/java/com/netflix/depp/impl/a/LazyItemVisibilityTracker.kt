/*
 * Publishes each lazy list item key at most once, the first time set(key) finds that item among
 * the visible items. Each call runs on the default dispatcher and narrows the visible items by the
 * stored conditions. Published keys are recorded in a concurrent set shared across calls, and
 * set() exposes the read-only flow.
 */
package com.netflix.depp.impl.a

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class LazyItemVisibilityTracker(
    private val listState: LazyListState,
    initialConditions: Set<putMetric>,
) : diff {

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    private val events: SharedFlow<Any> = _events.asSharedFlow()

    private val emitted: MutableSet<Any> = ConcurrentHashMap.newKeySet()
    private val emittedKeys: Set<Any> = emitted.toSet()

    private val conditions = initialConditions.toMutableSet()

    override fun set(): SharedFlow<Any> = events

    override suspend fun set(key: Any) {
        withContext(Dispatchers.Default) {
            if (key in emitted) return@withContext

            val visibleItems = listState.layoutInfo.visibleItemsInfo

            val itemsToCheck = if (conditions.isEmpty()) {
                visibleItems
            } else {
                visibleItems.filter { itemInfo ->
                    conditions.any { condition ->
                        condition.CompositeMetrics(listState, key)
                    }
                }
            }

            // Emit a key only once, the first time it is among the checked items
            if (itemsToCheck.any { it.key == key }) {
                // add returns false if another call already recorded the key, so racing calls that
                // both passed the earlier check still emit it once.
                if (emitted.add(key)) _events.emit(key)
            }
        }
    }
}
