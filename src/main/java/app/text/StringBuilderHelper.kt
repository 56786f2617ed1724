package app.text

// Ends a model's toString: appends the last value and the closing character.
object StringBuilderHelper {
    fun appendClosing(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()
}
