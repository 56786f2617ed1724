/*
 * Builds a themed single-line text input in Compose on top of InputFieldBase.putMetric, plus the
 * color set it uses and an optional character counter. The field composable first resolves an
 * InputColors from the theme and the setIsValid state. It then computes the counter text and
 * assembles the label, leading icon, trailing content and supporting row as lambdas, and passes
 * them with those colors to the base field. A flag remembered per state instance decides whether
 * most color lookups use the error path. Focus collected from the shared interaction source drives
 * both the label animation and the leading icon tint.
 */
@file:JvmName("CompositeMetrics")

package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.nfgsdk.R
import com.netflix.hawkins.consumer.component.o.getMetric as HawkinsText
import com.netflix.hawkins.consumer.tokens.e.diff as ThemeLocals
import com.netflix.hawkins.consumer.tokens.e.getMetrics as TextStyles
import com.netflix.hawkins.consumer.tokens.e.putMetric as ColorTokens
import com.netflix.hawkins.consumer.tokens.putMetric.getMetric as ColorToken
import com.netflix.hawkins.consumer.tokens.putMetric.set as TypographyToken
import com.netflix.hawkins.d.b.CompositeMetrics as InputFieldBase
import com.netflix.hawkins.d.d.CompositeMetrics as InputColors
import com.netflix.hawkins.d.d.set as InputColorDefaults

// Resolves the field colors for the given theme and validation state.
@Composable
public fun diff(theme: Theme, state: setIsValid): InputColors {
    // True only for the setIsValid.set case, and it only changes the focused indicator color
    // below.
    val isDefault = state is setIsValid.set
    // The when covers all five state cases with no else branch. The set and diff cases share one
    // status token, so those two differ only in supporting text color and focused indicator.
    val statusColor = ColorTokens.set(
        when (state) {
            is setIsValid.set -> ColorToken.shouldSample
            is setIsValid.diff -> ColorToken.shouldSample
            is setIsValid.CompositeMetrics -> ColorToken.endSession
            is setIsValid.getMetric -> ColorToken.handleExclusiveSession
            is setIsValid.putMetric -> ColorToken.dumpSession
        },
        theme
    )
    // One supporting color per state, later reused for the focused, unfocused and error supporting
    // text, so supporting text does not change with focus.
    val supportingColor = ColorTokens.set(
        when (state) {
            is setIsValid.set -> ColorToken.flush
            is setIsValid.diff -> ColorToken.getAllSnapshotsToSend
            is setIsValid.CompositeMetrics -> ColorToken.alertSender
            is setIsValid.getMetric -> ColorToken.setEventSender
            is setIsValid.putMetric -> ColorToken.addPendingContexts
        },
        theme
    )
    val disabledSupportingColor = ColorTokens.set(ColorToken.resetState)
    // In the set case the focused indicator gets its own token; in every other case it equals
    // statusColor, so the indicator keeps the status color when focused.
    val focusedIndicatorColor = if (isDefault) ColorTokens.set(ColorToken.reportOnStartSession, theme) else statusColor
    val disabledIndicatorColor = ColorTokens.set(ColorToken.existExclusiveSession, theme)
    val focusedLabelColor = ColorTokens.set(ColorToken.flush, theme)
    val disabledLabelColor = ColorTokens.set(ColorToken.resetState, theme)
    val errorLabelColor = ColorTokens.set(ColorToken.flush, theme)
    val unfocusedLabelColor = ColorTokens.set(ColorToken.flush, theme)
    // Prefix, suffix, text and cursor colors all come from one token in every non-disabled case,
    // and their disabled forms all use cancelSession.
    val errorPrefixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val disabledPrefixColor = ColorTokens.set(ColorToken.cancelSession, theme)
    val focusedPrefixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val unfocusedPrefixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val cursorColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val errorCursorColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val errorTextColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val disabledTextColor = ColorTokens.set(ColorToken.cancelSession, theme)
    val focusedTextColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val unfocusedTextColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val errorSuffixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val disabledSuffixColor = ColorTokens.set(ColorToken.cancelSession, theme)
    val focusedSuffixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    val unfocusedSuffixColor = ColorTokens.set(ColorToken.flushPriorityEvent, theme)
    // All four container slots resolve from getSequence, so the background stays the same whether
    // focused, unfocused, disabled or in error.
    val focusedContainerColor = ColorTokens.set(ColorToken.getSequence, theme)
    val disabledContainerColor = ColorTokens.set(ColorToken.getSequence, theme)
    // The first fifteen arguments are positional, so they must follow putMetric's parameter order.
    // Except for the null, they all come from ColorTokens.set, so swapping two would still compile
    // but would apply the wrong colors. The status color fills both the unfocused and the error
    // indicator slots.
    return InputColorDefaults.putMetric(
        focusedTextColor,
        unfocusedTextColor,
        disabledTextColor,
        errorTextColor,
        focusedContainerColor,
        ColorTokens.set(ColorToken.getSequence, theme),
        disabledContainerColor,
        ColorTokens.set(ColorToken.getSequence, theme),
        cursorColor,
        errorCursorColor,
        null,
        focusedIndicatorColor,
        statusColor,
        disabledIndicatorColor,
        statusColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedSupportingTextColor = supportingColor,
        unfocusedSupportingTextColor = supportingColor,
        disabledSupportingTextColor = disabledSupportingColor,
        errorSupportingTextColor = supportingColor,
        focusedPrefixColor = focusedPrefixColor,
        unfocusedPrefixColor = unfocusedPrefixColor,
        disabledPrefixColor = disabledPrefixColor,
        errorPrefixColor = errorPrefixColor,
        focusedSuffixColor = focusedSuffixColor,
        unfocusedSuffixColor = unfocusedSuffixColor,
        disabledSuffixColor = disabledSuffixColor,
        errorSuffixColor = errorSuffixColor
    )
}

