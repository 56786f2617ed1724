package app.ui

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outliner that clips rounded rects to the view, which defines a "Pill" shaped button.
 */
internal class PillOutlineProvider : ViewOutlineProvider() {

    private val bounds = Rect()

    /**
     * Sets a rounded rect inside the view's padding with a radius of half its height.
     *
     * @param view
     * @param outline
     */
    override fun getOutline(view: View, outline: Outline) {
        bounds.top = view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = view.measuredHeight - view.paddingBottom
        outline.setRoundRect(
            bounds,
            (bounds.height() + bounds.height()) / 4f)
    }

    companion object {
        private var viewParamName  = ""
        private var outlineParamName = ""

        init {
            initStrings()
        }

        /** Decodes the string constants. */
        private fun initStrings() {
            viewParamName  = InsetOutlineProvider.decrypt("")
            outlineParamName = InsetOutlineProvider.decrypt("")
        }
    }
}
