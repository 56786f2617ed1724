/*
 * Wraps one HandleData that may be null, so callers must null-check it.
 */
package app.graphql4

data class HandleHolder(
  val handle: HandleData?,
)
