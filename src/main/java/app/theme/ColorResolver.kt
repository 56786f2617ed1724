/*
 * Turns design-token colors into Compose colors for a theme. The token's per-theme map is looked
 * up by the ColorSet whose name equals the theme's name, and the stored red, green, blue and alpha
 * become a Compose Color. The composable overload reads the theme from LocalTheme, so it follows
 * whatever theme the surrounding composition provides.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

object ColorResolver {
    private lateinit var paramName: String
    private lateinit var themeParamName: String
    private lateinit var traceName: String
    private lateinit var errorSuffix: String
    private lateinit var errorPrefix: String

    init {
        initStrings(false)
    }

    /**
     * Throws IllegalArgumentException when the token has no entry for the theme. ColorSet.valueOf
     * also throws if no ColorSet shares the theme's name.
     */
    fun resolveColor(theme: Theme, color: Token.Color): Color {
        val resolved = color.themeColors[ColorSet.valueOf(theme.name)] ?: throw IllegalArgumentException(
            "$errorPrefix$theme$errorSuffix",
        )

        return Color(
            red = resolved.red,
            green = resolved.green,
            blue = resolved.blue,
            alpha = resolved.alpha,
        )
    }

    @Composable
    @ReadOnlyComposable
    fun resolveColor(color: Token.Color): Color {
        val theme = LocalTheme.current
        return resolveColor(theme, color)
    }

    /**
     * Fills the five strings used by resolveColor. It runs from init, so the error message parts
     * exist before the first lookup.
     */
    fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }
        paramName = ThemeProvider.decodeString("")
        themeParamName = ThemeProvider.decodeString("")
        traceName = ThemeProvider.decodeString("")
        errorSuffix = ThemeProvider.decodeString("")
        errorPrefix = ThemeProvider.decodeString("")
    }
}
