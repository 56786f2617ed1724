/*
 * Holds a count, an optional edge list and page info, and builds its toString text from those
 * values joined by separator strings that the companion fills on first use.
 */
package app.graphql5

data class EdgeConnection(
    val totalCount: Int,
    val edges: List<TypenameEdge>?,
    val pageInfo: PageInfo
) {
    override fun toString(): String = toStringPrefix.toString()+totalCount+ toStringAfterTotal +edges+
        toStringAfterEdges+pageInfo+')'

    companion object {
        lateinit var pageInfoMessage: String
        lateinit var toStringAfterTotal: String
        lateinit var toStringAfterEdges: String
        lateinit var toStringPrefix: String

        init { initStrings(false) }

        /**
         * With recurse true, one nested pass runs first; nesting stops at one level because that
         * call passes false.
         */
        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringAfterEdges = decodeString("")
            pageInfoMessage = decodeString("")
            toStringPrefix = decodeString("")
            toStringAfterTotal = decodeString("")
        }

    }

}
