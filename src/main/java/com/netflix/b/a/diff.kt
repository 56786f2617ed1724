package com.netflix.b.a

import androidx.compose.runtime.Composable
import app.theme2.ThemeHost
import com.netflix.hawkins.consumer.tokens.Theme

/** Draws [content] inside the design system's theme, handing it the theme in force. */
@Composable
fun CompositeMetrics(content: @Composable (Theme) -> Unit) = ThemeHost.render(content = content)

object diff {
    @Composable
    fun CompositeMetrics(content: @Composable (Theme) -> Unit) = com.netflix.b.a.CompositeMetrics(content)
}
