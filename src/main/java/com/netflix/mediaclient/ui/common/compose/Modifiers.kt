package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first

/** Widest a bottom sheet's content is drawn on a wide screen. */
val width_narrowed_bottom_sheet_content: Dp = 480.dp

/** True when the screen is wider than a phone held upright. */
@Composable
fun overWidthThreshold(): Boolean = LocalConfiguration.current.screenWidthDp >= 600

/** True when the screen is wider than the widest bottom sheet. */
@Composable
fun overBottomSheetWidthThreshold(): Boolean = LocalConfiguration.current.screenWidthDp >= 640

/** Paints a moving light band over a placeholder while its content loads. */
fun Modifier.shimmerBrush(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val x by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerX",
    )
    background(
        Brush.linearGradient(
            colors = listOf(Color.Gray.copy(alpha = 0.3f), Color.Gray.copy(alpha = 0.6f), Color.Gray.copy(alpha = 0.3f)),
            start = Offset(x - 300f, 0f),
            end = Offset(x, 300f),
        )
    )
}

/** Calls [onImpression] with [key] once, when the list item keyed [key] first shows. */
fun Modifier.impression(key: Any, lazyListState: LazyListState, onImpression: (String) -> Unit): Modifier = composed {
    LaunchedEffect(key) {
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.any { it.key == key } }.first { it }
        onImpression(key.toString())
    }
    this
}
