/*
 * Pairs a non-null cursor string with an optional PinotUiEntityWrapper node. Equality and hashing
 * use both fields, and toString joins them with a prefix and separator from the companion.
 */
package app.graphql5

class CursorEdge(
    val cursor: String,
    val node: PinotUiEntityWrapper?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CursorEdge) return false

        if (cursor != other.cursor) return false
        if (node != other.node) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cursor.hashCode()
        // A null node contributes 0, so the hash is then 31 times the cursor's hash.
        result = 31 * result + node.hashCode()
        return result
    }

    override fun toString(): String {
        return "$prefix$cursor$separator$node)"
    }

    companion object {
        private lateinit var cursorNullMessage: String
        private lateinit var prefix: String
        private lateinit var separator: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // A true argument repeats the assignments after a nested pass with false. The
            // recursion stops at one level.
            if (reviseKeys) initStrings(false)
            cursorNullMessage = EncodedStringAdapter.decodeString("")
            prefix = EncodedStringAdapter.decodeString("")
            separator = EncodedStringAdapter.decodeString("")}
    }
}
