package app.hash

// Ends a model's toString with a list field: appends the list and the closing character.
object ListJoiner {
    fun join(sb: StringBuilder, list: List<*>?, end: Char): String = sb.append(list).append(end).toString()

    fun append(sb: StringBuilder, list: List<*>?, end: Char) = join(sb, list, end)
    fun appendAndClose(sb: StringBuilder, list: List<*>?, end: Char) = join(sb, list, end)
    fun appendTo(sb: StringBuilder, list: List<*>?, end: Char) = join(sb, list, end)
    fun finish(sb: StringBuilder, list: List<*>?, end: Char) = join(sb, list, end)
    fun joinValues(sb: StringBuilder, list: List<*>?, end: Char) = join(sb, list, end)
}
