/*
 * Gives error slots a lambda that ignores the thrown error and fills the parent box with a solid
 * resource colour.
 */
package com.netflix.depp.impl.b

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource

import com.netflix.nfgsdk.R

object ErrorPlaceholder {
    /**
     * matchParentSize takes the box's size without changing how the box itself is measured.
     */
    val content: @Composable BoxScope.(Throwable) -> Unit = { throwable ->
        Image(
            painter = ColorPainter(colorResource(R.color.lolomo_row_dark_placeholder)),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
    }
}
