package app.text

// Ends a model's toString: appends the last value and the closing character.
object ToStringHelper {
    fun finish(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    fun append(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendAndClose(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendClosing(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendLast(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendTo(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun appendValue(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun build(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
    fun join(sb: StringBuilder, value: Any?, end: Char) = finish(sb, value, end)
}
