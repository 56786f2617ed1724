package h2

import android.content.Context

/** Fills the named placeholders ("{name}") of a string resource. */
object ItemObjectAdapter {
    @JvmField
    val formatter = TemplateFormatter()

    class TemplateFormatter {
        fun format(resId: Int, context: Context, vararg values: Pair<String, String?>): String =
            values.fold(context.getString(resId)) { text, (name, value) -> text.replace("{$name}", value.orEmpty()) }
    }
}
