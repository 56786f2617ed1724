/*
 * A button whose look comes from one NetflixButtonAttributes value. Assigning that value rebuilds
 * the background drawable, the text color, the autosize presets, the icon tint and a rounded
 * outline. The overridden compound-drawable setters tint and size each icon from the current
 * attributes. swapRtlDrawables re-sets left and right icons as start and end icons. When
 * iconCentered is set, onLayout moves the left or right icon next to the measured text, and
 * setText requests a relayout on change so that position is recomputed.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.netflix.mediaclient.util.DrawableTintHelper
import com.netflix.nfgsdk.R

open class NetflixTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.netflixTextViewStyle,
): AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Label captured at construction, which is the XML text. setLabelVisibility(true) restores
     * this value, not any text set later through setText.
     */
    val originalText: CharSequence = text
    /**
     * Scratch rects reused by doesLabelFit and onLayout, so layout does not allocate.
     */
    private val textBounds = Rect()
    private val iconBounds = Rect()
    /**
     * Styling changes only by replacing this whole value, and the setter then reapplies every
     * derived property. A property initializer writes the backing field directly, so this default
     * does not run the setter.
     */
    internal var attributes: NetflixButtonAttributes = NetflixButtonAttributes()
        set(value) {
            field = value
            background = NetflixButtonDrawable(field)
            setTextColor(field.textColor)
            // Only under uniform autosize, the presets become the current minimum and the current
            // text size in px. For example, a minimum of 12 and a size of 16 give {12, 16}.
            if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                    this,
                    intArrayOf(TextViewCompat.getAutoSizeMinTextSize(this), Math.round(textSize)),
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
            // Re-setting the icons sends them through setCompoundDrawablesRelative again, so they
            // pick up the new iconColor and iconSize.
            swapRtlDrawables()
            outlineProvider = object : ViewOutlineProvider() {
                // Reused rect whose left and top stay 0, so the outline spans the measured size
                // from the view's origin.
                val rect = Rect()

                override fun getOutline(view: View?, outline: Outline?) {
                    rect.right = measuredWidth
                    rect.bottom = measuredHeight

                    // Reads cornerRadius from the current attributes each time the outline is
                    // queried, and turns on clipping so drawing is cut to the rounded shape.
                    outline?.setRoundRect(rect, cornerRadius.toFloat())
                    setClipToOutline(true)
                }
            }
        }

    init {
        // Runs after the superclass constructor, so this is the first setter call that builds the
        // background, colors and outline from the XML attributes.
        attributes = NetflixButtonAttributes.fromAttributeSet(context, attrs)
    }

    /**
     * Relative slots win. When a relative slot is empty, the absolute side is mapped by layout
     * direction, so in RTL an absolute right icon becomes start and a left one becomes end. Top
     * and bottom keep their relative values.
     */
    fun swapRtlDrawables() {
        val start = getCompoundDrawablesRelative().get(0).takeIf { it != null }
            ?: if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                compoundDrawables.get(2)
            } else {
                compoundDrawables.get(0)
            }

        val end = getCompoundDrawablesRelative().get(2).takeIf { it != null }
            ?: if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                compoundDrawables.get(0)
            } else {
                compoundDrawables.get(2)
            }

        setCompoundDrawablesRelative(start, getCompoundDrawablesRelative().get(1), end, getCompoundDrawablesRelative().get(3))
    }

    @CallSuper
    override fun onFinishInflate() {
        // Runs before super, so icons set in XML are re-set as relative icons and tinted now that
        // attributes exist.
        swapRtlDrawables()
        super.onFinishInflate()
    }

    fun applyFrom(@StyleRes style: Int) {
        attributes = NetflixButtonAttributes.fromStyle(ContextThemeWrapper(context, style), style)
    }

    fun attributes(): NetflixButtonAttributes = attributes

    /**
     * Measures the current text with the view's paint and ignores padding and icons. Null or empty
     * text gives width 0, which fits any non-negative width.
     */
    fun doesLabelFit(availableWidth: Int): Boolean {
        val originalText = text
        if (originalText.isNullOrEmpty()) {
            textBounds.setEmpty()
        } else {
            paint.getTextBounds(originalText.toString(), 0, originalText.length, textBounds)
        }
        return textBounds.width() <= availableWidth
    }

    /**
     * Each parameter defaults to its current value, so updateAttributes(cornerRadius = 16) changes
     * only the radius, and the new object still goes through the setter.
     */
    fun updateAttributes(
        strokeColor: ColorStateList = attributes.strokeColor,
        buttonColor: ColorStateList = attributes.buttonColor,
        textColor: ColorStateList = attributes.textColor,
        iconColor: ColorStateList = attributes.iconColor,
        iconCentered: Boolean = attributes.iconCentered,
        rippleColor: Int = attributes.rippleColor,
        @Px cornerRadius: Int = attributes.cornerRadius,
        @Px strokeWidth: Int = attributes.strokeWidth,
        @Px iconSize: Int = attributes.iconSize,
        borderlessRipple: Boolean = attributes.borderlessRipple
    ) {
        this.attributes = NetflixButtonAttributes(
            strokeColor = strokeColor,
            buttonColor = buttonColor,
            textColor = textColor,
            iconColor = iconColor,
            rippleColor = rippleColor,
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
            iconSize = iconSize,
            iconCentered = iconCentered,
            borderlessRipple = borderlessRipple
        )
    }

    val cornerRadius: Int
        @Px get() = attributes().cornerRadius

    fun setLabelVisibility(visible: Boolean) {
        // A change of text makes setText request a relayout, which recomputes centered icon
        // positions.
        text = if (visible) {
            originalText
        } else {
            ""
        }
    }

    companion object {}

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (attributes.iconCentered) {
            val originalText = text
            if (originalText.isNullOrEmpty()) {
                textBounds.setEmpty()
            } else {
                paint.getTextBounds(originalText.toString(), 0, originalText.length, textBounds)
            }

            // Width inside the horizontal padding. Icons move only when text plus icon is narrower
            // than this; otherwise the default placement stays.
            val availableWidth: Int = width - (paddingRight + paddingLeft)
            val drawables = compoundDrawables

            drawables[0]?.let {
                it.copyBounds(iconBounds)
                if (availableWidth > textBounds.width() + iconBounds.width()) {
                    // For example, with available width 200, text 80, icon 24, a zero right
                    // padding offset and drawable padding 8: (0 + 200 - 104) / 2 - 8 = 40. The
                    // icon's left edge moves to x 40 and its top to 0.
                    val extraPadding = (rightPaddingOffset + availableWidth - (textBounds.width() + iconBounds.width())) / 2 - compoundDrawablePadding
                    iconBounds.offsetTo(extraPadding, 0)
                    it.bounds = iconBounds
                }
            }

            drawables[2]?.let {
                it.copyBounds(iconBounds)
                if (availableWidth > textBounds.width() + iconBounds.width()) {
                    // With the same numbers and a zero left padding offset, extraPadding is -200
                    // and centerShift is (-200 + 104) / 2 = -48. The icon is offset to -48 + 8 =
                    // -40, which pulls it toward the text.
                    val extraPadding = leftPaddingOffset - availableWidth
                    val centerShift = (extraPadding + textBounds.width() + iconBounds.width()) / 2
                    iconBounds.offsetTo(centerShift + compoundDrawablePadding, 0)
                    it.bounds = iconBounds
                }
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val oldText = getText()
        super.setText(text, type)
        // No layout is requested while a layout pass is running.
        if (oldText != text && !isInLayout()) {
            requestLayout()
        }
    }

    // Attributes are still unset while the superclass constructor runs.
    @CallSuper
    open override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // When this is null the drawables pass on untinted; otherwise each slot goes through
        // DrawableTintHelper.tint with iconColor and iconSize.
        val attrs: NetflixButtonAttributes? = attributes
        super.setCompoundDrawables(
            if (attrs != null) DrawableTintHelper.tint(left, attrs.iconColor, attrs.iconSize) else left,
            if (attrs != null) DrawableTintHelper.tint(top, attrs.iconColor, attrs.iconSize) else top,
            if (attrs != null) DrawableTintHelper.tint(right, attrs.iconColor, attrs.iconSize) else right,
            if (attrs != null) DrawableTintHelper.tint(bottom, attrs.iconColor, attrs.iconSize) else bottom
        )
    }

    @CallSuper
    open override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        // Applies the same tinting as the absolute setter, so icons set either way, including by
        // swapRtlDrawables, share the same color and size.
        val attrs: NetflixButtonAttributes? = attributes
        super.setCompoundDrawablesRelative(
            if (attrs != null) DrawableTintHelper.tint(start, attrs.iconColor, attrs.iconSize) else start,
            if (attrs != null) DrawableTintHelper.tint(top, attrs.iconColor, attrs.iconSize) else top,
            if (attrs != null) DrawableTintHelper.tint(end, attrs.iconColor, attrs.iconSize) else end,
            if (attrs != null) DrawableTintHelper.tint(bottom, attrs.iconColor, attrs.iconSize) else bottom
        )
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // Resource id 0 means no drawable. Other ids are loaded and passed to the Drawable
        // overload, which reaches the tinting setters through setCompoundDrawables.
        this.setCompoundDrawablesWithIntrinsicBounds(
            if (left != 0) ContextCompat.getDrawable(context, left) else null,
            if (top != 0) ContextCompat.getDrawable(context, top) else null,
            if (right != 0) ContextCompat.getDrawable(context, right) else null,
            if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
        )
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (start != 0) ContextCompat.getDrawable(context, start) else null,
            if (top != 0) ContextCompat.getDrawable(context, top) else null,
            if (end != 0) ContextCompat.getDrawable(context, end) else null,
            if (bottom != 0) ContextCompat.getDrawable(context, bottom) else null
        )
    }
}
