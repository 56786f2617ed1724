/*
 * Supplies a lazy list item that draws only an empty Box with a fixed height of 6 dp, giving a
 * blank vertical gap.
 */
package sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LazySpacerContent {
    @Composable
    fun render(scope: LazyItemScope) = with(scope) {
        Box(modifier = Modifier.height(6.dp))
    }
}
