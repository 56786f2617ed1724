/*
 * Holds a count, an optional list of Edge values and a PageInfo2, compared and hashed by value,
 * with a text form built from labels kept in the companion. The labels are decoded by initStrings
 * when the companion is first loaded, so toString needs no setup before use.
 */
package app.graphql5

class Connection(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Connection) return false

        if (totalCount != other.totalCount) return false
        if (edges != other.edges) return false
        if (pageInfo != other.pageInfo) return false

        return true
    }

    /**
     * Folds the fields in declaration order as 31 * result + hash, counting a null edges list as
     * 0, so Connections that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + (edges?.hashCode() ?: 0)
        result = 31 * result + (pageInfo.hashCode())
        return result
    }

    /**
     * Appends each label followed by its field value and closes with ')'; a null edges list is
     * printed as null.
     */
    override fun toString(): String = buildString {
        append(connectionPrefix)
        append(totalCount)
        append(edgesLabel)
        append(edges)
        append(pageInfoLabel)
        append(pageInfo)
        append(')')
    }

    companion object {
        @JvmField
        var connectionPrefix: String = ""
        @JvmField
        var edgesLabel: String = ""
        @JvmField
        var pageInfoLabel: String = ""
        @JvmField
        var pageInfoArgName: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(force: Boolean = false) {
            if (force) {
                initStrings()
            }
            connectionPrefix = EncodedStringAdapter.decodeString("")
            edgesLabel = EncodedStringAdapter.decodeString("")
            pageInfoLabel = EncodedStringAdapter.decodeString("")
            pageInfoArgName = EncodedStringAdapter.decodeString("")
        }
    }
}
