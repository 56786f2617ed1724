/*
 * Holds a section list page fragment: its typename, an optional Sections connection and the page
 * summary as a ParseError. Sections carries a total count, an optional list of Edge values that
 * each wrap a PinotSectionEdge, and a PageInfo with start and end cursors and flags for further
 * pages.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class NoConnectionError(
  public val __typename: String,
  public val sections: Sections?,
  public val pinotSectionListPageSummary: ParseError,
) : Fragment.Data {
  public override fun toString(): String =
      "PinotSectionListPage(__typename=$__typename, sections=$sections, pinotSectionListPageSummary=$pinotSectionListPageSummary)"

  public data class Edge(
    public val __typename: String,
    public val pinotSectionEdge: PinotSectionEdge,
  )

  /**
   * An object containing the cursors of the paginated result.
   */
  public data class PageInfo(
    public val startCursor: String?,
    public val endCursor: String?,
    public val hasNextPage: Boolean,
    public val hasPreviousPage: Boolean,
  )

  public data class Sections(
    public val totalCount: Int,
    public val edges: List<Edge>?,
    public val pageInfo: PageInfo,
  )
}
