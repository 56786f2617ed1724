/*
 * Builds the text-style bundle for a themed component variant. Six text styles come straight from
 * typography tokens, while the link style takes a colour resolved from the variant and theme and
 * adds an underline. The values are computed once per call and captured by an anonymous diff
 * implementation, whose accessors return them unchanged and give null for setIsValid.
 */
package com.netflix.hawkins.consumer.component.j

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.component.l.set
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.e.getMetrics

public object CompositeMetrics {

  @Composable
  public fun diff(
    theme: Theme,
    variant: com.netflix.hawkins.consumer.component.l.diff,
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    labelStyle: TextStyle,
    captionStyle: TextStyle,
    overlineStyle: TextStyle,
    subtitleStyle: TextStyle,
    spanStyle: SpanStyle,
  ): diff {
    // The style parameters are not read; every style comes from the typography tokens.
    val title = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.getProcessorCountFromProc)
    val subtitle = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.CpuFrequencyMetricsCollectorInitializer1)
    val overline = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.rewind)
    val body = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.close)
    val label = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.skipSpaces)
    val caption = getMetrics.set(com.netflix.hawkins.consumer.tokens.putMetric.set.getMetrics)
    // The variant is first mapped by set.diff, and the result is resolved against theme to a
    // colour, so links can differ between variants and themes.
    val link =
      SpanStyle(
        color =
          com.netflix.hawkins.consumer.tokens.e.putMetric.set(
            set.diff(variant),
            theme
          ),
        textDecoration = TextDecoration.Underline
      )
    // Accessor names do not match the styles they return: CompositeMetrics gives subtitle, diff
    // gives title and equals gives the link.
    return object : diff {
      override fun CompositeMetrics(): TextStyle = subtitle

      override fun diff(): TextStyle = title

      override fun equals(): SpanStyle = link

      override fun getMetric(): TextStyle = body

      override fun isValid(): TextStyle = caption

      override fun putMetric(): TextStyle = label

      override fun set(): TextStyle = overline

      override fun setIsValid(): TextStyle? = null
    }
  }
}
