package app.ui.skeleton

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

// Error slot for image loading; the placeholder colour fills the box.
val errorPlaceholder: @Composable (BoxScope, Throwable) -> Unit = { scope, _ ->
    Image(
        painter = ColorPainter(colorResource(id = R.color.lolomo_row_dark_placeholder)),
        contentDescription = null,
        modifier = with(scope) { Modifier.matchParentSize() },
    )
}
