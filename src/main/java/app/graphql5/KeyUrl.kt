/*
 * A value pair of an optional key and an optional url. It is equal, hashed and printed by both
 * fields, using a prefix and separator set in the companion.
 */
package app.graphql5

class KeyUrl(
    val key: String?,
    val url: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyUrl) return false

        if (key != other.key) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so a pair with both fields null hashes to 0. Key null with url u
        // gives u.hashCode().
        var result = key.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "$prefix$key$separator$url)"
    }

    companion object {
        private lateinit var prefix: String
        private lateinit var separator: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // A true flag runs a nested pass with false and then assigns both fields again.
            if (reviseKeys) initStrings(false)
            prefix = EncodedStringAdapter.decodeString("")
            separator = EncodedStringAdapter.decodeString("")}
    }
}
