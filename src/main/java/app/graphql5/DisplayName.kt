/*
 * Wraps one nullable display name, so two instances are equal when their names match, including
 * when both are null.
 */
package app.graphql5

class DisplayName(
    val displayName: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayName) return false

        if (displayName != other.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, the same value the safe-call hashCode gives any null.
        return displayName.hashCode()
    }

    override fun toString(): String {
        // A null name is printed as the text null after the prefix.
        return "$prefix$displayName)"
    }

    companion object {
        private lateinit var prefix: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            if (reviseKeys) initStrings(false)
            prefix = EncodedStringAdapter.decodeString("")}
    }
}
