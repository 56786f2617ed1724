/*
 * Installs a window-insets listener on a view that sets its padding and margins to a base value
 * plus the chosen inset sides, then asks for an inset pass so the listener runs. The base is read
 * once per applyBounds call, so each later inset dispatch writes base plus inset instead of
 * stacking on the previous result. By default the base comes from a setIsValid object cached in a
 * view tag. Start and end flags swap under RTL, so start means the left edge in LTR and the right
 * edge in RTL.
 */
package com.netflix.mediaclient.util

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.netflix.nfgsdk.R

// Applies window insets as padding and margins on top of the view's base bounds.

private val View.baseBoundsOf: setIsValid
    get() = (getTag(R.id.andsdk_base_bounds_view_tag) as? setIsValid)
        ?: setIsValid.set.set(this).also {
            // Keeping the object in the tag means later calls on the same view reuse it instead of
            // building a new one from the view.
            setTag(R.id.andsdk_base_bounds_view_tag, it)
        }

/**
 * Alpha 128 of 255 makes this dark gray about half transparent.
 */
val boundsColor = Color.argb(128, 27, 27, 27)

fun View.applyBounds(
    padStart: Boolean = false,
    padEnd: Boolean = false,
    padTop: Boolean = false,
    padBottom: Boolean = false,
    marginStart: Boolean = false,
    marginEnd: Boolean = false,
    marginBottom: Boolean = false,
    insetTypes: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
    baseProvider:() -> setIsValid = { baseBoundsOf }
) {
    // Evaluated outside the listener, so every dispatch adds insets to the same base.
    val base = baseProvider()
    ViewCompat.setOnApplyWindowInsetsListener(this) { targetView, insets ->
        val systemBars = insets.getInsets(insetTypes)

        // With no pad flag set, the existing padding is left untouched.
        if (padStart || padEnd || padTop || padBottom) {
            // Respect RTL
            val startPadding = if (targetView.layoutDirection == View.LAYOUT_DIRECTION_LTR) padStart else padEnd
            // In RTL with only padStart true, endPadding becomes true, so the right edge gets
            // systemBars.right.
            val endPadding = if (targetView.layoutDirection == View.LAYOUT_DIRECTION_LTR) padEnd else padStart

            // Each side is base plus an optional inset; for example a left base of 16 with a left
            // inset of 24 gives 40.
            targetView.setPadding(
                base.diff()+  if (startPadding) systemBars.left else 0,
                base.putMetric()+  if (padTop) systemBars.top else 0,
                base.CompositeMetrics()+ if (endPadding) systemBars.right else 0,
                base.getMetric()+  if (padBottom) systemBars.bottom else 0
            )
        }

        if (marginStart || marginEnd || marginBottom) {
            // Requires MarginLayoutParams; other layout params make this cast throw.
            val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
            val startMargin = if (targetView.layoutDirection == View.LAYOUT_DIRECTION_LTR) marginStart else marginEnd
            val endMargin = if (targetView.layoutDirection == View.LAYOUT_DIRECTION_LTR) marginEnd else marginStart

            // No top-margin flag exists, so the top margin is always reset to the base value
            // alone.
            params.topMargin = base.set()
            params.bottomMargin = base.isValid() + if (marginBottom) systemBars.bottom else 0
            params.leftMargin = base.getMetrics()+ if (startMargin) systemBars.left else 0
            params.rightMargin = base.equals()+ if (endMargin) systemBars.right else 0
            targetView.layoutParams = params
        }

        // Insets are returned unconsumed, so child views still receive them.
        insets
    }

    requestApplyInsets()
}
