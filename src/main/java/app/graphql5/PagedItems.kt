/*
 * Fragment data for one page: a total count, an optional list of cursor edges and cursor page
 * info, printed by toString with separators set by the companion.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

/** Paged items data */
data class PagedItems(
    val totalCount: Int,
    val items: List<CursorEdge>?,
    val pageInfo: CursorPageInfo
) : Fragment.Data {
    /**
     * Null items print as null while an empty list prints as [], so the two cases stay distinct in
     * the text.
     */
    override fun toString(): String = toStringPrefix.toString()+totalCount+ toStringAfterTotal +
        items+ toStringAfterItems +pageInfo+')'

    companion object {
        lateinit var toStringAfterTotal: String
        lateinit var pageInfoMessage: String
        lateinit var toStringAfterItems: String
        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        fun initStrings(recurse: Boolean) {
            if (recurse) initStrings(false)
            toStringAfterItems = decodeString("")
            pageInfoMessage = decodeString("")
            toStringAfterTotal = decodeString("")
            toStringPrefix = decodeString("")
        }

    }

}
