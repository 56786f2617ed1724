/*
 * Holds one fixed palette for a text field's parts and picks a color per part from the enabled,
 * error and focus flags. Each composable getter collects focus from the caller's InteractionSource
 * and runs the same when-ladder: disabled beats error, and error beats focus. It returns a Compose
 * State, so readers recompose when the chosen color changes. The indicator and supporting-text
 * colors fade to their target over 150 ms, and the other parts switch at once. Equality and
 * hashing cover all 43 constructor values, so two palettes built from the same colors are equal
 * and hash alike.
 */
package com.netflix.hawkins.d.d

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Each part takes four colors (focused, unfocused, disabled, error), text takes two, and selection
 * takes one TextSelectionColors. None are validated, and all are private, so the getters below are
 * the only way to read them.
 */
class CompositeMetrics(
    private val suffixFocusedColor: Color,
    private val suffixUnfocusedColor: Color,
    private val suffixDisabledColor: Color,
    private val suffixErrorColor: Color,
    private val supportingFocusedColor: Color,
    private val supportingUnfocusedColor: Color,
    private val supportingDisabledColor: Color,
    private val supportingErrorColor: Color,
    private val textDisabledColor: Color,
    private val textEnabledColor: Color,
    private val selectionColors: TextSelectionColors,
    private val indicatorFocusedColor: Color,
    private val indicatorUnfocusedColor: Color,
    private val indicatorDisabledColor: Color,
    private val indicatorErrorColor: Color,
    private val containerFocusedColor: Color,
    private val containerUnfocusedColor: Color,
    private val containerDisabledColor: Color,
    private val containerErrorColor: Color,
    private val labelFocusedColor: Color,
    private val labelUnfocusedColor: Color,
    private val labelDisabledColor: Color,
    private val labelErrorColor: Color,
    private val leadingFocusedColor: Color,
    private val leadingUnfocusedColor: Color,
    private val leadingDisabledColor: Color,
    private val leadingErrorColor: Color,
    private val placeholderFocusedColor: Color,
    private val placeholderUnfocusedColor: Color,
    private val placeholderDisabledColor: Color,
    private val placeholderErrorColor: Color,
    private val trailingFocusedColor: Color,
    private val trailingUnfocusedColor: Color,
    private val trailingDisabledColor: Color,
    private val trailingErrorColor: Color,
    private val prefixFocusedColor: Color,
    private val prefixUnfocusedColor: Color,
    private val prefixDisabledColor: Color,
    private val prefixErrorColor: Color,
    private val cursorFocusedColor: Color,
    private val cursorUnfocusedColor: Color,
    private val cursorDisabledColor: Color,
    private val cursorErrorColor: Color,
) {

    // Returns the stored selection colors unchanged; no flag or interaction affects them.
    @Composable
    fun textSelectionColors(): TextSelectionColors = selectionColors

    // Only enabled matters here; error and focus never change the text color.
    @Composable
    fun textColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState keeps one State object across recompositions and overwrites its
        // value, so a flip of enabled reaches readers without a new State.
        return rememberUpdatedState(if (enabled) textEnabledColor else textDisabledColor)
    }

    @Composable
    fun cursorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Collected unconditionally at the top so the composable's call sequence stays the same on
        // every recomposition; the delegate reads the current focus each time.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                // Disabled is checked first, so a disabled field in error still gets the disabled
                // color. Example: enabled=true, isError=true, focused=true resolves to
                // cursorErrorColor.
                !enabled -> cursorDisabledColor
                isError -> cursorErrorColor
                isFocused -> cursorFocusedColor
                else -> cursorUnfocusedColor
            }
        )
    }

    @Composable
    fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Focus is collected even when disabled, because the ladder below needs it whenever
        // enabled is true and the call must not be skipped conditionally.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // Example: enabled=true, isError=false, focused=false selects indicatorUnfocusedColor;
        // gaining focus retargets to indicatorFocusedColor.
        val targetColor = when {
            !enabled -> indicatorDisabledColor
            isError -> indicatorErrorColor
            isFocused -> indicatorFocusedColor
            else -> indicatorUnfocusedColor
        }
        // Only enabled fields animate between colors
        return if (enabled) {
            // tween(150) fades from the current color to targetColor over 150 ms; a new target
            // during a fade restarts the fade from the in-between color.
            animateColorAsState(targetColor, tween(150))
        } else {
            // The two branches are separate call sites, so toggling enabled drops the animation's
            // remembered state; on becoming enabled, the fade starts at the target color with no
            // transition.
            rememberUpdatedState(targetColor)
        }
    }

    @Composable
    fun containerColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
    ): State<Color> {
        // Unlike the indicator, the container color switches instantly in every state.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                // Same precedence as the cursor: disabled, then error, then focus, then the
                // unfocused fallback.
                !enabled -> containerDisabledColor
                isError -> containerErrorColor
                isFocused -> containerFocusedColor
                else -> containerUnfocusedColor
            }
        )
    }

    @Composable
    fun placeholderColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Whether the field holds text plays no part here; only the three flags pick the
        // placeholder color.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> placeholderDisabledColor
                isError -> placeholderErrorColor
                isFocused -> placeholderFocusedColor
                else -> placeholderUnfocusedColor
            }
        )
    }

    @Composable
    fun supportingTextColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Collected before the ladder so the focus branch below always has a current value.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val targetColor = when {
            // Example: an enabled field in error while focused resolves to supportingErrorColor,
            // not supportingFocusedColor.
            !enabled -> supportingDisabledColor
            isError -> supportingErrorColor
            isFocused -> supportingFocusedColor
            else -> supportingUnfocusedColor
        }
        // This getter animates in every state, including disabled, so disabling the field fades to
        // supportingDisabledColor over 150 ms instead of jumping.
        return animateColorAsState(targetColor, tween(150))
    }

    @Composable
    fun labelColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The label color changes instantly; only the indicator and supporting text fade.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                // Example: enabled=false with isError=true still yields labelDisabledColor,
                // because the first matching branch wins.
                !enabled -> labelDisabledColor
                isError -> labelErrorColor
                isFocused -> labelFocusedColor
                else -> labelUnfocusedColor
            }
        )
    }

    @Composable
    fun leadingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The leading icon follows the same four-way ladder with no animation.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> leadingDisabledColor
                isError -> leadingErrorColor
                isFocused -> leadingFocusedColor
                else -> leadingUnfocusedColor
            }
        )
    }

    @Composable
    fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The trailing icon mirrors the leading icon but reads its own four colors, so the two
        // icons can differ per state.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> trailingDisabledColor
                isError -> trailingErrorColor
                isFocused -> trailingFocusedColor
                else -> trailingUnfocusedColor
            }
        )
    }

    @Composable
    fun prefixColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The prefix color switches instantly. Example: enabled=true, isError=false, focused=true
        // selects prefixFocusedColor.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> prefixDisabledColor
                isError -> prefixErrorColor
                isFocused -> prefixFocusedColor
                else -> prefixUnfocusedColor
            }
        )
    }

    @Composable
    fun suffixColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // The suffix uses the same ladder as the prefix with its own colors. Example:
        // enabled=true, isError=false, focused=false selects suffixUnfocusedColor.
        val isFocused by interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            when {
                !enabled -> suffixDisabledColor
                isError -> suffixErrorColor
                isFocused -> suffixFocusedColor
                else -> suffixUnfocusedColor
            }
        )
    }

    // A reference match returns at once. Otherwise each of the 43 values is compared in turn, and
    // the first mismatch returns false, so no later fields are checked.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type, so a palette never equals a non-palette value.
        if (other !is CompositeMetrics) return false

        if (suffixFocusedColor != other.suffixFocusedColor) return false
        if (suffixUnfocusedColor != other.suffixUnfocusedColor) return false
        if (suffixDisabledColor != other.suffixDisabledColor) return false
        if (suffixErrorColor != other.suffixErrorColor) return false
        if (supportingFocusedColor != other.supportingFocusedColor) return false
        if (supportingUnfocusedColor != other.supportingUnfocusedColor) return false
        if (supportingDisabledColor != other.supportingDisabledColor) return false
        if (supportingErrorColor != other.supportingErrorColor) return false
        if (textDisabledColor != other.textDisabledColor) return false
        if (textEnabledColor != other.textEnabledColor) return false
        // The only non-Color field; its comparison relies on TextSelectionColors' own equals.
        if (selectionColors != other.selectionColors) return false
        if (indicatorFocusedColor != other.indicatorFocusedColor) return false
        if (indicatorUnfocusedColor != other.indicatorUnfocusedColor) return false
        if (indicatorDisabledColor != other.indicatorDisabledColor) return false
        if (indicatorErrorColor != other.indicatorErrorColor) return false
        if (containerFocusedColor != other.containerFocusedColor) return false
        if (containerUnfocusedColor != other.containerUnfocusedColor) return false
        if (containerDisabledColor != other.containerDisabledColor) return false
        if (containerErrorColor != other.containerErrorColor) return false
        if (labelFocusedColor != other.labelFocusedColor) return false
        if (labelUnfocusedColor != other.labelUnfocusedColor) return false
        if (labelDisabledColor != other.labelDisabledColor) return false
        if (labelErrorColor != other.labelErrorColor) return false
        if (leadingFocusedColor != other.leadingFocusedColor) return false
        if (leadingUnfocusedColor != other.leadingUnfocusedColor) return false
        if (leadingDisabledColor != other.leadingDisabledColor) return false
        if (leadingErrorColor != other.leadingErrorColor) return false
        if (placeholderFocusedColor != other.placeholderFocusedColor) return false
        if (placeholderUnfocusedColor != other.placeholderUnfocusedColor) return false
        if (placeholderDisabledColor != other.placeholderDisabledColor) return false
        if (placeholderErrorColor != other.placeholderErrorColor) return false
        if (trailingFocusedColor != other.trailingFocusedColor) return false
        if (trailingUnfocusedColor != other.trailingUnfocusedColor) return false
        if (trailingDisabledColor != other.trailingDisabledColor) return false
        if (trailingErrorColor != other.trailingErrorColor) return false
        if (prefixFocusedColor != other.prefixFocusedColor) return false
        if (prefixUnfocusedColor != other.prefixUnfocusedColor) return false
        if (prefixDisabledColor != other.prefixDisabledColor) return false
        if (prefixErrorColor != other.prefixErrorColor) return false
        if (cursorFocusedColor != other.cursorFocusedColor) return false
        if (cursorUnfocusedColor != other.cursorUnfocusedColor) return false
        if (cursorDisabledColor != other.cursorDisabledColor) return false
        // Cursor colors are the last fields checked; reaching the next line means all 43 values
        // matched.
        if (cursorErrorColor != other.cursorErrorColor) return false

        return true
    }

    // Folds the same 43 values in the same order as equals, multiplying by 31 before each add, so
    // equal palettes always give equal hashes. Int overflow wraps silently. Example: if the first
    // two hashes were 1 and 2, the result after the second step is 31*1+2 = 33.
    override fun hashCode(): Int {
        var result = suffixFocusedColor.hashCode()
        result = 31 * result + suffixUnfocusedColor.hashCode()
        result = 31 * result + suffixDisabledColor.hashCode()
        result = 31 * result + suffixErrorColor.hashCode()
        result = 31 * result + supportingFocusedColor.hashCode()
        result = 31 * result + supportingUnfocusedColor.hashCode()
        result = 31 * result + supportingDisabledColor.hashCode()
        result = 31 * result + supportingErrorColor.hashCode()
        result = 31 * result + textDisabledColor.hashCode()
        result = 31 * result + textEnabledColor.hashCode()
        // Mixes in the selection colors' own hash, matching the equals check on the same field.
        result = 31 * result + selectionColors.hashCode()
        result = 31 * result + indicatorFocusedColor.hashCode()
        result = 31 * result + indicatorUnfocusedColor.hashCode()
        result = 31 * result + indicatorDisabledColor.hashCode()
        result = 31 * result + indicatorErrorColor.hashCode()
        result = 31 * result + containerFocusedColor.hashCode()
        result = 31 * result + containerUnfocusedColor.hashCode()
        result = 31 * result + containerDisabledColor.hashCode()
        result = 31 * result + containerErrorColor.hashCode()
        result = 31 * result + labelFocusedColor.hashCode()
        result = 31 * result + labelUnfocusedColor.hashCode()
        result = 31 * result + labelDisabledColor.hashCode()
        result = 31 * result + labelErrorColor.hashCode()
        result = 31 * result + leadingFocusedColor.hashCode()
        result = 31 * result + leadingUnfocusedColor.hashCode()
        result = 31 * result + leadingDisabledColor.hashCode()
        result = 31 * result + leadingErrorColor.hashCode()
        result = 31 * result + placeholderFocusedColor.hashCode()
        result = 31 * result + placeholderUnfocusedColor.hashCode()
        result = 31 * result + placeholderDisabledColor.hashCode()
        result = 31 * result + placeholderErrorColor.hashCode()
        result = 31 * result + trailingFocusedColor.hashCode()
        result = 31 * result + trailingUnfocusedColor.hashCode()
        result = 31 * result + trailingDisabledColor.hashCode()
        result = 31 * result + trailingErrorColor.hashCode()
        result = 31 * result + prefixFocusedColor.hashCode()
        result = 31 * result + prefixUnfocusedColor.hashCode()
        result = 31 * result + prefixDisabledColor.hashCode()
        result = 31 * result + prefixErrorColor.hashCode()
        result = 31 * result + cursorFocusedColor.hashCode()
        result = 31 * result + cursorUnfocusedColor.hashCode()
        result = 31 * result + cursorDisabledColor.hashCode()
        result = 31 * result + cursorErrorColor.hashCode()
        // The final value depends on field order, so reordering fields here without reordering
        // equals keeps correctness but changes every hash.
        return result
    }
}
