/*
 * Pairs a __typename with its non-null statOutcome fragment data.
 */
package app.graphql4

import app.graphql5.MixedFragmentData

data class StatOutcomeNode(
  val __typename: String,
  val statOutcome: MixedFragmentData,
)
