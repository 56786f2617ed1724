package com.netflix.hawkins.consumer.component.o

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.component.j.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.e.diff
import com.netflix.hawkins.consumer.tokens.e.getMetrics
import com.netflix.hawkins.consumer.tokens.e.toString

/**
 * Type set used by the text composables in this file when none is passed.
 */
val LocalMetricSet: ProvidableCompositionLocal<com.netflix.hawkins.consumer.tokens.putMetric.set> =
    compositionLocalOf(structuralEqualityPolicy()) { com.netflix.hawkins.consumer.tokens.putMetric.set.toString }

/**
 * Parameters:
 * - [metric] holds the string content to show
 * - [modifier] sets the text modifier
 * - [variant] selects the text color together with [theme]
 * - [theme] represents the color theme
 * - [set] represents the set type to utilize for the text's style
 * - [letterSpacing] is passed directly to the [Text] composable
 * - [decoration] is passed directly to the [Text] composable
 * - [align] is passed directly to the [Text] composable
 * - [lineHeight] is passed directly to the [Text] composable
 * - [overflow] is passed directly to the [Text] composable
 * - [softWrap] is passed directly to the [Text] composable
 * - [minLines] is passed directly to the [Text] composable
 * - [maxLines] is passed directly to the [Text] composable
 * - [onClick] is only used for [putMetric.set] content; a no-op is used when it is null
 * - [onTextLayout] is passed directly to the [Text] composable
 */
@Composable
fun getMetric(
    metric: putMetric,
    modifier: Modifier = Modifier,
    variant: com.netflix.hawkins.consumer.tokens.putMetric.getMetric = com.netflix.hawkins.consumer.tokens.putMetric.getMetric.logError,
    theme: Theme = diff.CompositeMetrics().current,
    set: com.netflix.hawkins.consumer.tokens.putMetric.set = LocalMetricSet.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onClick: ((String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Only the set branch uses onClick, so it is dropped for getMetric content. A null onClick
    // becomes a no-op, so the parser always gets a callback. That branch never passes kind,
    // parsedStyle or onError. Parsed text therefore always takes the Secondary style for the given
    // theme, with an onError that returns true.
    when (metric) {
        is putMetric.getMetric ->
            putMetric(
                text = metric.CompositeMetrics(),
                modifier = modifier,
                variant = variant,
                theme = theme,
                set = set,
                letterSpacing = letterSpacing,
                decoration = decoration,
                align = align,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
            )
        is putMetric.set ->
            stringText(
                string = metric.CompositeMetrics(),
                onClick = onClick ?: {},
                modifier = modifier,
                variant = variant,
                theme = theme,
                set = set,
                letterSpacing = letterSpacing,
                decoration = decoration,
                align = align,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
            )
    }
}

/**
 * Turns [string] into an [AnnotatedString] styled with [parsedStyle] and shows it.
 * [onClick] and [onError] are handed to the parser together with the string.
 */
@Composable
private fun stringText(
    string: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    variant: com.netflix.hawkins.consumer.tokens.putMetric.getMetric = com.netflix.hawkins.consumer.tokens.putMetric.getMetric.logError,
    theme: Theme = diff.CompositeMetrics().current,
    set: com.netflix.hawkins.consumer.tokens.putMetric.set = LocalMetricSet.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    kind: com.netflix.hawkins.consumer.component.l.diff = com.netflix.hawkins.consumer.component.l.diff.Secondary,
    parsedStyle: com.netflix.hawkins.consumer.component.j.diff = CompositeMetrics.diff(
        theme, kind, TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, SpanStyle(),
    ),
    onError: (Exception) -> Boolean = { true },
) = annotatedText(
    string = com.netflix.hawkins.consumer.component.j.putMetric.getMetric(string, parsedStyle, onClick, onError),
    modifier = modifier,
    variant = variant,
    theme = theme,
    set = set,
    letterSpacing = letterSpacing,
    decoration = decoration,
    align = align,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = { onTextLayout(it) },
)

/**
 * Shows plain [text] in the color picked by [variant] and [theme].
 */
@Composable
fun putMetric(
    text: String,
    modifier: Modifier = Modifier,
    variant: com.netflix.hawkins.consumer.tokens.putMetric.getMetric = com.netflix.hawkins.consumer.tokens.putMetric.getMetric.logError,
    theme: Theme = diff.CompositeMetrics().current,
    set: com.netflix.hawkins.consumer.tokens.putMetric.set = LocalMetricSet.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = set(
    text = text,
    color = com.netflix.hawkins.consumer.tokens.e.putMetric.set(variant, theme),
    modifier = modifier,
    set = set,
    letterSpacing = letterSpacing,
    decoration = decoration,
    align = align,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = onTextLayout,
)

/**
 * Shows [text] in the given [color] with the style of [set].
 */
@Composable
fun set(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    set: com.netflix.hawkins.consumer.tokens.putMetric.set = LocalMetricSet.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The raw text is resolved with the Context current at composition time before it is shown.
    // The style and color below apply to the resolved result, not to the text as passed.
    val string = toString.set(text, LocalContext.current)
    // Explicit arguments to Text take precedence over this style. A specified color, letterSpacing
    // or lineHeight, or a non-null decoration or align, replaces the style's value, while
    // Unspecified or null falls back to it.
    val style = getMetrics.set(set)
    // Text requires minLines to be at least 1 and maxLines not below minLines, and throws
    // otherwise. With the defaults of 1 and Int.MAX_VALUE the line count is unbounded. Ellipsis
    // then only shows when softWrap is false and a line runs past the width, or when a caller
    // lowers maxLines.
    Text(
        text = string,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Shows an already built [AnnotatedString] in the color picked by [variant] and [theme].
 */
@Composable
private fun annotatedText(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    variant: com.netflix.hawkins.consumer.tokens.putMetric.getMetric = com.netflix.hawkins.consumer.tokens.putMetric.getMetric.logError,
    theme: Theme = diff.CompositeMetrics().current,
    set: com.netflix.hawkins.consumer.tokens.putMetric.set = LocalMetricSet.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Annotated content goes through toString.diff instead of the set call used for plain strings,
    // with the same current Context.
    val text = toString.diff(string, LocalContext.current)
    // This uses the same color lookup as putMetric, so plain and annotated text with an equal
    // variant and theme share one color. Unlike set, this path takes no direct color argument.
    val color = com.netflix.hawkins.consumer.tokens.e.putMetric.set(variant, theme)
    // The same precedence as in set holds here: explicit arguments passed to Text override the
    // values from this style.
    val style = getMetrics.set(set)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}
