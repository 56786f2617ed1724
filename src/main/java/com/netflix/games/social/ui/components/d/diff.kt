/*
 * Shows the report-player sheet for the player state in playerInfo, using the entry in blockMap
 * that matches the player model's id. Dismissing the sheet logs a CL event tagged
 * AppView.reportPlayer, but only when a model exists, and then sends a UI event. The sheet content
 * gets a close callback that hands sheetState and scope to putMetric.putMetric and sends the close
 * event from inside that call.
 */
package com.netflix.games.social.ui.components.d

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.toString
import com.netflix.games.social.ui.components.d.a.createMetrics
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

object diff {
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
        // view is the app view the sheet opened from, and it is passed on as launchedAppView in
        // the logged event.
        val (view, playerState) = playerInfo
        // No sheet is shown in this state
        if (playerState is com.netflix.games.social.ui.diff.CompositeMetrics) return
        // Only the getMetric state yields a model, so for any other state model, targetId and
        // target are all null and dismissal logs nothing.
        val model = if (playerState is com.netflix.games.social.ui.diff.getMetric) playerState.diff() else null
        val targetId = model?.CompositeMetrics()
        // rememberUpdatedState keeps target.value current across recompositions for the lambdas
        // below; an id missing from blockMap also gives null.
        val target = rememberUpdatedState(targetId?.let { blockMap[it] })
        val sheetState = putMetric.CompositeMetrics(target)
        getMetric.diff(
            target.value,
            {
                dismissSheet(
                    model = model,
                    metrics = metrics,
                    handler = uiEventHandler,
                    launchedAppView = view
                )
            },
            modifier,
            sheetState
        ) {
            // The callback receives the dismissed flag and the content's event and routes them
            // through hideSheet.
            createMetrics.set(
                playerInfo,
                target.value,
                uiEventHandler,
                metrics,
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

    /**
     * Handles the dismissal of the report sheet.
     * A report-player CL event is logged when a player model is available.
     */
    private fun dismissSheet(
        model: com.netflix.games.social.ui.models.diff?,
        metrics: ClEventHandler,
        handler: UiEventHandler,
        launchedAppView: AppView
    ) {
        // The CL event needs the model, so it is skipped when the model is null.
        model?.let {
            metrics.onClEvent(
                com.netflix.games.social.ui.d.b.CompositeMetrics.diff(it, launchedAppView, AppView.reportPlayer)
            )
        }
        // The dismiss path always reports dismissed as true.
        handler.onUiEvent(com.netflix.games.social.ui.d.b.getMetric.equals(true))
    }

    private fun hideSheet(
        sheetState: SheetState,
        scope: CoroutineScope,
        handler: UiEventHandler,
        dismissed: Boolean,
        event: com.netflix.games.social.ui.d.b.getMetric
    ) {
        // sendClose is the trailing lambda, so putMetric.putMetric decides when it runs.
        putMetric.putMetric(sheetState, scope) {
            sendClose(handler, dismissed, event)
        }
    }

    private fun sendClose(
        handler: UiEventHandler,
        dismissed: Boolean,
        event: com.netflix.games.social.ui.d.b.getMetric
    ) {
        // The dismissed flag and the content's event are forwarded together in one UI event.
        handler.onUiEvent(com.netflix.games.social.ui.d.b.getMetric.equals(dismissed, event))
    }
}
