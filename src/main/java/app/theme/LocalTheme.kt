package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

/** The theme the composition below draws with; dark by default. */
val LocalTheme = staticCompositionLocalOf { Theme.Dark }
