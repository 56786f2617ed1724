/*
 * Computes where a tooltip popup sits next to its anchor for each of the style's eight positions,
 * and reports how much room the popup has. calculatePosition picks one of four placements: above,
 * below, start side or end side. Above and below share clampedHorizontalOffset for X and
 * alignedHorizontalOffset for width. The two side placements share centeredTopOffset for Y. Each
 * placement clips the popup rectangle, gets a pivot fraction from transformOriginFor and passes
 * sizes plus that fraction to onPositionCalculated before returning the offset; margins are
 * converted from dp to pixels once, at construction.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

/**
 * onPositionCalculated runs synchronously inside every calculatePosition call, before the offset
 * is returned, so it sees each new layout pass.
 */
class HawkinsTooltipPopupPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onPositionCalculated: (MetaData) -> Unit,
) : PopupPositionProvider {

    /**
     * Margins are truncated by toInt rather than rounded: 4.dp at density 2.625 is 10.5px and
     * becomes 10.
     */
    private val topMarginPx = with(density) { style.tooltipTopMargin.toPx().toInt() }
    private val bottomMarginPx = with(density) { style.tooltipBottomMargin.toPx().toInt() }
    /**
     * Maps the style's logical margins onto physical sides: startMarginPx is always the margin on
     * the visual left, which is what transformOriginFor adds to the rectangle's left edge. In RTL
     * the style's end margin lands here.
     */
    private val startMarginPx = with(density) {
        (if (layoutDirection == LayoutDirection.Ltr) {
            style.tooltipStartMargin
        } else {
            style.tooltipEndMargin
        }).toPx().toInt()
    }
    private val endMarginPx = with(density) {
        (if (layoutDirection == LayoutDirection.Ltr) {
            style.tooltipEndMargin
        } else {
            style.tooltipStartMargin
        }).toPx().toInt()
    }
    /**
     * Smallest top offset a popup may take, and the top band subtracted from reported heights; at
     * density 3 this is 108px.
     */
    private val minVerticalOffsetPx = with(density) { 36.dp.toPx().toInt() }
    /**
     * Gap kept between the popup and the window edges; at density 3 this is 24px.
     */
    private val edgePaddingPx = with(density) { 8.dp.toPx().toInt() }

    /**
     * availableWidth and availableHeight are pixel budgets, and either can be negative when the
     * anchor hugs an edge. bias is the pivot fraction along the popup edge that faces the anchor:
     * Y for side placements, X for above and below.
     */
    data class MetaData(
        val availableWidth: Int,
        val availableHeight: Int,
        val bias: Float,
    )

    private enum class HorizontalPosition {
        START,
        CENTER,
        END,
    }

    /**
     * Uses the layoutDirection argument from the popup layout, not the constructor's, to resolve
     * sides. The constructor's direction only affects the margin fields.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = when (style.position) {
        HawkinsTooltip.Position.Top -> positionAbove(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.CENTER,
        )

        HawkinsTooltip.Position.TopEnd -> positionAbove(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.END,
        )

        HawkinsTooltip.Position.TopStart -> positionAbove(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.START,
        )

        HawkinsTooltip.Position.Bottom -> positionBelow(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.CENTER,
        )

        HawkinsTooltip.Position.BottomEnd -> positionBelow(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.END,
        )

        HawkinsTooltip.Position.BottomStart -> positionBelow(
            anchorBounds,
            windowSize,
            layoutDirection,
            popupContentSize,
            HorizontalPosition.START,
        )

        // End is a logical side: in LTR the popup goes to the right of the anchor, in RTL to the
        // left.
        HawkinsTooltip.Position.End -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                positionEnd(anchorBounds, windowSize, popupContentSize)
            } else {
                positionStart(anchorBounds, windowSize, popupContentSize)
            }
        }

        HawkinsTooltip.Position.Start -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                positionStart(anchorBounds, windowSize, popupContentSize)
            } else {
                positionEnd(anchorBounds, windowSize, popupContentSize)
            }
        }
    }

    private fun positionEnd(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize,
    ): IntOffset {
        // Here maxX bounds the left edge, so a popup pinned at maxX has its rectangle clipped to
        // zero width.
        val minX = edgePaddingPx
        val maxX = windowSize.width - edgePaddingPx
        // Gap from the anchor is tipMargin plus tipHeight, each truncated separately: anchor right
        // 300 with gaps of 8px and 10px gives 318, then clamped into the padded window.
        val desiredX = (anchorBounds.right +
            with(density) { style.tipMargin.toPx().toInt() } +
            with(density) { style.tipHeight.toPx().toInt() }).coerceIn(minX, maxX)

        // maxY does not bound the position; it is reported as availableHeight. A 2000px window
        // with a 108px band and 24px padding gives 1868.
        val maxY = windowSize.height - (minVerticalOffsetPx + edgePaddingPx)
        val desiredY = centeredTopOffset(
            anchorBounds = anchorBounds,
            popupContentSize = popupContentSize,
            windowSize = windowSize,
        )

        // The clipped rectangle, not the full content size, feeds the pivot computation, so a
        // popup cut at an edge still points at the anchor.
        val popupRect = IntRect(
            left = desiredX,
            top = desiredY,
            right = (desiredX + popupContentSize.width).coerceAtMost(maxX),
            bottom = (desiredY + popupContentSize.height).coerceAtMost(windowSize.height - edgePaddingPx),
        )
        val origin = transformOriginFor(anchorBounds, popupRect)

        // availableWidth runs from the popup's left edge to the padded right window edge; bias is
        // the vertical pivot.
        onPositionCalculated(
            MetaData(
                availableWidth = maxX - desiredX,
                availableHeight = maxY,
                bias = origin.pivotFractionY,
            ),
        )

        return IntOffset(desiredX, desiredY)
    }

    // Pivot pointing at the anchor, as fractions of the tooltip bounds clamped to [0, 1].
    private fun transformOriginFor(
        anchorBounds: IntRect,
        tooltipBounds: IntRect,
    ): TransformOrigin = TransformOrigin(
        pivotFractionX = if (tooltipBounds.left < anchorBounds.right) {
            // The horizontal fraction is 1 when the popup lies wholly left of the anchor, and 0
            // when it has zero width. When the anchor starts inside the popup, the fraction is the
            // anchor centre across the inner width. Example: popup 100..400 with 16px margins and
            // anchor 200..260 gives (230-116)/268 ≈ 0.425.
            when {
                tooltipBounds.right <= anchorBounds.left -> 1f
                tooltipBounds.width == 0 -> 0f
                anchorBounds.left > tooltipBounds.left -> {
                    val start = tooltipBounds.left + startMarginPx
                    val end = anchorBounds.right - anchorBounds.width * 0.5
                    (end - start).toFloat() / (tooltipBounds.width - (startMarginPx + endMarginPx))
                }
                else -> {
                    // Anchor starts at or before the popup's left edge: its span is clipped to the
                    // inner span and averaged with integer division. Anchor 50..150 against inner
                    // span 116..384 gives (116+150)/2 = 133, so 17/268 ≈ 0.063.
                    val start = tooltipBounds.left + startMarginPx
                    val end = tooltipBounds.right - endMarginPx
                    val anchorCenter = (anchorBounds.left.coerceAtLeast(start) +
                        anchorBounds.right.coerceAtMost(end)) / 2
                    (anchorCenter - start).toFloat() /
                        (tooltipBounds.width - (startMarginPx + endMarginPx))
                }
            }
        } else {
            // A popup starting at or right of the anchor's right edge pivots on its left edge.
            0f
        },
        pivotFractionY = if (tooltipBounds.top < anchorBounds.bottom) {
            when {
                tooltipBounds.bottom <= anchorBounds.top -> 1f
                tooltipBounds.height == 0 -> 0f
                // Same scheme as X, plus one extra case: a popup no taller than its anchor pivots
                // at its middle.
                tooltipBounds.height <= anchorBounds.height -> 0.5f
                anchorBounds.top > tooltipBounds.top -> {
                    val start = tooltipBounds.top + topMarginPx
                    // Keeps the anchor's vertical centre from going below zero.
                    val end = (anchorBounds.bottom - anchorBounds.height * 0.5)
                        .coerceAtLeast(0.0)
                    (end - start).toFloat() / (tooltipBounds.height - (topMarginPx + bottomMarginPx))
                }
                else -> {
                    val start = tooltipBounds.top + topMarginPx
                    val end = tooltipBounds.bottom - bottomMarginPx
                    val anchorCenter = (anchorBounds.top.coerceAtLeast(start) +
                        anchorBounds.bottom.coerceAtMost(end)) / 2
                    (anchorCenter - start).toFloat() /
                        (tooltipBounds.height - (topMarginPx + bottomMarginPx))
                }
            }
        } else {
            0f
        },
    ).let {
        // Fractions can leave [0, 1], for example a negative numerator when the anchor centre sits
        // inside a margin, so both are clamped here.
        TransformOrigin(
            pivotFractionX = it.pivotFractionX.coerceAtLeast(0f).coerceAtMost(1f),
            pivotFractionY = it.pivotFractionY.coerceAtLeast(0f).coerceAtMost(1f),
        )
    }

    private fun positionStart(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize,
    ): IntOffset {
        val minX = edgePaddingPx
        val maxX = windowSize.width - edgePaddingPx
        // X where the popup's right edge should end, leaving tipMargin plus tipHeight before the
        // anchor. It is clamped first so the next range is never empty.
        val desiredTipLineX = (anchorBounds.left -
            with(density) { style.tipMargin.toPx().toInt() } -
            with(density) { style.tipHeight.toPx().toInt() }).coerceIn(minX, maxX)
        val desiredX = (desiredTipLineX - popupContentSize.width).coerceIn(minX, desiredTipLineX)

        val maxY = windowSize.height - (minVerticalOffsetPx + edgePaddingPx)
        val desiredY = centeredTopOffset(
            anchorBounds = anchorBounds,
            popupContentSize = popupContentSize,
            windowSize = windowSize,
        )

        val popupRect = IntRect(
            left = desiredX,
            top = desiredY,
            right = (desiredX + popupContentSize.width).coerceAtMost(desiredTipLineX),
            bottom = (desiredY + popupContentSize.height).coerceAtMost(windowSize.height - edgePaddingPx),
        )
        val origin = transformOriginFor(anchorBounds, popupRect)

        // Reported width runs from the padded left edge to the tip line.
        onPositionCalculated(
            MetaData(
                availableWidth = desiredTipLineX - edgePaddingPx,
                availableHeight = maxY,
                bias = origin.pivotFractionY,
            ),
        )

        return IntOffset(desiredX, desiredY)
    }

    private fun positionAbove(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        horizontalPosition: HorizontalPosition,
    ): IntOffset {
        // X comes from the chosen alignment, clamped so the left edge stays inside the padded
        // window.
        val desiredX = clampedHorizontalOffset(
            anchorBounds = anchorBounds,
            layoutDirection = layoutDirection,
            popupContentSize = popupContentSize,
            windowSize = windowSize,
            horizontalPosition = horizontalPosition,
        )
        // The upper bound never drops below minVerticalOffsetPx, so an anchor inside that band
        // still yields a valid range.
        val desiredY = (anchorBounds.top -
            with(density) { style.tipMargin.toPx().toInt() } -
            popupContentSize.height -
            with(density) { style.tipHeight.toPx().toInt() }).coerceIn(
                minVerticalOffsetPx,
                anchorBounds.top.coerceAtLeast(minVerticalOffsetPx),
            )

        // The bottom is clipped at the anchor top, so any overlap from clamping shrinks the
        // rectangle used for the pivot.
        val popupRect = IntRect(
            left = desiredX,
            top = desiredY,
            right = (desiredX + popupContentSize.width).coerceAtMost(windowSize.width - edgePaddingPx),
            bottom = (desiredY + popupContentSize.height).coerceAtMost(anchorBounds.top),
        )
        val origin = transformOriginFor(anchorBounds, popupRect)

        // Height runs from the top band to the anchor top minus the tip. It goes negative when the
        // anchor top is within minVerticalOffsetPx plus tipHeight.
        onPositionCalculated(
            MetaData(
                availableWidth = alignedHorizontalOffset(
                    anchorBounds = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    horizontalPosition = horizontalPosition,
                ),
                availableHeight = anchorBounds.top -
                    minVerticalOffsetPx -
                    with(density) { style.tipHeight.toPx().toInt() },
                bias = origin.pivotFractionX,
            ),
        )

        return IntOffset(desiredX, desiredY)
    }

    private fun centeredTopOffset(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        windowSize: IntSize,
    ): Int {
        // The tipWidth terms cancel, so the result is the anchor centre minus half the popup
        // height. Anchor top 500, height 100 and popup height 200 give 450, clamped to
        // [minVerticalOffsetPx, height - edgePaddingPx]. coerceIn throws if the window is shorter
        // than that band plus padding.
        val tipWidth = with(density) { (style.tipWidth + style.cornerRadius * 2f).toPx() }
        return (anchorBounds.top.toDouble() + anchorBounds.height * 0.5 - tipWidth / 2f -
            (popupContentSize.height - tipWidth) * 0.5)
            .roundToInt()
            .coerceIn(
                minVerticalOffsetPx,
                windowSize.height - edgePaddingPx,
            )
    }

    /**
     * Returns a width budget, not an offset: the distance from the anchor edge the popup grows
     * from to the far padded window edge, chosen by alignment and direction.
     */
    private fun alignedHorizontalOffset(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        horizontalPosition: HorizontalPosition,
    ): Int = when (horizontalPosition) {
        HorizontalPosition.START -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                windowSize.width - edgePaddingPx - anchorBounds.left
            } else {
                anchorBounds.right - edgePaddingPx
            }
        }
        // shl 1 doubles the padding: a 1080px window with 24px padding gives 1032.
        HorizontalPosition.CENTER -> windowSize.width - (edgePaddingPx shl 1)
        HorizontalPosition.END -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                anchorBounds.right - edgePaddingPx
            } else {
                windowSize.width - edgePaddingPx - anchorBounds.left
            }
        }
    }

    private fun clampedHorizontalOffset(
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        windowSize: IntSize,
        horizontalPosition: HorizontalPosition,
    ): Int {
        // START aligns left edges in either direction. END aligns right edges. CENTER puts the
        // popup's centre at the anchor centre.
        val alignedOffset = when (horizontalPosition) {
            HorizontalPosition.START -> anchorBounds.left
            HorizontalPosition.CENTER -> {
                // Both branches give the same value, since right minus half the width equals left
                // plus half the width. The popup width is halved with integer division: anchor
                // 100..200 and width 61 give 150 - 30 = 120.
                if (layoutDirection == LayoutDirection.Ltr) {
                    (anchorBounds.left + anchorBounds.width * 0.5 -
                        popupContentSize.width / 2).roundToInt()
                } else {
                    (anchorBounds.right - anchorBounds.width * 0.5 -
                        popupContentSize.width / 2).roundToInt()
                }
            }
            HorizontalPosition.END -> anchorBounds.right - popupContentSize.width
        }
        // Only the left edge is clamped, so the right edge can pass the window; the placements
        // clip their rectangles for that reason.
        return alignedOffset.coerceIn(edgePaddingPx, windowSize.width - edgePaddingPx)
    }

    private fun positionBelow(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        horizontalPosition: HorizontalPosition,
    ): IntOffset {
        val desiredX = clampedHorizontalOffset(
            anchorBounds = anchorBounds,
            layoutDirection = layoutDirection,
            popupContentSize = popupContentSize,
            windowSize = windowSize,
            horizontalPosition = horizontalPosition,
        )
        // tipMargin is kept as a float here and rounded once, unlike the other placements, which
        // truncate it. The lower bound never rises above the padded window bottom, so an anchor
        // inside that band still yields a valid range.
        val desiredY = (anchorBounds.bottom +
            with(density) { style.tipMargin.toPx() } +
            with(density) { style.tipHeight.toPx().toInt() }
            ).roundToInt().coerceIn(
                anchorBounds.bottom.coerceAtMost(windowSize.height - edgePaddingPx),
                windowSize.height - edgePaddingPx,
            )

        // Both far edges are clipped to the padded window before the pivot is computed.
        val popupRect = IntRect(
            left = desiredX,
            top = desiredY,
            right = (desiredX + popupContentSize.width).coerceAtMost(windowSize.width - edgePaddingPx),
            bottom = (desiredY + popupContentSize.height).coerceAtMost(windowSize.height - edgePaddingPx),
        )
        val origin = transformOriginFor(anchorBounds, popupRect)

        // Height runs from the anchor bottom to the padded window bottom minus the tip; bias is
        // the horizontal pivot.
        onPositionCalculated(
            MetaData(
                availableWidth = alignedHorizontalOffset(
                    anchorBounds = anchorBounds,
                    windowSize = windowSize,
                    layoutDirection = layoutDirection,
                    horizontalPosition = horizontalPosition,
                ),
                availableHeight = windowSize.height -
                    anchorBounds.bottom -
                    edgePaddingPx -
                    with(density) { style.tipHeight.toPx().toInt() },
                bias = origin.pivotFractionX,
            ),
        )

        return IntOffset(desiredX, desiredY)
    }
}
