package app.ui

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outliner that insets rounded rects to the view.
 */
internal class InsetOutlineProvider(
    private val useTopInset: Boolean,
    private val insetPx: Int,
    private val useBottomInset: Boolean
) : ViewOutlineProvider() {

    private val bounds = Rect()

    /**
     * Sets a rounded rect inside the view's padding, optionally extended by [insetPx]
     * at the top and bottom, with [insetPx] as the corner radius.
     *
     * @param view
     * @param outline
     */
    override fun getOutline(view: View, outline: Outline) {
        val bottom = view.measuredHeight - view.paddingBottom
        bounds.top = if (useTopInset) {
            view.paddingTop - insetPx
        } else {
            view.paddingTop
        }
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = if (useBottomInset
        ) {
            bottom + insetPx
        } else {
            bottom
        }
        val radius = insetPx.toFloat()
        outline.setRoundRect(bounds, radius)
    }

    companion object {
        private var decodeKeys: CharArray? = null
        private var viewParamName  = ""
        private var outlineParamName = ""

        init {
            initStrings()
        }

        /** Decodes the string constants. */
        private fun initStrings() {
            viewParamName  = decrypt("")
            outlineParamName = decrypt("")
        }

        /**
         * Decodes a string by XOR with a generated key table.
         */
        fun decrypt(message: String): String {
            // The key table is built once and kept in decodeKeys
            val keys = decodeKeys ?: CharArray(/* size = */Short.MAX_VALUE.toInt()).also { decodeKeys = it }.also {
                var key = 3;
                for (i in it.indices) {
                    key = (key + (key xor i) + 50) % 63;
                    it[i] = key.toChar();
                }
            }
            val result = CharArray(message.length)
            val chars = message.toCharArray()
            for (i in message.indices) {
                result[i] = (result[i].toInt() + (chars[i].toInt() xor keys[i].toInt())).toChar()
            }
            return String(result)
        }
    }
}
