/*
 * Wraps one nullable handle; toString prints a null handle as the text null between the prefix and
 * a closing parenthesis.
 */
package app.graphql5

data class FullHandleHolder(
    val fullHandle: String?
) {
    override fun toString(): String = toStringPrefix.toString()+fullHandle+')'

    companion object {
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringPrefix = decodeString("")
        }

    }

}
