/*
 * Pairs a name with TopEntries, which may be null when absent.
 */
package app.graphql4

data class NamedEntries(
  val name: String,
  val topEntries: TopEntries?,
)
