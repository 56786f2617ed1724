package com.netflix.games.social.ui.components.d

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.toString
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Block-player sheet. diff holds the report-player counterpart with the same flow, differing only
 * in the AppView logged on dismissal.
 */
object CompositeMetrics {

    /**
     * Handles the dismissal of the block sheet.
     * A block-player CL event is logged when a player model is available.
     *
     * @param model the player model, it is forwarded to metrics.
     * @param handler the ui event handler to dispatch the action out of this composable
     * @param metrics the handler to dispatch the metric out of this composable
     * @param launchedAppView is the app view in which the blocking happens
     */
    private fun dismissSheet(
        model: com.netflix.games.social.ui.models.diff?,
        handler: UiEventHandler,
        metrics: ClEventHandler,
        launchedAppView: AppView
    ) {
        // The CL event needs a model, so it is skipped when none is available. The UI event below
        // is dispatched in every case.
        model?.let {
            metrics.onClEvent(
                com.netflix.games.social.ui.d.b.CompositeMetrics.diff(it, launchedAppView, AppView.blockPlayer)
            )
        }
        handler.onUiEvent(com.netflix.games.social.ui.d.b.getMetric.getMetric_2(true))
    }

    private fun hideSheet(
        sheetState: SheetState,
        scope: CoroutineScope,
        handler: UiEventHandler,
        dismissed: Boolean,
        event: com.netflix.games.social.ui.d.b.getMetric
    ) {
        // sendClose runs inside the block handed to putMetric.putMetric, together with this
        // sheetState and scope, rather than being called directly.
        putMetric.putMetric(sheetState, scope) {
            sendClose(handler, dismissed, event)
        }
    }

    /**
     * Dispatches the closing event, wrapping the event raised by the sheet content.
     */
    private fun sendClose(
        handler: UiEventHandler,
        dismissed: Boolean,
        event: com.netflix.games.social.ui.d.b.getMetric
    ) {
        handler.onUiEvent(com.netflix.games.social.ui.d.b.getMetric.getMetric_2(dismissed, event))
    }

    /**
     * Emits nothing when playerState is CompositeMetrics. Every other state still shows the sheet,
     * but only the getMetric state yields a model. Other states therefore pass a null target and
     * log no CL event on dismissal.
     */
    @Composable
    fun CompositeMetrics(
        playerInfo: Pair<AppView, com.netflix.games.social.ui.diff<com.netflix.games.social.ui.models.diff>>,
        uiEventHandler: UiEventHandler,
        metrics: ClEventHandler,
        blockMap: ImmutableMap<String, ImmutableMap<SocialAction, com.netflix.games.social.ui.diff<Unit>>>,
        scope: CoroutineScope,
        modifier: Modifier = Modifier,
        source: toString.diff? = null
    ) {
        // view is the AppView in which the sheet was opened, and is logged as the launching view
        // of the CL event.
        val (view, playerState) = playerInfo
        // No sheet is shown in this state
        if (playerState is com.netflix.games.social.ui.diff.CompositeMetrics) return
        val model = if (playerState is com.netflix.games.social.ui.diff.getMetric) playerState.diff() else null
        val targetId = model?.CompositeMetrics()
        // rememberUpdatedState refreshes the value on every recomposition while the State object
        // stays the same, so putMetric.CompositeMetrics, which receives the State itself, sees the
        // latest blockMap entry. The value is null when there is no model or its id has no entry
        // in blockMap.
        val target = rememberUpdatedState(targetId?.let { blockMap[it] })
        val sheetState = putMetric.CompositeMetrics(target)
        getMetric.diff(
            target.value,
            {
                dismissSheet(
                    model = model,
                    handler = uiEventHandler,
                    metrics = metrics,
                    launchedAppView = view
                )
            },
            modifier,
            sheetState
        ) {
            com.netflix.games.social.ui.components.d.a.diff.CompositeMetrics(
                playerInfo,
                uiEventHandler,
                metrics,
                target.value,
                { dismissed, event ->
                    hideSheet(
                        sheetState = sheetState,
                        scope = scope,
                        handler = uiEventHandler,
                        dismissed = dismissed,
                        event = event
                    )
                },
                Modifier,
                source
            )
        }
    }
}
