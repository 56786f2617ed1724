/*
 * Composable error slot, taking a BoxScope and a Throwable, that constructs a red ColorPainter.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

object ErrorPainterContent {
  @Composable
    fun errorPainterContent(t: BoxScope, e: Throwable) {
        ColorPainter(Color.Red)
    }
}
