/*
 * Holds a composable with an empty body for slots that need content.
 */
package sections

import androidx.compose.runtime.Composable

object EmptyStubLambda {
    // Renders nothing.
    @Composable
    fun content() {
    }
}
