/*
 * Holds one string that may be null, so readers must handle null.
 */
package app.graphql4

data class ValueHolder(
  val `value`: String?,
)
