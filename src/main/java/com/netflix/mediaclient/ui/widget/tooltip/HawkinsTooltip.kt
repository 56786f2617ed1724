package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme

/** The tooltip's placement and look. */
object HawkinsTooltip {

    /** Where the tooltip stands relative to its anchor; Start and End follow the layout direction. */
    enum class Position {
        Top,
        TopStart,
        TopEnd,
        Bottom,
        BottomStart,
        BottomEnd,
        Start,
        End,
    }

    /**
     * Margins keep the tooltip clear of the window edges; the tip (arrow) is [tipWidth] wide,
     * [tipHeight] high and [tipMargin] away from the anchor. [dismissAfterDuration] (ms) hides
     * the tooltip by itself when set.
     */
    class Style(
        val theme: Theme = Theme.DEFAULT,
        startMargin: Dp = 16.dp,
        endMargin: Dp = 16.dp,
        topMargin: Dp = 0.dp,
        bottomMargin: Dp = 0.dp,
        val position: Position = Position.Top,
        val arrowOffset: Dp = 0.dp,
        val elevation: Dp = 0.dp,
        val tipWidth: Dp = 12.dp,
        val tipHeight: Dp = 6.dp,
        val tipMargin: Dp = 4.dp,
        val cornerRadius: Dp = 4.dp,
        val dismissAfterDuration: Long? = null,
    ) {
        val tooltipStartMargin: Dp = startMargin
        val tooltipEndMargin: Dp = endMargin
        val tooltipTopMargin: Dp = topMargin
        val tooltipBottomMargin: Dp = bottomMargin
    }

    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = Theme.DEFAULT,
        position: Position = Position.Top,
    ): Style = remember(theme, position) { Style(theme = theme, position = position) }
}
