/*
 * Adds one section of a lazy list: an optional header item, then, when allowed, one item per row
 * of the section. putMetric is the entry point, called on a LazyListScope. It hands the header to
 * SectionHeaderItem and each row to one of four item composables, chosen by the row's subtype.
 * Every row composable takes the same steps: cast the item to its subtype, remember an impression
 * callback, build a modifier with item animation and impression tracking, then draw the row inside
 * RowContainer.getMetric with the debug flag. The actions map, the event handlers and onMetric
 * come from the caller and are shared by all rows.
 */
package com.netflix.games.social.ui.components.c

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.c.a.set as EventRow
import com.netflix.games.social.ui.components.c.c.diff as GameEventRow
import com.netflix.games.social.ui.components.c.e.CompositeMetrics as RowContainer
import com.netflix.games.social.ui.components.c.e.putMetric as RequestRow
import com.netflix.games.social.ui.components.c.e.set as ParticipantRow
import com.netflix.games.social.ui.diff as ActionState
import com.netflix.games.social.ui.models.diff as RowEntity
import com.netflix.games.social.ui.models.putMetric as RowItem
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

fun LazyListScope.putMetric(
    section: diff,
    actions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    lazyListState: LazyListState,
    onMetric: (entity: RowEntity, withPlayerId: Int) -> Unit,
    isInDebugMode: Boolean,
    onDebugPut: ((metrics: CompositeMetrics) -> Unit)?,
    modifier: Modifier,
    shouldPutEverything: Boolean,
) {
    // The header exists only when section.diff() is non-null, and that value is used as the string
    // resource id of the title. The key embeds section.putMetric(), so headers of different
    // sections get different keys.
    section.diff()?.let { headerLine ->
        item(
            key = "header: ${section.putMetric()}",
            contentType = "header row",
        ) {
            // Passes this, the header's LazyItemScope, so the header can call animateItem on its
            // modifier.
            SectionHeaderItem(
                section = section,
                onDebugPut = onDebugPut,
                isInDebugMode = isInDebugMode,
                modifier = modifier,
                headerLine = headerLine,
                shouldPutEverything = shouldPutEverything,
                lazyItemScope = this,
            )
        }
    }

    // Rows are listed only when everything is shown or the section itself asks for it.
    if (!shouldPutEverything && !section.getMetric()) {
        // Returning here still keeps any header added above, so such a section shows its header
        // and no rows.
        return
    }

    // The section's set() result is treated as the row list, in display order.
    val rows = section.set() as List<RowItem>
    // Each row is keyed by item.diff(). The content type includes section.putMetric(), and Compose
    // reuses compositions only between items of equal content type, so rows of one section are not
    // recycled into another. The index is the 0-based position in rows; the third row, for
    // example, gets withPlayerIndex 2, and that index is reported with its impression.
    itemsIndexed(
        items = rows,
        key = { index, item -> rowKey(index, item) },
        contentType = { _, _ -> "player row ${section.putMetric()}" },
    ) { withPlayerIndex, item ->
        when (item) {
            is RowItem.set ->
                ParticipantItem(
                    setContainer = this,
                    modifier = modifier,
                    item = item,
                    lazyListState = lazyListState,
                    onMetric = onMetric,
                    withPlayerIndex = withPlayerIndex,
                    actions = actions,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = appView,
                    isInDebugMode = isInDebugMode,
                )

            is RowItem.CompositeMetrics ->
                RequestItem(
                    withEvent = this,
                    modifier = modifier,
                    item = item,
                    lazyListState = lazyListState,
                    onMetric = onMetric,
                    withPlayerIndex = withPlayerIndex,
                    uiEventHandler = uiEventHandler,
                    isInDebugMode = isInDebugMode,
                )

            is RowItem.diff ->
                EventItem(
                    setContainer = this,
                    modifier = modifier,
                    item = item,
                    lazyListState = lazyListState,
                    onMetric = onMetric,
                    withPlayerIndex = withPlayerIndex,
                    actions = actions,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = appView,
                    isInDebugMode = isInDebugMode,
                )

            is RowItem.getMetric ->
                GameEventItem(
                    setContainer = this,
                    modifier = modifier,
                    item = item,
                    lazyListState = lazyListState,
                    onMetric = onMetric,
                    withPlayerIndex = withPlayerIndex,
                    actions = actions,
                    uiEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = appView,
                    isInDebugMode = isInDebugMode,
                )
        }
    }
}

@Composable
private fun SectionHeaderItem(
    section: diff,
    onDebugPut: ((metrics: CompositeMetrics) -> Unit)?,
    isInDebugMode: Boolean,
    modifier: Modifier,
    headerLine: Int,
    shouldPutEverything: Boolean,
    lazyItemScope: LazyItemScope,
) {
    // No header action is given when section.getMetric() is true. Otherwise a lambda is remembered
    // against onDebugPut and section, so recompositions reuse the same instance until either of
    // them changes. When onDebugPut is null, the lambda still exists but does nothing when
    // invoked.
    val headerAction =
        if (section.getMetric()) {
            null
        } else {
            remember<() -> Unit>(onDebugPut, section) {
                {
                    onDebugPut?.invoke(section.putMetric())
                }
            }
        }
    // The content runs with lazyItemScope as receiver because Modifier.animateItem is only
    // available inside a LazyItemScope.
    RowContainer.getMetric(isInDebugMode) {
        with(lazyItemScope) {
            // Arguments in order: the resolved title text, the animated modifier, the nullable
            // header action and shouldPutEverything.
            putMetric.diff(
                stringResource(headerLine),
                modifier.animateItem(),
                headerAction,
                shouldPutEverything,
            )
        }
    }
}

