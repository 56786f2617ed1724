package app.text

/** Checks on strings that may be null. */
object StringUtil2 {
    @JvmStatic fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()
}
