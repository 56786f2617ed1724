package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

/**
 * A view's own padding and margins, taken before any window inset is added: the base that
 * applyBounds adds insets to.
 */
class setIsValid(
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int,
    private val topMargin: Int,
    private val bottomMargin: Int,
    private val leftMargin: Int,
    private val rightMargin: Int,
) {
    fun diff() = paddingLeft
    fun putMetric() = paddingTop
    fun CompositeMetrics() = paddingRight
    fun getMetric() = paddingBottom
    fun set() = topMargin
    fun isValid() = bottomMargin
    fun getMetrics() = leftMargin
    fun equals() = rightMargin

    companion object set {
        /** Reads the view's current padding, and its margins when it has margin layout params. */
        fun set(view: View): setIsValid {
            val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
            return setIsValid(
                view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom,
                margins?.topMargin ?: 0, margins?.bottomMargin ?: 0,
                margins?.leftMargin ?: 0, margins?.rightMargin ?: 0,
            )
        }
    }
}
