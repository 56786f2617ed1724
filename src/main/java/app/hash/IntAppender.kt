package app.hash

// Ends a model's toString with a number field: appends the value and the closing character.
object IntAppender {
    @JvmStatic
    fun appendTo(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, end: Char) = appendTo(sb, value, end)

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, end: Char) = appendTo(sb, value, end)

    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, end: Char) = appendTo(sb, value, end)

    @JvmStatic
    fun finish(sb: StringBuilder, value: Any?, end: Char) = appendTo(sb, value, end)
}
