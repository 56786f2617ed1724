/*
 * Supplies fixed dimension values of 56, 48 and 0 dp, plus a composable text field decoration that
 * works out its content padding from the validation object and size. It then hands every slot,
 * state flag and color set to one decoration call. That call runs inside two nested scopes,
 * validation outside and size inside. Its default content paints a background box whose color is
 * looked up from the enabled, error and interaction state.
 */
package com.netflix.hawkins.d.b

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.isValid
import com.netflix.hawkins.consumer.component.input.set as InputSize
import com.netflix.hawkins.d.d.CompositeMetrics as FieldColors
import com.netflix.hawkins.d.d.equals
import com.netflix.hawkins.d.d.set as FieldDefaults
import com.netflix.hawkins.d.d.setIsValid

private val Height56 = 56.dp

private val Height48 = 48.dp

private val ZeroDp = 0.dp

/**
 * Each of these three accessors returns one private value above unchanged, so callers get 56, 48
 * and 0 dp in that order.
 */
fun putMetric(): Dp = Height56

fun set(): Dp = Height48

fun diff(): Dp = ZeroDp

/**
 * Hawkins text field decoration box. The validation state and the size are provided to the
 * content; when no [placeholder] is given the default padding of [FieldDefaults] is used,
 * otherwise the padding is taken from [validation] for the given [size].
 */
@Composable
fun FieldDefaults.CompositeMetrics(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    size: InputSize,
    validation: isValid,
    isError: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    label: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supporting: @Composable (() -> Unit)? = null,
    shape: Shape = FieldDefaults.set(),
    metrics: FieldColors = FieldDefaults.putMetric(),
    contentPadding: PaddingValues =
        if (placeholder == null) {
            // Kotlin evaluates parameter defaults in declaration order, which lets this default
            // read placeholder, size and validation declared before it; with no placeholder those
            // values are ignored.
            FieldDefaults.diff()
        } else {
            // This when is used as an expression over size, so it must stay exhaustive and a new
            // size needs its own branch here and in the vertical choice below.
            val horizontal = when (size) {
                InputSize.Small -> validation.snapshot
                InputSize.Standard -> validation.isValid
            }
            val vertical = if (size == InputSize.Small) {
                validation.CompositeMetricsCollector()
            } else {
                validation.equals()
            }
            // The first two arguments both get the horizontal value and the last two both get the
            // vertical one.
            FieldDefaults.CompositeMetrics(horizontal, horizontal, vertical, vertical)
        },
    content: @Composable () -> Unit = {
        FieldDefaults.ContainerBox(enabled, isError, interactionSource, metrics, shape)
    },
) = set.diff(validation) {
    // The size call is nested inside the validation call, so the decoration runs within both
    // scopes with validation outermost.
    set.diff(size) {
        // Arguments are passed by position, so their order must match this call's parameter list;
        // the default content lambda has already captured the metrics and shape chosen above.
        setIsValid.putMetric(
            equals.Hawkins,
            value,
            innerTextField,
            visualTransformation,
            placeholder,
            leadingIcon,
            trailingIcon,
            label,
            prefix,
            suffix,
            supporting,
            singleLine,
            enabled,
            isError,
            interactionSource,
            contentPadding,
            metrics,
            content
        )
    }
}

/**
 * Background box filled with the color for the current enabled, error and interaction state.
 */
@Composable
private fun FieldDefaults.ContainerBox(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    metrics: FieldColors,
    shape: Shape = FieldDefaults.set(),
) = Box(
    Modifier.background(
        metrics.set(enabled, isError, interactionSource).value,
        shape
    )
)
