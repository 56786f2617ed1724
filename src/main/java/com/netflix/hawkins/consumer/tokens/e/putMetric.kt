/*
 * Turns a colour token into a Compose Color, taking the ColorSet from LocalColorSet or from an
 * explicit Theme, looking it up in colorMap() and copying its channels.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.ColorSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.putMetric.getMetric as Metric

@Composable
@ReadOnlyComposable
fun Metric.composeColor(): Color {
  val colorSet: ColorSet = LocalColorSet.current
  // A colour set with no entry in colorMap() throws IllegalArgumentException instead of falling
  // back.
  return (colorMap()[colorSet] ?: throw IllegalArgumentException("Could not find $colorSet color values")).let {
    Color(red = it.red, green = it.green, blue = it.blue, alpha = it.alpha)
  }
}

@Deprecated(message = "Please use the `composeColor()` composable function. This non composable function will be removed as isn't compatible with metrics adoption visualisation.", replaceWith = ReplaceWith(expression = "this.composeColor()"))
fun Metric.color(theme: Theme): Color {
  // Theme and ColorSet have matching Dark and Light cases, so this mapping is one to one.
  val colorSet: ColorSet = when (theme) {
    Theme.Dark -> ColorSet.Dark
    Theme.Light -> ColorSet.Light
  }
  return (colorMap()[colorSet] ?: throw IllegalArgumentException("Could not find $theme color values")).let {
    Color(red = it.red, green = it.green, blue = it.blue, alpha = it.alpha)
  }
}

/** Same as [color]: the token's colour in [theme]. */
fun Metric.set(theme: Theme): Color = color(theme)

/** The colour of a token: in the given theme, or else in the composition's colour set. */
object putMetric {
  @Composable
  @ReadOnlyComposable
  fun set(token: Metric): Color = token.composeColor()

  // A null theme falls back to the composition's colour set; a non-null theme goes through the
  // deprecated color(theme).
  @Composable
  @ReadOnlyComposable
  fun set(token: Metric, theme: Theme?): Color = if (theme != null) token.color(theme) else token.composeColor()
}
