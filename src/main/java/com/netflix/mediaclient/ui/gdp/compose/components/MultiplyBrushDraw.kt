/*
 * Draws the content first, then fills the whole area with each brush in multiply mode, in order,
 * so each brush darkens what the content and the earlier brush left.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class MultiplyBrushDraw(private val firstBrush: Brush, private val secondBrush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush = firstBrush, blendMode = BlendMode.Multiply)
        scope.drawRect(brush = secondBrush, blendMode = BlendMode.Multiply)
    }
}
