package app.ui.skeleton

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

// Error slot for image loading; the painter is built but not drawn.
val errorPlaceholder: @Composable (BoxScope, Throwable) -> Unit = { _, _ ->
    ColorPainter(colorResource(id = R.color.lolomo_row_dark_placeholder))
}
