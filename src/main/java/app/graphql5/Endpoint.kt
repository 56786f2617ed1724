/*
 * Value holder for a nullable url and key, with equality and hashing over both fields and a
 * toString built from strings its companion decodes once when the class is first loaded.
 */
package app.graphql5

class Endpoint(val url: String?, val key: String?) {
    /**
     * Null fields hash as 0, so a url hash of 1 and a key hash of 2 give 31*1+2 = 33.
     */
    override fun hashCode(): Int = 31 * (url?.hashCode() ?: 0) + (key?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is Endpoint) return false
            if (url != other.url) return false
            if (key != other.key) return false
        }
        return true
    }

    override fun toString(): String =
        StringBuilder(prefix).append(url).append(separator).append(key).append(')').toString()

    internal companion object {
        lateinit var separator: String
        lateinit var prefix: String

        init {
            initStrings(init = false)
        }

        // Decodes the strings used by toString.
        @JvmStatic
        fun initStrings(init: Boolean) {
            // Passing true runs the body twice, assigning both strings again.
            if (init) {
                initStrings(init = false)
            }

            separator = StringDecoder.decodeString("")
            prefix = StringDecoder.decodeString("")
        }
    }

}
