/*
 * A text view that prefixes its text with a right-to-left mark when the default locale is RTL. It
 * also adds a resource-defined number of sp to sp text sizes and raises line spacing for
 * multi-line text before measuring.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.netflix.nfgsdk.R
import locale.ActivityUtils
import java.util.Locale

/**
 * Custom Netflix flavored TextView implementation.
 */
open class NetflixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.netflixTextViewStyle,
): AppCompatTextView(context, attrs, defStyleAttr) {

    private val extraTextSize = resources.getInteger(R.integer.netflix_text_view_extra_text_sp)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) =
        super.setText(if (text != null && ActivityUtils.isRtl(Locale.getDefault()) && !text.startsWith('\u200F')) {
            SpannableStringBuilder().apply { append('\u200F').append(text) }
        } else {
            text
        }, type)

    override fun setTextSize(unit: Int, size: Float) {
        // For example, 14 sp with an extra of 2 becomes 16 sp, while px and dp sizes pass
        // unchanged.
        super.setTextSize(unit, if (unit == TypedValue.COMPLEX_UNIT_SP) {
                size + extraTextSize
            } else {
                size
            }
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (lineCount > 1) {
            val extraPixels = resources.getDimensionPixelOffset(R.dimen.netflix_text_view_extra_line_height)
            if (extraPixels != 0) {
                // lineCount comes from the previous layout. Spacing is raised only when the
                // multiplier is below 1.1 and the extra is under twice the resource value.
                if (lineSpacingMultiplier < MIN_LINE_HEIGHT && lineSpacingExtra < 2 * extraPixels) {
                    setLineSpacing(extraPixels.toFloat(), MIN_LINE_HEIGHT)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val MIN_LINE_HEIGHT = 1.1f

        val DEBUG_COLOR_TEXT_IF_MODIFIED = false
    }
}
