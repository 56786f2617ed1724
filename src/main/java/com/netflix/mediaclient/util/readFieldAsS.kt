package com.netflix.mediaclient.util

import android.text.Html
import android.text.Spanned
import java.util.Locale

/**
 * The string helpers that callers name under these members; the same rules as StringUtils.
 */
object readFieldAsS {
    /** The separator put between a message and its error code. */
    const val getMetric = " "

    /** Formats only when given arguments, so a message without them is logged as it is. */
    @JvmStatic
    fun CompositeMetrics(template: String?, vararg args: Any?): String =
        if (args.isEmpty()) template.toString() else String.format(Locale.US, template.toString(), *args)

    @JvmStatic
    fun CompositeMetrics(html: String?): Spanned? = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }

    /** True for null or blank. */
    @JvmStatic
    fun set(s: String?): Boolean = s == null || s.trim().isEmpty()

    @JvmStatic
    fun diff(s: String?): Boolean = !set(s)

    @JvmStatic
    fun putMetric(a: String?, b: String?): Boolean = a == b
}
