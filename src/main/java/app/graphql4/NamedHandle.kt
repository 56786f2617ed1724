/*
 * Pairs a GraphQL __typename with an optional full handle wrapper, and compares, hashes and prints
 * both fields in the order they are declared.
 */
package app.graphql4

class NamedHandle(
    val __typename: String,
    val handle: FullHandleWrapper?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is NamedHandle)) return false
        if (this.__typename != other.__typename) return false
        if (this.handle != other.handle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null handle adds 0 through Kotlin's nullable hashCode, so a typename hashing to 5 with
        // no handle gives 31 * 5 = 155.
        result = 31 * result + handle.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(__typename)
        append(suffixLabel)
        append(handle)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
        private val suffixLabel = UpiHandleResult.decryptString("")
    }
}
