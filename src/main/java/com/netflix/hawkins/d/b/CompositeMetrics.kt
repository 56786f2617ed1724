/*
 * Builds a text field from BasicTextField, with a decoration box that lays out a label, hint,
 * icons, prefix, suffix and supporting content, and computes that layout's height in pixels.
 * putMetric works out the text and selection colors and passes everything to CompositeTextField.
 * CompositeTextField sets a minimum size and cursor brush on BasicTextField and gives its inner
 * field to TextFieldContent as the decoration box. TextFieldContent forwards unchanged to
 * getMetric.CompositeMetrics together with FieldDefaults. set is a Layout that tags and pads each
 * slot and takes its measure policy from diff. getMetric turns the measured slot heights and
 * labelProgress into one total height.
 */
@file:JvmName("CompositeMetrics")

package com.netflix.hawkins.d.b

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import com.netflix.hawkins.consumer.component.input.isValid as InputVariant
import com.netflix.hawkins.consumer.component.input.set as InputSize
import com.netflix.hawkins.d.d.CompositeMetrics as FieldColors
import com.netflix.hawkins.d.d.set as FieldDefaults
import com.netflix.hawkins.d.d.setIsValid
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Computes the total height of the text field layout from the measured heights of its parts.
 */
fun getMetric(
    textFieldHeight: Int,
    variant: InputVariant,
    size: InputSize,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    prefixHeight: Int,
    suffixHeight: Int,
    hintHeight: Int,
    supportingHeight: Int,
    labelProgress: Float,
    constraints: Constraints,
    density: Float,
    contentPadding: PaddingValues,
): Int {
    // A label counts as present only when its measured height is above zero, so an empty label
    // slot is treated like no label and only the content padding is used.
    val hasLabel = labelHeight > 0
    // The label padding depends on size alone, and the variant supplies both values; the when has
    // no else branch, so each size needs its own case.
    val labelPadding = when (size) {
        InputSize.Small -> variant.CompositeMetricsCollectorBuilder()
        InputSize.Standard -> variant.getMetrics()
    }
    // Padding values are in dp, so their sum is multiplied by density to give pixels that match
    // the measured heights.
    val verticalPadding =
        (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).value * density
    // With a label, the vertical padding moves between the label padding and the content padding
    val topBottomPadding = if (hasLabel) {
        // At labelProgress 0 the padding is twice the label padding, and at 1 it is the content
        // padding; with 8dp label padding, density 2 and 16dp top and bottom, lerp(32f, 64f, 0.5f)
        // gives 48 pixels.
        lerp((labelPadding * 2).value * density, verticalPadding, labelProgress)
    } else {
        verticalPadding
    }
    // At progress 0 the label shares the middle row with the text and can set its height, and at 1
    // its share shrinks to zero; with text 40, label 20 and progress 0.5, lerp(20, 0, 0.5f) is 10,
    // so the middle stays 40.
    val middleSection = maxOf(
        textFieldHeight,
        hintHeight,
        prefixHeight,
        suffixHeight,
        lerp(labelHeight, 0, labelProgress)
    )
    // As progress rises, the label's height moves out of the middle row and is stacked above it;
    // continuing the example, 48 + 10 + 40 = 98.
    val height = topBottomPadding + lerp(0, labelHeight, labelProgress) + middleSection
    // Icons compete only with the text area, and supporting content is stacked below; with leading
    // 48, supporting 30 and minHeight 56, the result is max(56, 98 + 30) = 128.
    return max(
        constraints.minHeight,
        max(leadingHeight, max(trailingHeight, height.roundToInt())) + supportingHeight
    )
}

/**
 * Works out the text and selection colors, then passes every argument unchanged to
 * CompositeTextField; maxLines defaults to 1 for a single line, and the remembered interaction
 * source feeds both the color lookup and the field.
 */
