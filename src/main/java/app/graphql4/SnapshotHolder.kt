/*
 * Wraps one optional SnapshotHolder3 with value semantics. A null snapshot hashes to 0, and
 * toString uses a prefix set once by the companion.
 */
package app.graphql4

class SnapshotHolder(private val snapshot: SnapshotHolder3?) {
    fun getSnapshot(): SnapshotHolder3? = snapshot
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnapshotHolder) return false
        if (snapshot != other.snapshot) return false
        return true
    }

    override fun hashCode(): Int = snapshot?.hashCode() ?: 0
    /**
     * Appends the snapshot, or the text "null" when it is absent, between the prefix and ')'.
     */
    override fun toString(): String = StringBuilder(toStringPrefix).append(snapshot).append(')').toString()
    companion object {
        internal var toStringPrefix: String = ""
        init {
            initStrings(false)
        }

        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
