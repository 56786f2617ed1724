package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

/** The composition locals of the design system. */
object diff {
  private val LocalHawkinsTheme = staticCompositionLocalOf { Theme.DEFAULT }

  /** The theme the components below draw with. */
  fun CompositeMetrics(): ProvidableCompositionLocal<Theme> = LocalHawkinsTheme
}
