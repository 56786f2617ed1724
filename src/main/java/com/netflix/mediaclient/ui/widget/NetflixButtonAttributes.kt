/*
 * Holds a button's drawing settings as an immutable data class with defaults: transparent
 * background and stroke, white text and icon, a translucent white ripple, and zero sizes. Both
 * factories read only the background and text colours, one from a view's XML attributes and one
 * from a style. They keep every other field at its default.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.annotation.StyleRes

/** How a [NetflixTextButton] draws: colours, corners, stroke, icon and ripple. */
data class NetflixButtonAttributes(
    val strokeColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT),
    val buttonColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT),
    val textColor: ColorStateList = ColorStateList.valueOf(Color.WHITE),
    val iconColor: ColorStateList = ColorStateList.valueOf(Color.WHITE),
    val rippleColor: Int = 0x33FFFFFF,
    @Px val cornerRadius: Int = 0,
    @Px val strokeWidth: Int = 0,
    @Px val iconSize: Int = 0,
    val iconCentered: Boolean = false,
    val borderlessRipple: Boolean = false,
) {
    companion object {
        /**
         * The factories depend on this order: index 0 is colorBackground and index 1 is textColor.
         */
        private val ATTRS = intArrayOf(android.R.attr.colorBackground, android.R.attr.textColor)

        /** Text colour and background colour from the view's attributes, the rest by default. */
        @JvmStatic
        fun fromAttributeSet(context: Context, attrs: AttributeSet?): NetflixButtonAttributes =
            context.obtainStyledAttributes(attrs, ATTRS).let { a ->
                try {
                    // A colour absent from the attributes comes back null and falls to the same
                    // default the constructor uses; for example, no textColor gives white text.
                    NetflixButtonAttributes(
                        textColor = a.getColorStateList(1) ?: ColorStateList.valueOf(Color.WHITE),
                        buttonColor = a.getColorStateList(0) ?: ColorStateList.valueOf(Color.TRANSPARENT),
                    )
                } finally {
                    // Recycled in finally, so the TypedArray goes back to the pool even if reading
                    // a colour throws.
                    a.recycle()
                }
            }

        /** The same attributes read from a style. */
        @JvmStatic
        fun fromStyle(context: Context, @StyleRes style: Int): NetflixButtonAttributes =
            context.obtainStyledAttributes(style, ATTRS).let { a ->
                try {
                    // Same index mapping and defaults as fromAttributeSet, but the values come
                    // from the style resource instead of a view's attributes.
                    NetflixButtonAttributes(
                        textColor = a.getColorStateList(1) ?: ColorStateList.valueOf(Color.WHITE),
                        buttonColor = a.getColorStateList(0) ?: ColorStateList.valueOf(Color.TRANSPARENT),
                    )
                } finally {
                    a.recycle()
                }
            }

        /** Hidden-string holder of this class: returns what it is given. */
        @JvmStatic
        fun decodeString(data: String): String = data
    }
}
