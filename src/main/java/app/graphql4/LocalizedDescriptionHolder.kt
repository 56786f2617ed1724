/*
 * Wraps an optional localized description reference as a comparable value; equality defers to
 * LocalizedStringRef's equals, and the hash is that reference's hash, or 0 when it is absent.
 */
package app.graphql4

class LocalizedDescriptionHolder(
    val localizedDescription: LocalizedStringRef?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is LocalizedDescriptionHolder)) return false
        if (this.localizedDescription != other.localizedDescription) return false
        return true
    }

    override fun hashCode(): Int {
        return localizedDescription?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(localizedDescription)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
