/*
 * Supplies a composable box-content slot that emits no UI.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object EmptyBoxContent {
  @Composable
    fun content(t: BoxScope) {
        // Draws nothing.
    }
}
