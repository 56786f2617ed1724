/*
 * Pairs a non-null type name with a non-null TypedValue2 snapshot. Both take part in equality,
 * ordered hashing and toString. Four companion strings are filled from StringDecoder2 when the
 * companion loads, and toString uses two of them.
 */
package app.graphql4

import app.graphql5.TypedValue2

class SnapshotRef(private val typename: String, private val snapshot: TypedValue2) {
    fun getSnapshot(): TypedValue2 = snapshot
    fun getTypename(): String = typename
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnapshotRef) return false
        if (typename != other.typename) return false
        if (snapshot != other.snapshot) return false
        return true
    }

    /**
     * Both parts are non-null, so there is no 0 fallback. A typename of "a" gives 31*97 plus the
     * snapshot's hash.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + snapshot.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(separatorAfterTypename).append(snapshot).append(')').toString()
    companion object {
        internal var separatorAfterTypename: String = ""
        internal var nullMessage: String = ""
        internal var toStringPrefix: String = ""
        internal var nullMessageSnapshot: String = ""
        init {
            initStrings(false)
        }

        // Reassigns all four strings. The companion init calls it with false, so the strings are
        // set before any instance can build its toString.
        fun initStrings(refresh: Boolean = false) {
            if (refresh) {
                initStrings(false)
            }
            nullMessageSnapshot = StringDecoder2.decryptString("")
            separatorAfterTypename = StringDecoder2.decryptString("")
            nullMessage = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }
}
