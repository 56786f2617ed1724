/*
 * Builds a button's ripple drawable from one attribute set: a single-color ripple over a rounded,
 * optionally stroked background, clipped by a mask with the same corner radius. When
 * borderlessRipple is set, both background and mask are null, so the ripple is not confined to the
 * button's shape.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import codec.BaseCodec

/**
 * A RippleDrawable built from [NetflixButtonAttributes]: ripple color, rounded background
 * and a rounded ripple mask. A borderless ripple uses neither background nor mask.
 */
class NetflixButtonDrawable constructor(
    attributes: NetflixButtonAttributes
) : RippleDrawable(
    createRippleColor(attributes),
    createBackground(attributes),
    createRippleMask(attributes)
) {

    /**
     * The helpers live in the companion object because they run as superclass constructor
     * arguments, before any instance exists.
     */
    companion object : BaseCodec(NetflixButtonAttributes.decodeString("")) {
        private fun createRippleColor(attributes: NetflixButtonAttributes): ColorStateList {
            // Single ripple color.
            return ColorStateList.valueOf(attributes.rippleColor)
        }

        private fun createBackground(attributes: NetflixButtonAttributes): Drawable? {
            // This check matches the one in createRippleMask, so a borderless ripple never gets
            // only one of the two layers.
            if (attributes.borderlessRipple) {
                // No background.
                return null
            }

            return GradientDrawable().apply {
                // A border is drawn only for a positive width; zero or negative leaves it off.
                if (attributes.strokeWidth > 0) {
                    setStroke(attributes.strokeWidth, attributes.strokeColor)
                }

                // Single background color.
                setColor(attributes.buttonColor)

                // One radius rounds all four corners of both the fill and the stroke.
                cornerRadius = attributes.cornerRadius.toFloat()
            }
        }

        private fun createRippleMask(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                // No mask.
                return null
            }

            // The mask bounds where the ripple is drawn; a radius of 8 gives eight 8f values, an x
            // and y pair per corner, and the null inset keeps the shape solid.
            return ShapeDrawable().apply {
                // Same corner radius for all eight outer radii values.
                shape = RoundRectShape(
                    floatArrayOf(
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat(),
                        attributes.cornerRadius.toFloat()
                    ), null, null
                )
            }
        }
    }
}