@Composable
fun putMetric(
    text: String,
    onValueChange: (String) -> Unit,
    size: InputSize,
    variant: InputVariant,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    hint: (@Composable () -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supporting: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = FieldDefaults.set(),
    colors: FieldColors = FieldDefaults.putMetric(),
) {
    // Falls back to the field colors when the style has no color of its own
    val textColor = textStyle.color.takeOrElse {
        // Reached only when textStyle.color is unspecified; the color is read from the field
        // colors for the current enabled, error and interaction state.
        colors.toString(enabled, isError, interactionSource).value
    }
    // Merging with a TextStyle that sets only a color keeps the caller's other style values and
    // replaces just the color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // Selection handles and highlight inside this field use the field colors instead of the
    // ambient ones.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.CompositeMetrics()) {
        CompositeTextField(
            text = text,
            onValueChange = onValueChange,
            size = size,
            variant = variant,
            modifier = modifier,
            colors = colors,
            isError = isError,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            label = label,
            hint = hint,
            leading = leading,
            trailing = trailing,
            prefix = prefix,
            suffix = suffix,
            supporting = supporting,
            shape = shape
        )
    }
}

/**
 * Content of the decoration box: it passes every argument unchanged, with FieldDefaults placed
 * first, to getMetric.CompositeMetrics, which draws around innerTextField.
 */
