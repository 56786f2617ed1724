/*
 * Builds a Material 3 theme from Hawkins tokens and runs the given content inside it, passing the
 * chosen Theme along. Colors are resolved per token through ColorResolver into a dark scheme, and
 * typography maps TextStyleSpec values through TextStyleMapper, so callers read token-driven
 * values through MaterialTheme.
 */
package app.theme2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.theme.ColorResolver
import app.theme.TextStyleMapper
import typography.TextStyleSpec
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Wraps [content] in a [MaterialTheme] whose colors and typography come from
 * the Hawkins tokens of the chosen theme. The dark color scheme is used for
 * both themes; only the token values differ.
 */
internal object ThemeHost {

    @Composable
    fun render(darkTheme: Boolean = true, content: @Composable (Theme) -> Unit) {
        val theme = if (darkTheme) Theme.Dark else Theme.Light

        // Despite their names these hold text style specs, not colors; each is shared by the
        // medium and small size of one type group, while the large sizes and the three body sizes
        // get their own specs.
        val onSurface = TextStyleSpec.Display
        val onSurfaceVariant = TextStyleSpec.Headline
        val onBackground = TextStyleSpec.Title
        val onBackgroundVariant = TextStyleSpec.Label

        // Only six slots are set; surface and onSurface reuse the primary tokens, and every other
        // slot keeps the darkColorScheme default regardless of darkTheme.
        val darkScheme = darkColorScheme(
            primary = ColorResolver.resolveColor(theme, Token.Color.Primary),
            onPrimary = ColorResolver.resolveColor(theme, Token.Color.OnPrimary),
            secondary = ColorResolver.resolveColor(theme, Token.Color.Secondary),
            onSecondary = ColorResolver.resolveColor(theme, Token.Color.OnSecondary),

            surface = ColorResolver.resolveColor(theme, Token.Color.Primary),
            onSurface = ColorResolver.resolveColor(theme, Token.Color.OnPrimary),
        )

        val typography = Typography(
            displayLarge = TextStyleMapper.toTextStyle(TextStyleSpec.DisplayLarge),
            displayMedium = TextStyleMapper.toTextStyle(onSurface),
            displaySmall = TextStyleMapper.toTextStyle(onSurface),
            headlineLarge = TextStyleMapper.toTextStyle(TextStyleSpec.HeadlineLarge),
            headlineMedium = TextStyleMapper.toTextStyle(onSurfaceVariant),
            headlineSmall = TextStyleMapper.toTextStyle(onSurfaceVariant),
            titleLarge = TextStyleMapper.toTextStyle(TextStyleSpec.TitleLarge),
            titleMedium = TextStyleMapper.toTextStyle(onBackground),
            titleSmall = TextStyleMapper.toTextStyle(onBackground),
            bodyLarge = TextStyleMapper.toTextStyle(TextStyleSpec.BodyLarge),
            bodyMedium = TextStyleMapper.toTextStyle(TextStyleSpec.BodyMedium),
            bodySmall = TextStyleMapper.toTextStyle(TextStyleSpec.BodySmall),
            labelLarge = TextStyleMapper.toTextStyle(TextStyleSpec.LabelLarge),
            labelMedium = TextStyleMapper.toTextStyle(onBackgroundVariant),
            labelSmall = TextStyleMapper.toTextStyle(onBackgroundVariant),
        )

        MaterialTheme(
            colorScheme = darkScheme,
            typography = typography,
        ) {
            // Content receives the same Theme used to resolve the colors, so its own token lookups
            // match the scheme.
            content(theme)
        }
    }
}
