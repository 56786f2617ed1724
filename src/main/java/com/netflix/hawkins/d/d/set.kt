/*
 * Supplies fixed sizes, padding presets, a color set and a shape for a text field style component
 * from one stateless singleton. Paddings are built from values returned by setIsValid, so changing
 * those values changes every preset at once. The composable color factory resolves each default
 * through TokenColors.set on a FieldTokens entry and passes all of them in a fixed positional
 * order to the CompositeMetrics constructor; callers override single slots by name. Container
 * colors share one token, and placeholder, prefix and suffix colors each share one token across
 * states, so within each of those groups only the disabled variant differs, by its faded alpha.
 * Both composable members can run only during composition, and the color factory also reads the
 * current selection colors from it.
 */
package com.netflix.hawkins.d.d

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.e.putMetric as TokenColors
import com.netflix.hawkins.d.d.e.CompositeMetrics as FieldTokens

/**
 * Holds only read-only values, so its members can be called in any order and need no setup.
 */
object set {
    private val minHeight: Dp = Dp(56f)
    /**
     * Exposed through the no-argument CompositeMetrics(), which returns it unchanged; the other
     * three sizes are private to this object.
     */
    private val minWidth: Dp = Dp(280f)
    private val unfocusedBorderThickness: Dp = Dp(1.0F)
    private val focusedBorderThickness: Dp = Dp(2.0F)

    /**
     * Returns the 280 dp minimum width; the overload below that takes four Dp values builds
     * padding instead, so the number of arguments decides which meaning a call gets.
     */
    fun CompositeMetrics(): Dp {
        return minWidth
    }

    /**
     * Takes sides in start, end, top, bottom order but passes them by name, so
     * CompositeMetrics(Dp(4f), Dp(8f), Dp(2f), Dp(0f)) yields start 4, top 2, end 8 and bottom 0,
     * not the start, top, end, bottom order of PaddingValues itself.
     */
    fun CompositeMetrics(start: Dp, end: Dp, top: Dp, bottom: Dp): PaddingValues =
        PaddingValues(start = start, top = top, end = end, bottom = bottom)

    /**
     * Positional PaddingValues arguments run start, top, end, bottom; every side takes
     * setIsValid.CompositeMetrics(), so all four match whenever that call returns one value.
     */
    fun diff(): PaddingValues = PaddingValues(
        setIsValid.CompositeMetrics(),
        setIsValid.CompositeMetrics(),
        setIsValid.CompositeMetrics(),
        setIsValid.CompositeMetrics()
    )

    /**
     * Same positional order as diff(), but the top side takes setIsValid.getMetric() and the
     * bottom is fixed at zero, so content gets no padding below it.
     */
    fun getMetric(): PaddingValues = PaddingValues(
        setIsValid.CompositeMetrics(),
        setIsValid.getMetric(),
        setIsValid.CompositeMetrics(),
        Dp(0f)
    )