@Composable
private fun TextFieldContent(
    text: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    size: InputSize,
    variant: InputVariant,
    isError: Boolean,
    label: (@Composable () -> Unit)?,
    hint: (@Composable () -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supporting: (@Composable () -> Unit)?,
    shape: Shape,
    colors: FieldColors,
) {
    getMetric.CompositeMetrics(
        FieldDefaults,
        text,
        innerTextField,
        enabled,
        singleLine,
        visualTransformation,
        interactionSource,
        size,
        variant,
        isError,
        label,
        hint,
        leading,
        trailing,
        prefix,
        suffix,
        supporting,
        shape,
        colors
    )
}

/**
 * Wraps BasicTextField with the decoration; isError reaches both the cursor color and the
 * decoration, while readOnly goes only to BasicTextField, so the decoration cannot show it.
 */
@Composable
private fun CompositeTextField(
    text: String,
    onValueChange: (String) -> Unit,
    size: InputSize,
    variant: InputVariant,
    modifier: Modifier,
    colors: FieldColors,
    isError: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: (@Composable () -> Unit)?,
    hint: (@Composable () -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supporting: (@Composable () -> Unit)?,
    shape: Shape,
) {
    // The default minimum size is added to the caller's modifier; defaultMinSize applies only
    // where incoming constraints leave the minimum unset, so an explicit size from the caller
    // takes priority.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(
            minWidth = FieldDefaults.CompositeMetrics(),
            minHeight = when (size) {
                // The minimum height follows size, and as in getMetric each size is covered by its
                // own case.
                InputSize.Small -> getMetric.set()
                InputSize.Standard -> getMetric.putMetric()
            }
        ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.getMetric(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldContent(
                text,
                innerTextField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                size,
                variant,
                isError,
                label,
                hint,
                leading,
                trailing,
                prefix,
                suffix,
                supporting,
                shape,
                colors
            )
        }
    )
}

/**
 * A custom Layout that emits each given slot in a Box tagged with a layoutId and padded, so that
 * text, hint, label, prefix and suffix line up between the icons. Measuring and placing are left
 * to the policy from diff. Null slots emit nothing, so the policy sees only the ids of slots that
 * were passed.
 */
@Composable
fun set(
    textField: @Composable () -> Unit,
    label: (@Composable () -> Unit)?,
    hint: (@Composable (Modifier) -> Unit)?,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    singleLine: Boolean,
    labelProgress: Float,
    container: @Composable () -> Unit,
    supporting: (@Composable () -> Unit)?,
    contentPadding: PaddingValues,
    variant: InputVariant,
    size: InputSize,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when singleLine, labelProgress, contentPadding, size or variant changes. Since
    // labelProgress is a key, a running label animation rebuilds the policy each time the value
    // changes.
    val measurePolicy = remember(singleLine, labelProgress, contentPadding, size, variant) {
        diff(singleLine, labelProgress, contentPadding, size, variant)
    }

    // Start and end padding depend on layout direction, so in right-to-left layouts start is the
    // right side.
    val layoutDirection = LocalLayoutDirection.current
    // With spacing at 0.dp, each "+ spacing" below leaves the padding unchanged.
    val spacing = 0.dp

    // container is emitted first and has no layoutId; each other child carries one of the ids
    // Leading, Trailing, Label, Prefix, Suffix, Hint, TextField or Supporting.
    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            container()

            if (leading != null) {
                // The leading icon takes the content start padding itself, so the label and text
                // use the variant's value on that side instead.
                Box(
                    modifier = Modifier
                        .layoutId("Leading")
                        .padding(start = contentPadding.calculateStartPadding(layoutDirection)),
                    contentAlignment = Alignment.Center
                ) {
                    leading()
                }
            }

            if (trailing != null) {
                // Mirrors the leading box on the end side, taking the content end padding.
                Box(
                    modifier = Modifier
                        .layoutId("Trailing")
                        .padding(end = contentPadding.calculateEndPadding(layoutDirection)),
                    contentAlignment = Alignment.Center
                ) {
                    trailing()
                }
            }

            val metricStartPadding = contentPadding.calculateStartPadding(layoutDirection)
            val metricEndPadding = contentPadding.calculateEndPadding(layoutDirection)

            // Icons replace the content padding on their side
            val leadingStartPadding = if (leading != null) variant.setIsValid() else metricStartPadding
            val trailingEndPadding = if (trailing != null) variant.setIsValid() else metricEndPadding

            if (label != null) {
                // The label's minimum height moves between the two values as labelProgress goes
                // from 0 to 1, in step with getMetric moving the label above the text.
                Box(
                    modifier = Modifier
                        .layoutId("Label")
                        .heightIn(min = lerp(setIsValid.isValid(), setIsValid.getMetrics(), labelProgress))
                        .wrapContentHeight()
                        .padding(
                            start = leadingStartPadding + spacing,
                            end = trailingEndPadding
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    label()
                }
            }

            if (prefix != null) {
                // The prefix uses the same start padding as the label and keeps a fixed gap before
                // the text, which then drops its own start padding.
                Box(
                    modifier = Modifier
                        .layoutId("Prefix")
                        .heightIn(min = setIsValid.isValid())
                        .wrapContentHeight()
                        .padding(
                            start = leadingStartPadding + spacing,
                            end = setIsValid.putMetric()
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    prefix()
                }
            }

            if (suffix != null) {
                // Mirrors the prefix: a fixed gap after the text, and the trailing padding on the
                // end.
                Box(
                    modifier = Modifier
                        .layoutId("Suffix")
                        .heightIn(min = setIsValid.isValid())
                        .wrapContentHeight()
                        .padding(
                            start = setIsValid.putMetric(),
                            end = trailingEndPadding + spacing
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    suffix()
                }
            }

            val textFieldModifier = Modifier
                .heightIn(min = getMetric.diff())
                .wrapContentHeight()
                .padding(
                    start = if (prefix != null) 0.dp else leadingStartPadding + spacing,
                    end = if (suffix != null) 0.dp else trailingEndPadding + spacing
                )

            if (hint != null) {
                // The hint gets the same modifier as the text field, and so the same minimum
                // height and padding; the hint must apply the modifier it is given for its id and
                // alignment to take effect.
                hint(Modifier.layoutId("Hint").then(textFieldModifier))
            }

            Box(
                modifier = Modifier.layoutId("TextField").then(textFieldModifier),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true
            ) {
                // propagateMinConstraints passes the box's minimum size on to textField, so the
                // inner field fills at least the padded area the policy gives this box.
                textField()
            }

            if (supporting != null) {
                // Unlike the other slots, supporting content gets no horizontal padding here; only
                // a top gap from the variant separates it from the field above.
                Box(
                    modifier = Modifier
                        .layoutId("Supporting")
                        .heightIn(min = setIsValid.equals())
                        .wrapContentHeight()
                        .padding(top = variant.set()),
                    contentAlignment = Alignment.TopStart
                ) {
                    supporting()
                }
            }
        }
    )
}
