/*
 * Wraps an optional current snapshot reference with value equality, a hash that accepts null, and
 * a toString made of the decoded prefix, the snapshot and ')'.
 */
package app.graphql4

class SnapshotHolder2(
    val currentSnapshot: SnapshotRef?,
) {
    companion object {
        private var toStringPrefix = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnapshotHolder2) return false

        if (currentSnapshot != other.currentSnapshot) return false

        return true
    }

    /**
     * Returns 0 for a null snapshot, since Kotlin's hashCode extension accepts a null receiver.
     */
    override fun hashCode(): Int = currentSnapshot.hashCode()

    override fun toString(): String = toStringPrefix +
        currentSnapshot +
        ')'

}
