package app.ui

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A [URLSpan] that removes the default underline when rendered.
 *
 * @param url The link target.
 */
internal class NoUnderlineUrlSpan(url: String) : URLSpan(url) {

    /**
     * Applies the default link style, then turns the underline off.
     *
     * @param ds The active [TextPaint] for current span rendering.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    companion object {
        private var paramMessage    = ""

        init {
            initStrings()
        }

        /** Decodes the string constants. */
        private fun initStrings() {
            paramMessage    = InsetOutlineProvider.decrypt("")
        }
    }
}
