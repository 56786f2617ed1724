/*
 * Draws a green broken-image placeholder on a DrawScope: an oval and a rectangle outlined with a
 * 2-pixel stroke, then both diagonals. It keeps no state, and draw() is called from inside a draw
 * block.
 */
package com.netflix.imageloader

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Painter that draws a broken image placeholder: an outlined oval and
 * rectangle crossed by two diagonal lines.
 */
internal object BrokenImagePainter {
    fun DrawScope.draw() {
        val stroke = Stroke(2f)
        // The shapes are inset by half the stroke so that the centered stroke stays in bounds; a
        // 100x50 area gives topLeft (1,1) and size 98x48.
        val offset = stroke.width / 2
        drawOval(
            color = Color.Green,
            topLeft = Offset(offset, offset),
            size = Size(size.width - stroke.width, size.height - stroke.width),
            style = stroke
        )
        drawRect(
            color = Color.Green,
            topLeft = Offset(offset, offset),
            size = Size(size.width - stroke.width, size.height - stroke.width),
            style = stroke
        )
        drawLine(
            color = Color.Green,
            start = Offset(0f, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = stroke.width
        )
        drawLine(
            color = Color.Green,
            start = Offset(0f, size.height),
            end = Offset(size.width, 0f)
        )
    }
}
