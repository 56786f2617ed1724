/*
 * Pairs a required typename with an optional handle, giving field-wise equality and hashing and a
 * toString made of a prefix, the typename, a separator, the handle and a closing parenthesis.
 */
package app.graphql5

class Reference2(
    val typename: String,
    val handle: FullHandleHolder?,
) {

    override fun hashCode(): Int {
        // With a typename hash of 5 and a null handle, the hash is 31*5+0 = 155.
        var result = typename.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reference2) return false
        if (typename != other.typename) return false
        if (handle != other.handle) return false

        return true
    }

    /**
     * A null handle is appended as the text null.
     */
    override fun toString(): String =
        StringBuilder(prefix).append(typename).append(separator).append(handle).append(')').toString()

    internal companion object {
        lateinit var prefix: String
        lateinit var separator: String
        lateinit var nullMessage: String

        init {
            initStrings(init = false)
        }

        // Decodes the strings used by toString and the null check.
        @JvmStatic
        fun initStrings(init: Boolean) {
            // Passing true makes the body run twice, reassigning the same three strings.
            if (init) {
                initStrings(init = false)
            }

            nullMessage = StringDecoder.decodeString("")
            separator = StringDecoder.decodeString("")
            prefix = StringDecoder.decodeString("")
        }
    }

}