    // Defaults are resolved from the field tokens; disabled variants use 38% alpha.
    @Composable
    fun putMetric(focusedTextColor: Color = TokenColors.set(FieldTokens.SystemMetricsCollector()),
                  unfocusedTextColor: Color = TokenColors.set(FieldTokens.CpuFrequencyMetrics()),
                  disabledTextColor: Color = TokenColors.set(FieldTokens.isValid()).copy(alpha = 0.38f),
                  errorTextColor: Color = TokenColors.set(FieldTokens.getSnapshot()),
                  focusedContainerColor: Color = TokenColors.set(FieldTokens.CompositeMetrics()),
                  unfocusedContainerColor: Color = TokenColors.set(FieldTokens.CompositeMetrics()),
                  disabledContainerColor: Color = TokenColors.set(FieldTokens.CompositeMetrics()),
                  errorContainerColor: Color = TokenColors.set(FieldTokens.CompositeMetrics()),
                  cursorColor: Color = TokenColors.set(FieldTokens.putMetric()),
                  errorCursorColor: Color = TokenColors.set(FieldTokens.CompositeMetricsCollector()),
                  selectionColors: TextSelectionColors = LocalTextSelectionColors.current,
                  focusedIndicatorColor: Color = TokenColors.set(FieldTokens.build()),
                  unfocusedIndicatorColor: Color = TokenColors.set(FieldTokens.diff()),
                  disabledIndicatorColor: Color = TokenColors.set(FieldTokens.set()).copy(alpha = 0.38f),
                  errorIndicatorColor: Color = TokenColors.set(FieldTokens.createMetrics()),
                  focusedLeadingIconColor: Color = TokenColors.set(FieldTokens.SystemMetricsLoggerDelegate()),
                  unfocusedLeadingIconColor: Color = TokenColors.set(FieldTokens.getPath()),
                  disabledLeadingIconColor: Color = TokenColors.set(FieldTokens.equals()).copy(alpha = 0.38f),
                  errorLeadingIconColor: Color = TokenColors.set(FieldTokens.getLatestDiffAndReset()),
                  focusedTrailingIconColor: Color = TokenColors.set(FieldTokens.wtf()),
                  unfocusedTrailingIconColor: Color = TokenColors.set(FieldTokens.CpuFrequencyMetricsCollector()),
                  disabledTrailingIconColor: Color = TokenColors.set(FieldTokens.CompositeMetricsCollectorBuilder()).copy(alpha = 0.38f),
                  errorTrailingIconColor: Color = TokenColors.set(FieldTokens.StatefulSystemMetricsCollector()),
                  focusedLabelColor: Color = TokenColors.set(FieldTokens.SystemMetricsLogger()),
                  unfocusedLabelColor: Color = TokenColors.set(FieldTokens.simpleArrayMapEquals()),
                  disabledLabelColor: Color = TokenColors.set(FieldTokens.setIsValid()).copy(alpha = 0.38f),
                  errorLabelColor: Color = TokenColors.set(FieldTokens.getLatestDiff()),
                  focusedPlaceholderColor: Color = TokenColors.set(FieldTokens.checkNotNull()),
                  unfocusedPlaceholderColor: Color = TokenColors.set(FieldTokens.checkNotNull()),
                  disabledPlaceholderColor: Color = TokenColors.set(FieldTokens.isValid()).copy(alpha = 0.38f),
                  errorPlaceholderColor: Color = TokenColors.set(FieldTokens.checkNotNull()),
                  focusedSupportingTextColor: Color = TokenColors.set(FieldTokens.SystemMetrics()),
                  unfocusedSupportingTextColor: Color = TokenColors.set(FieldTokens.getReader()),
                  disabledSupportingTextColor: Color = TokenColors.set(FieldTokens.getMetrics()).copy(alpha = 0.38f),
                  errorSupportingTextColor: Color = TokenColors.set(FieldTokens.addMetricsCollector()),
                  focusedPrefixColor: Color = TokenColors.set(FieldTokens.Utilities()),
                  unfocusedPrefixColor: Color = TokenColors.set(FieldTokens.Utilities()),
                  disabledPrefixColor: Color = TokenColors.set(FieldTokens.Utilities()).copy(alpha = 0.38f),
                  errorPrefixColor: Color = TokenColors.set(FieldTokens.Utilities()),
                  focusedSuffixColor: Color = TokenColors.set(FieldTokens.copyArrayInto()),
                  unfocusedSuffixColor: Color = TokenColors.set(FieldTokens.copyArrayInto()),
                  disabledSuffixColor: Color = TokenColors.set(FieldTokens.copyArrayInto()).copy(alpha = 0.38f),
                  errorSuffixColor: Color = TokenColors.set(FieldTokens.copyArrayInto())): CompositeMetrics = com.netflix.hawkins.d.d.CompositeMetrics(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor)

    /**
     * Reads the shape from the field tokens through getMetric().set(); being composable, it can be
     * called only during composition, like the color factory above.
     */
    @Composable
    fun set(): Shape = FieldTokens.getMetric().set()
}
