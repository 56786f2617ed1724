/*
 * Draws the tooltip body as a Compose Box in the theme's tooltip colours, with optional size
 * bounds converted from px to dp. A triangular tip is painted behind the box on the side facing
 * the anchor. Bottom positions point the tip up and Top positions point it down; Start and End
 * point it sideways. The content colour reaches the children through LocalContentColor.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.e.color
import com.netflix.hawkins.consumer.tokens.putMetric

/**
 * The tooltip's body: a rounded box in the tooltip colours with its tip on the side facing the
 * anchor, placed along that side by [arrowCenterBias] (0 start, 1 end). [maxWidth] and
 * [maxHeight] (px) bound it when known.
 */
@Suppress("DEPRECATION")
@Composable
fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier = Modifier,
    maxWidth: Int? = null,
    maxHeight: Int? = null,
    arrowCenterBias: Float = 0.5f,
    alpha: Float = 1f,
    content: @Composable BoxScope.() -> Unit,
) {
    val surface = putMetric.getMetric.TooltipSurface.color(style.theme)
    val foreground = putMetric.getMetric.TooltipForeground.color(style.theme)
    val density = LocalDensity.current
    // Px bounds become dp through the current density, and null leaves that side unbounded; for
    // example, 600 px at density 2 gives 300 dp.
    val maxW = maxWidth?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    val maxH = maxHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    val shape = RoundedCornerShape(style.cornerRadius)
    // A Bottom tooltip sits below its anchor, so its tip points up toward the anchor; Top tooltips
    // point down.
    val pointsUp = style.position in setOf(HawkinsTooltip.Position.Bottom, HawkinsTooltip.Position.BottomStart, HawkinsTooltip.Position.BottomEnd)
    val pointsDown = style.position in setOf(HawkinsTooltip.Position.Top, HawkinsTooltip.Position.TopStart, HawkinsTooltip.Position.TopEnd)
    // padding(tipHeight) comes before drawBehind, so the size seen while drawing excludes that
    // ring. The tip, drawn just outside those inner bounds, lands in the reserved space.
    Box(
        modifier = modifier
            .alpha(alpha)
            .sizeIn(maxWidth = maxW, maxHeight = maxH)
            .padding(style.tipHeight)
            .drawBehind {
                val tipW = style.tipWidth.toPx()
                val tipH = style.tipHeight.toPx()
                val path = Path()
                when {
                    pointsDown || pointsUp -> {
                        // Worked example: a 200 px wide body with bias 0.25 centres the tip at x =
                        // 50, spanning 50 − tipW/2 to 50 + tipW/2 along the edge.
                        val x = size.width * arrowCenterBias
                        val y = if (pointsDown) size.height else 0f
                        // dir sets where the apex goes: +1 places it tipH below the bottom edge,
                        // and −1 places it tipH above the top edge at y = 0.
                        val dir = if (pointsDown) 1f else -1f
                        path.moveTo(x - tipW / 2, y)
                        path.lineTo(x, y + dir * tipH)
                        path.lineTo(x + tipW / 2, y)
                    }
                    else -> {
                        val y = size.height * arrowCenterBias
                        // A Start tooltip stands before the anchor, so its tip goes on the right
                        // edge (x = width) and points right. Otherwise (End), the tip sits on the
                        // left edge and points left.
                        val x = if (style.position == HawkinsTooltip.Position.Start) size.width else 0f
                        val dir = if (style.position == HawkinsTooltip.Position.Start) 1f else -1f
                        path.moveTo(x, y - tipW / 2)
                        path.lineTo(x + dir * tipH, y)
                        path.lineTo(x, y + tipW / 2)
                    }
                }
                path.close()
                // Filled with the surface colour so the tip blends into the body. It is painted
                // before the shadow and rounded background that follow in the chain, so the box
                // draws over the triangle's base.
                drawPath(path, surface)
            }
            .shadow(style.elevation, shape)
            .background(surface, shape)
            .padding(12.dp),
    ) {
        CompositionLocalProvider(LocalContentColor provides foreground) {
            content()
        }
    }
}
