/*
 * Adapts a ThemeColor to the Compose RippleTheme interface, using the opaque color for ripples and
 * the theme alpha for two of the states.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme3

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class RippleThemeImpl(
    private val colors: ThemeColor
) : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return colors.color
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.16f, colors.alpha, 0.08f, colors.alpha)
}
