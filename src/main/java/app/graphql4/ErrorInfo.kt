/*
 * Carries an optional error description as a value: equality and hash follow the description
 * alone, and toString prints it after a prefix label, showing null when it is absent.
 */
package app.graphql4

class ErrorInfo(
    val description: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is ErrorInfo)) return false
        if (this.description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        return description?.hashCode() ?: 0
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(description)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
