package app.format

/**
 * Ends a toString that a StringBuilder has begun: appends the last value and the closing
 * character. The names are the ones the callers use; all do the same.
 */
object ToStringHelper {
    @JvmStatic fun finish(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun build(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun appendValue(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun appendTo(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun appendLast(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun join(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun appendClosing(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    @JvmStatic fun append(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
}
