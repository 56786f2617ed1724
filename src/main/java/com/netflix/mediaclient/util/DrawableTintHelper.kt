package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTintHelper {

    /** A tinted copy of [drawable] with its bounds set to [size] square; null stays null. */
    @JvmStatic
    fun tint(drawable: Drawable?, colors: ColorStateList, size: Int): Drawable? {
        if (drawable == null) return null
        val tinted = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(tinted, colors)
        if (size > 0) tinted.setBounds(0, 0, size, size)
        return tinted
    }

    /** Gives [container] and [target] at least [minSize] pixels of height, the minimum touch target. */
    @JvmStatic
    fun setMinTouchTargetSize(container: View, minSize: Int, target: View) {
        container.minimumHeight = minSize
        target.minimumHeight = minSize
    }
}
