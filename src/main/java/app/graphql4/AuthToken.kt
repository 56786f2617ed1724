/*
 * Immutable holder for one token string, with data-class value equality.
 */
package app.graphql4

data class AuthToken(
  val token: String,
)
