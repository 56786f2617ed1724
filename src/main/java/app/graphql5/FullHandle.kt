/*
 * Wraps one nullable string so that two holders are equal, and hash alike, exactly when their
 * strings are equal, with null matching only null.
 */
package app.graphql5

class FullHandle(val fullHandle: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullHandle) return false
        if (fullHandle != other.fullHandle) return false
        return true
    }

    override fun hashCode(): Int {
        // A holder whose string is null hashes to 0.
        return fullHandle?.hashCode() ?: 0
    }

    override fun toString() = "$prefix$fullHandle)"

    companion object {

        private val prefix = EncodedStringAdapter.decodeString("")
    }
}
