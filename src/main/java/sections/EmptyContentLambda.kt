/*
 * Holds a composable with an empty body, visible only inside this module.
 */
package sections

import androidx.compose.runtime.Composable

internal object EmptyContentLambda {
    // Renders nothing.
    @Composable
    fun content() {
    }
}
