/*
 * Shows a tooltip inside a Compose Popup and fades it in once its position is known. The position
 * provider reports the available width, height and arrow bias through a callback into remembered
 * state, and the container reads that state. The first report also flips a flag that starts the
 * alpha animation. A local visibility flag, reset whenever `visible` changes, controls whether the
 * popup exists, and an optional timer clears it.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

private val TooltipPadding = 12.dp
private val TooltipOffset = 8.dp
private val TooltipGap = 8.dp
private val TooltipEdgeSpacing = 8.dp
private val TooltipMargin = 16.dp
private val DefaultPosition = HawkinsTooltip.Position.Top
private val TooltipArrowSize = 4.dp

/**
 * A composable that displays a tooltip as a popup over the content.
 *
 * @param visible Controls the visibility of the tooltip
 * @param style The style configuration for the tooltip
 * @param properties The properties for configuring the popup's behavior
 * @param onDismissRequest Called when the popup is dismissed
 * @param content The content to be displayed inside the tooltip
 */
@Composable
fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    properties: PopupProperties = PopupProperties(focusable = true),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on `visible`, so the flag is rebuilt from the new argument whenever the caller changes
    // it. After an auto-dismiss the popup stays hidden until `visible` changes.
    var isPopupVisible by remember(visible) {
        mutableStateOf(visible)
    }

    if (isPopupVisible) {
        val transitionState = remember {
            MutableTransitionState(false)
        }
        // Reassigned on every composition; inside this branch it is always true.
        transitionState.targetState = isPopupVisible

        // Null until the position provider first reports, so the first layout pass has no size
        // limits.
        val width: MutableState<Int?> = remember { mutableStateOf(null) }
        val height: MutableState<Int?> = remember { mutableStateOf(null) }
        // 0.5f places the arrow at the centre until a measured bias arrives.
        val normalizedArrowCenterBias = remember { mutableStateOf(0.5f) }
        val layoutCalculated = remember { mutableStateOf(true) }
        // While `layoutCalculated` is true the tooltip is transparent. Once the callback clears
        // it, alpha waits 150 ms and then rises to 1 over 200 ms, so it is fully opaque about 350
        // ms after positioning.
        val alpha by animateFloatAsState(
            targetValue = if (layoutCalculated.value) 0f else 1f,
            animationSpec =
                tween(
                    durationMillis = 200,
                    delayMillis = 150,
                ),
            label = "tooltip_alpha_animation"
        )
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // Built anew on each composition. Writing its results into state recomposes the container
        // with the measured limits.
        val positionProvider =
            HawkinsTooltipPopupPositionProvider(
                density = density,
                layoutDirection = layoutDirection,
                style = style
            ) { values ->
                width.value = values.availableWidth
                height.value = values.availableHeight
                normalizedArrowCenterBias.value = values.bias
                layoutCalculated.value = false
            }

        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            if (!transitionState.currentState && !transitionState.targetState) {
                isPopupVisible = false
            }
            HawkinsTooltipContainer(
                style = style,
                modifier = modifier,
                maxWidth = width.value,
                maxHeight = height.value,
                arrowCenterBias = normalizedArrowCenterBias.value,
                alpha = alpha,
                content = content
            )
        }

        // Keyed on Unit, so the delay starts once while the popup is shown. When it ends, only the
        // local flag is cleared; `onDismissRequest` is not called.
        style.dismissAfterDuration?.let { dismissAfter ->
            LaunchedEffect(Unit) {
                delay(dismissAfter)
                if (isPopupVisible) {
                    isPopupVisible = false
                }
            }
        }
    }
}
