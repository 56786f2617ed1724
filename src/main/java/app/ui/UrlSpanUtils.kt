package app.ui

import android.text.Spannable
import android.text.style.URLSpan
import com.netflix.mediaclient.ui.widget.NetflixTextView

/**
 * Utils for use when rendering [URLSpan] using [NetflixTextView].
 */
internal object UrlSpanUtils {
    private var spansMessage     = ""
    private var spannableParamName    = ""
    private var viewParamName      = ""

    init {
        initStrings()
    }

    /** Decodes the string constants. */
    private fun initStrings() {
        spansMessage     = InsetOutlineProvider.decrypt("")
        spannableParamName    = InsetOutlineProvider.decrypt("")
        viewParamName      = InsetOutlineProvider.decrypt("")
    }

    /**
     * Replaces the [URLSpan]s in the [Spannable] with [NoUnderlineUrlSpan]s at the same
     * ranges, then sets the [Spannable] as the view's text.
     *
     * @param view A [NetflixTextView] instance.
     * @param spannable A [Spannable] object that is set as the [NetflixTextView] text.
     */
    fun replaceUrlSpans(
        view: NetflixTextView,
        spannable: Spannable) {
        val spans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start: Int = spannable.getSpanStart(span)
            val end: Int = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(
                NoUnderlineUrlSpan(span.url),
                start,
                end,
                0)
        }
        view.text = spannable
    }
}
