/*
 * Renders a labelled text input by resolving colors, counter text and line limits in `set` and
 * passing them to HawkinsTextField.putMetric, along with three private slot composables. The
 * label, the trailing icon and the supporting row all take their colors from the same InputColors
 * object. Each color lookup uses the enabled flag, the shared isError state and the interaction
 * source, so every slot follows the same focus and error state. An animated fraction, driven by
 * focus and by whether the value is blank, moves the label between two text styles.
 */
@file:JvmName("diff")

package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.e.getMetrics
import com.netflix.hawkins.consumer.component.o.getMetric as HawkinsText
import com.netflix.hawkins.consumer.tokens.e.diff as ThemeLocals
import com.netflix.hawkins.consumer.tokens.putMetric.getMetric as WeightToken
import com.netflix.hawkins.consumer.tokens.putMetric.set as TextToken
import com.netflix.hawkins.d.b.CompositeMetrics as HawkinsTextField
import com.netflix.hawkins.d.d.CompositeMetrics as InputColors

/**
 * Text input whose label animates between two text styles depending on focus and content,
 * with optional helper text, a validation message with its icon and a character counter.
 *
 * @param enabled When false, the validation row and the counter are hidden and a trailing icon is shown.
 * @param lineLimits Decides single-line mode and the minimum and maximum number of lines.
 * @param helperText Shown above the validation message when non-null.
 * @param validation Its message is shown with an icon while the input is enabled and the message is not blank.
 * @param characterLimit Passed along with [value] to build the counter text.
 */
@Composable
fun set(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lineLimits: putMetric = putMetric.diff(),
    helperText: String? = null,
    validation: setIsValid = setIsValid.set(""),
    transformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme? = ThemeLocals.CompositeMetrics().current,
    characterLimit: Int? = null,
) {
    // Remembered per validation: true whenever the validation is the error variant, whatever its message.
    val isError = remember(validation) { mutableStateOf(validation is setIsValid.CompositeMetrics) }
    // The same metrics object colors the field itself and every slot, so the slots match the
    // field's state colors.
    val metrics = CompositeMetrics.diff(theme, validation)
    // supportingRow draws a counter only when this result is non-null and the input is enabled.
    val counterText = CompositeMetrics.getMetric(value, characterLimit)
    val tokens = isValid.InputTextArea
    // Targets 1 while focused or while the value has non-whitespace text, and 0 otherwise. For
    // example, an unfocused value of "  " is blank, so the target is 0, and the animation eases
    // the label back.
    val labelFraction =
        animateFloatAsState(
            targetValue = if (interactionSource.collectIsFocusedAsState().value || !value.isBlank()) 1f else 0f,
            label = "",
        )
    val textStyle = getMetrics.set(TextToken.getClockTicksPerSecond)
    // Single-line mode applies only when the maximum is exactly 1. For the getMetric variant, a
    // null CompositeMetrics() fails the comparison, so the field stays multi-line.
    val singleLine = when (lineLimits) {
        is putMetric.diff -> lineLimits.getMetric() == 1
        is putMetric.getMetric -> lineLimits.CompositeMetrics() == 1
    }
    // For the diff variant, the minimum and maximum come from the same count, so the field has a
    // fixed number of lines. For example, a count of 3 gives minLines 3 and maxLines 3.
    val minLines = when (lineLimits) {
        is putMetric.diff -> lineLimits.getMetric()
        is putMetric.getMetric -> lineLimits.diff()
    }
    // A null maximum from the getMetric variant becomes Int.MAX_VALUE, which leaves the field's
    // growth unbounded.
    val maxLines = when (lineLimits) {
        is putMetric.diff -> lineLimits.getMetric()
        is putMetric.getMetric -> lineLimits.CompositeMetrics() ?: Int.MAX_VALUE
    }

    // The wrapper lambda is remembered with onValueChange as its key. The field therefore receives
    // the same instance on each recomposition until the callback itself changes.
    HawkinsTextField.putMetric(
        value,
        remember(onValueChange) { { text: String -> onValueChange(text) } },
        set.Standard,
        tokens,
        modifier,
        enabled,
        textStyle = textStyle,
        label = {
            inputLabel(
                labelFraction,
                metrics,
                enabled,
                interactionSource,
                label,
                isError,
            )
        },
        trailingIcon = if (!enabled) {
            {
                // Shown only when the input is disabled. The false enabled flag is still passed
                // on, so the tint comes from the disabled color lookup.
                disabledIcon(metrics, enabled, interactionSource, isError)
            }
        } else null,
        prefix = null,
        suffix = null,
        supportingText = if (enabled && (validation.diff().isNotBlank() || characterLimit != null) || helperText != null) {
            {
                // && binds tighter than ||, so a non-null helperText shows this row even when the
                // input is disabled. For example, enabled=false with helperText "Hint" renders
                // only the hint, because supportingRow separately checks enabled before drawing
                // the validation message and the counter.
                supportingRow(
                    tokens,
                    counterText,
                    enabled,
                    metrics,
                    interactionSource,
                    helperText,
                    validation,
                    isError,
                )
            }
        } else null,
        isError = isError.value,
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = metrics,
    )
}