/**
 * Renders a labelled single-line field. Each recomposition recomputes colors, the counter text and
 * the slot lambdas from the current arguments before delegating to InputFieldBase.putMetric.
 * Defaults give a plain field in the setIsValid.set("") state with no counter and the theme read
 * from ThemeLocals.
 */
@Composable
public fun diff(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    startIcon: HawkinsIcon? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    state: setIsValid = setIsValid.set(""),
    supportingText: String? = null,
    variant: set = set.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = ThemeLocals.CompositeMetrics().current,
    characterLimit: Int? = null
) {
    // Taken from the current validation state, and rebuilt whenever that state changes.
    val isErrorState: MutableState<Boolean> = remember(state) {
        // Only the setIsValid.CompositeMetrics case starts the flag as true; all other cases give
        // false.
        mutableStateOf(state is setIsValid.CompositeMetrics)
    }
    // Get the theme values required for the component.
    val colors: InputColors = diff(theme, state)
    // Null unless characterLimit is above zero; see getMetric below.
    val supportingMessage: String? = getMetric(value, characterLimit)
    // Fixed to Input here, and its set, getMetric and diff values supply the spacing and padding
    // used in the supporting row.
    val inputType: isValid = isValid.Input
    val isFocused: State<Boolean> = interactionSource.collectIsFocusedAsState()
    // The label moves between its resting and raised style while empty and unfocused.
    val labelProgress: State<Float> = animateFloatAsState(
        targetValue = if (!isFocused.value && value.isBlank()) 0f else 1f,
        label = ""
    )
    val supportingContent: (@Composable () -> Unit)? =
        if (enabled && (state.diff().isNotBlank() || characterLimit != null) || supportingText != null) {
            {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Takes the remaining width with weight 1, so the counter on the right keeps
                    // its natural width and the messages wrap beside it.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(inputType.set()),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (supportingText != null) {
                            HawkinsText.putMetric(
                                text = supportingText,
                                color = ColorToken.getPlatform,
                                style = TypographyToken.readFieldAsS
                            )
                        }
                        // The state message is hidden while disabled, even when it is not blank.
                        if (state.diff().isNotBlank() && enabled) {
                            Row(verticalAlignment = Alignment.Top) {
                                // The setIsValid.set case gets no icon, only the message text,
                                // while every other case draws its own 16dp icon before the text.
                                if (state !is setIsValid.set) {
                                    state.CompositeMetrics(
                                        enabled,
                                        isErrorState.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = inputType.getMetric())
                                            .padding(end = inputType.diff())
                                            .size(16.dp)
                                    )
                                }
                                HawkinsText.set(
                                    text = state.diff(),
                                    color = colors.getMetrics(enabled, isErrorState.value, interactionSource).value,
                                    style = TypographyToken.readFieldAsS
                                )
                            }
                        }
                    }
                    // Placed last in the row, top-aligned and sized to its widest content, so the
                    // counter sits at the end next to the messages.
                    if (supportingMessage != null && enabled) {
                        HawkinsText.set(
                            text = supportingMessage,
                            color = colors.getMetric(enabled, isErrorState.value, interactionSource).value,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max),
                            style = TypographyToken.readFieldAsS
                        )
                    }
                }
            }
        } else {
            null
        }
    // This flag comes from the remembered state, which is rebuilt when state changes, so the
    // colors, this flag and the tints that read it all follow it on recomposition.
    val isError: Boolean = isErrorState.value
    val textStyle: TextStyle = TextStyles.set(TypographyToken.hasNext)
    val leadingIcon: (@Composable () -> Unit)? = if (startIcon == null) {
        null
    } else {
        {
            // Uses the same empty-and-unfocused test as the label animation, so the icon tint
            // switches between the getMetric and toString colors at the same moment the label
            // starts to move.
            val tint = if (!isFocused.value && value.isBlank()) {
                colors.getMetric(enabled, isErrorState.value, interactionSource).value
            } else {
                colors.toString(enabled, isErrorState.value, interactionSource).value
            }
            Icon(
                painter = painterResource(startIcon.putMetric()),
                contentDescription = null,
                tint = tint
            )
        }
    }
    // A disabled field always shows the fixed state icon instead of the trailing content.
    val trailingContent: (@Composable () -> Unit)? = if (!enabled) {
        {
            // Tinted with the same getMetrics color the state message uses.
            Icon(
                painter = painterResource(HawkinsIcon.StatefulSystemMetricsCollector.diff()),
                contentDescription = null,
                tint = colors.getMetrics(enabled, isErrorState.value, interactionSource).value
            )
        }
    } else if (trailingIcon != null) {
        {
            // Passes false as the error flag regardless of isErrorState, so the trailing content's
            // color does not follow the error state. Any Icon inside picks up this color through
            // LocalContentColor.
            CompositionLocalProvider(
                LocalContentColor provides colors.getMetric(enabled, false, interactionSource).value
            ) {
                trailingIcon()
            }
        }
    } else {
        null
    }
    // The label style is interpolated by labelProgress. At 0 it is the
    // CpuMetricsCollectorInitializer style, at 1 it is the start style, and at 0.5 it is halfway
    // between the two, so font size and other values change smoothly during the animation.
    val labelContent: @Composable () -> Unit = {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = colors.getMetric(enabled, isErrorState.value, interactionSource).value,
            style = lerp(
                TextStyles.set(TypographyToken.CpuMetricsCollectorInitializer),
                TextStyles.set(TypographyToken.start),
                labelProgress.value
            )
        )
    }
    // Prefix and suffix are fixed to null, and single-line with minLines and maxLines of 1 keeps
    // the field to one row whatever the caller passes. The same interactionSource whose focus was
    // collected above is handed through, so the base field's focus drives the label and icon logic
    // here.
    InputFieldBase.putMetric(
        value,
        { text -> onValueChange(text) },
        variant,
        inputType,
        modifier,
        enabled,
        textStyle = textStyle,
        label = labelContent,
        leadingIcon = leadingIcon,
        trailingIcon = trailingContent,
        prefix = null,
        suffix = null,
        supportingText = supportingContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Returns the counter text, or null when no positive limit is given. For example, a value of
 * "hello" with a limit of 20 formats the resource pattern with counter = 5 and max = 20, while a
 * limit of 0 or a negative one returns null.
 */
@Composable
public fun getMetric(value: String, characterLimit: Int?): String? {
    return if (characterLimit != null && characterLimit > 0) {
        // The resource pattern is read on every call, so the counter follows the current locale's
        // string.
        val counter: String = stringResource(id = R.string.input_character_counter_with_max)
        // Named arguments bind to the {counter} and {max} placeholders in the pattern. The count
        // is String.length, which counts UTF-16 units, so a character outside the Basic
        // Multilingual Plane counts as 2.
        val newSupportingText: String = MessageFormat.format(
            counter,
            mapOf(
                "counter" to value.length,
                "max" to characterLimit
            )
        )
        newSupportingText
    } else {
        null
    }
}
