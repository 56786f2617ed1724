/*
 * Wraps one non-null SlotData, so construction always needs a slot.
 */
package app.graphql4

data class SlotHolder(
  val slot: SlotData,
)
