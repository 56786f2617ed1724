package app.ui.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Width of a game tile in the discovery rows and their placeholders. */
object TileWidthProvider {
    @Composable
    fun width(): Dp = 104.dp
}