/**
 * The key is item.diff() alone, with the index left out, so it must be unique among the section's
 * rows, since Compose rejects duplicate keys in a lazy list. Because the key does not depend on
 * position, a row keeps its state when it moves.
 */
private fun rowKey(
    withPlayerIndex: Int,
    item: RowItem,
): Any = item.diff()

/**
 * Draws a RowItem.set row; any other subtype makes the cast inside throw ClassCastException. The
 * entity item.set() is reported on impression and passed to ParticipantRow with its entry from
 * actions, looked up by the entity's CompositeMetrics() string; a missing entry passes null.
 */
@Composable
private fun ParticipantItem(
    setContainer: LazyItemScope,
    modifier: Modifier,
    item: RowItem,
    lazyListState: LazyListState,
    onMetric: (entity: RowEntity, withPlayerId: Int) -> Unit,
    withPlayerIndex: Int,
    actions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    isInDebugMode: Boolean,
) {
    RowContainer.getMetric(isInDebugMode) {
        setContainer.run {
            item as RowItem.set
            // Remembered against onMetric, item and index, so the impression modifier gets a
            // stable callback. The String argument is ignored; the entity and its list index are
            // reported instead.
            val onImpression =
                remember(onMetric, item, withPlayerIndex) {
                    { _: String ->
                        onMetric(item.set(), withPlayerIndex)
                    }
                }
            // animateItem comes from the LazyItemScope receiver. The impression is keyed by
            // item.diff(), the same value used as the lazy item key.
            val impressionModifier =
                modifier
                    .animateItem()
                    .impression(item.diff(), lazyListState, onImpression)
            ParticipantRow.CompositeMetrics(
                item.set(),
                actions[item.set().CompositeMetrics()],
                uiEventHandler,
                clEventHandler,
                appView,
                impressionModifier,
            )
        }
    }
}

/**
 * Same steps for RowItem.CompositeMetrics rows, but the request row receives only the entity from
 * item.putMetric(), the UI handler and the modifier, with no actions entry, ClEventHandler or
 * AppView.
 */
@Composable
private fun RequestItem(
    withEvent: LazyItemScope,
    modifier: Modifier,
    item: RowItem,
    lazyListState: LazyListState,
    onMetric: (entity: RowEntity, withPlayerId: Int) -> Unit,
    withPlayerIndex: Int,
    uiEventHandler: UiEventHandler,
    isInDebugMode: Boolean,
) {
    RowContainer.getMetric(isInDebugMode) {
        withEvent.run {
            item as RowItem.CompositeMetrics
            // The entity reported here is the same item.putMetric() value that the row draws.
            val onImpression =
                remember(onMetric, item, withPlayerIndex) {
                    { _: String ->
                        onMetric(item.putMetric(), withPlayerIndex)
                    }
                }
            val impressionModifier =
                modifier
                    .animateItem()
                    .impression(item.diff(), lazyListState, onImpression)
            RequestRow.diff(
                item.putMetric(),
                uiEventHandler,
                impressionModifier,
            )
        }
    }
}

/**
 * Same steps for RowItem.diff rows. The entity is item.putMetric(), and its actions entry is
 * looked up by that entity's CompositeMetrics(); a missing entry passes null.
 */
@Composable
private fun EventItem(
    setContainer: LazyItemScope,
    modifier: Modifier,
    item: RowItem,
    lazyListState: LazyListState,
    onMetric: (entity: RowEntity, withPlayerId: Int) -> Unit,
    withPlayerIndex: Int,
    actions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    isInDebugMode: Boolean,
) {
    RowContainer.getMetric(isInDebugMode) {
        setContainer.run {
            item as RowItem.diff
            val onImpression =
                remember(onMetric, item, withPlayerIndex) {
                    { _: String ->
                        onMetric(item.putMetric(), withPlayerIndex)
                    }
                }
            val impressionModifier =
                modifier
                    .animateItem()
                    .impression(item.diff(), lazyListState, onImpression)

            EventRow.set(
                item.putMetric(),
                actions[item.putMetric().CompositeMetrics()],
                uiEventHandler,
                clEventHandler,
                appView,
                impressionModifier,
            )
        }
    }
}

/**
 * Same steps for RowItem.getMetric rows, whose entity comes from item.CompositeMetrics() rather
 * than putMetric().
 */
@Composable
private fun GameEventItem(
    setContainer: LazyItemScope,
    modifier: Modifier,
    item: RowItem,
    lazyListState: LazyListState,
    onMetric: (entity: RowEntity, withPlayerId: Int) -> Unit,
    withPlayerIndex: Int,
    actions: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    isInDebugMode: Boolean,
) {
    RowContainer.getMetric(isInDebugMode) {
        setContainer.run {
            item as RowItem.getMetric
            val onImpression =
                remember(onMetric, item, withPlayerIndex) {
                    { _: String ->
                        onMetric(item.CompositeMetrics(), withPlayerIndex)
                    }
                }
            val impressionModifier =
                modifier
                    .animateItem()
                    .impression(item.diff(), lazyListState, onImpression)
            // The actions lookup uses the entity's own CompositeMetrics() string, so rows that
            // share that string get the same action states.
            GameEventRow.set(
                item.CompositeMetrics(),
                actions[item.CompositeMetrics().CompositeMetrics()],
                uiEventHandler,
                clEventHandler,
                appView,
                impressionModifier,
            )
        }
    }
}
