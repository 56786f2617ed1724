/*
 * Has the same shape as LeaderboardEntries, a typename plus an EdgeList, but is a separate type.
 */
package app.graphql4

import app.graphql5.EdgeList

data class TopEntries(
  val __typename: String,
  val leaderboardEntries: EdgeList,
)
