/*
 * Supplies a composable error slot that ignores its Throwable and emits no UI.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ErrorBoxContent {
  @Composable
    fun errorContent(t: BoxScope, e: Throwable) {
        // Draws nothing.
    }
}