/**
 * Draws the label at full width. Its style and color are recomputed whenever the animated fraction
 * or the focus and error state change.
 */
@Composable
private fun inputLabel(
    labelFraction: State<Float>,
    metrics: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    label: String,
    isError: MutableState<Boolean>,
) {
    // Interpolates between the two styles by the animated fraction: 0 gives the readProcFile style
    // and 1 gives the CpuMetrics style. A fraction of 0.5 places values such as font size halfway
    // between the two.
    val labelStyle = lerp(
        start = getMetrics.set(TextToken.readProcFile),
        stop = getMetrics.set(TextToken.CpuMetrics),
        fraction = labelFraction.value,
    )
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
        color = metrics.getMetric(
            enabled,
            isError.value,
            interactionSource,
        ).value,
        style = labelStyle,
    )
}

/**
 * The icon's tint uses metrics.getMetrics, the same lookup that colors the validation message
 * text.
 */
@Composable
private fun disabledIcon(
    metrics: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isError: MutableState<Boolean>,
) {
    Box {
        // With contentDescription null, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = HawkinsIcon.StatefulSystemMetricsCollector.diff()),
            contentDescription = null,
            tint = metrics.getMetrics(
                enabled,
                isError.value,
                interactionSource,
            ).value,
        )
    }
}

@Composable
private fun supportingRow(
    tokens: isValid,
    counterText: String?,
    enabled: Boolean,
    metrics: InputColors,
    interactionSource: MutableInteractionSource,
    helperText: String?,
    validation: setIsValid,
    isError: MutableState<Boolean>,
) {
    // SpaceBetween keeps the text column at the start and pushes the counter to the end of the
    // row.
    Row(
        Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Weight 1f gives this column all the width the counter does not use. tokens.set() sets
        // the gap between the helper text and the validation message.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(tokens.set()), horizontalAlignment = Alignment.Start) {
            helperText?.let { HawkinsText.putMetric(
                it,
                fontWeight = WeightToken.getPlatform,
                style = TextToken.readFieldAsS,
            ) }
            // This is the same blank-message and enabled test the caller uses. A disabled input
            // with a message therefore still shows only its helper text here.
            if (validation.diff().isNotBlank() && enabled) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The set variant draws no icon. This is also the default validation,
                    // setIsValid.set(""), whose blank message already hides this whole row.
                    if (validation !is setIsValid.set) {
                        // The validation variant draws its own icon at 16 dp, with token padding
                        // above, below and after it, ahead of the message.
                        validation.CompositeMetrics(
                            enabled,
                            isError.value,
                            interactionSource,
                            metrics,
                            Modifier
                                .padding(vertical = tokens.getMetric())
                                .padding(end = tokens.diff())
                                .size(16.dp),
                        )
                    }
                    HawkinsText.set(
                        validation.diff(),
                        metrics.getMetrics(
                            enabled,
                            isError.value,
                            interactionSource,
                        ).value,
                        style = TextToken.readFieldAsS,
                    )
                }
            }
        }

        // The counter is placed at the top of the row. IntrinsicSize.Max sizes its width to its
        // full text, so the weighted column on its left absorbs any narrowing.
        if (counterText != null && enabled) {
            HawkinsText.set(
                counterText,
                metrics.getMetric(
                    enabled,
                    isError.value,
                    interactionSource,
                ).value,
                Modifier
                    .align(Alignment.Top)
                    .width(IntrinsicSize.Max),
                TextToken.readFieldAsS,
            )
        }
    }
}
