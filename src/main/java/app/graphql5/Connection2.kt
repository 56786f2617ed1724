/*
 * Holds a paged result: a total count, an optional list of edges and a page cursor. Equality and
 * hashing cover all three fields, and the text form is built from companion strings. The companion
 * fills those strings when it is first loaded, before toString can read them.
 */
package app.graphql5

class Connection2(
    val totalCount: Int,
    val edges: List<CursorEdge2>?,
    val pageInfo: PageCursor
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Connection2) return false
        if (this.totalCount != other.totalCount) return false
        // Lists compare element by element. Two null edges count as equal, but null and an empty
        // list do not.
        if (this.edges != other.edges) return false
        if (this.pageInfo != other.pageInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: totalCount 3 with null edges gives 31 * (31 * 3 + 0) plus pageInfo's hash, that
        // is 2883 plus that hash.
        var result = this.totalCount.hashCode()
        result = 31 * result + (this.edges?.hashCode() ?: 0)
        result = 31 * result + this.pageInfo.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(prefixTotalCount)
        .append(this.totalCount)
        .append(separatorEdges)
        .append(this.edges)
        .append(separatorPageInfo)
        .append(this.pageInfo)
        .append(')')
        .toString()

    companion object {
        lateinit var pageInfoMessage: String

        lateinit var separatorPageInfo: String

        lateinit var prefixTotalCount: String

        lateinit var separatorEdges: String

        fun initStrings(once: Boolean) {
            if (once){
                initStrings(false)
            }
            pageInfoMessage = EncodedStringAdapter.decodeString("")
            separatorPageInfo = EncodedStringAdapter.decodeString("")
            prefixTotalCount = EncodedStringAdapter.decodeString("")
            separatorEdges = EncodedStringAdapter.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
