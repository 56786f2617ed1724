/*
 * Holds a query response with one optional progress result for a slot, and compares, hashes and
 * prints instances by that result.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

data class SlotData(
  val slot: ProgressResultData?
) : Query.Data {
  companion object {
    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SlotData) return false

    return true &&
        slot == other.slot
  }

  override fun hashCode(): Int {
    // A null slot gives hash 0.
    var result =  slot?.hashCode() ?: 0
    return result
  }

  /**
   * A missing slot prints as null between the prefix and the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(slot).append(')'
      ).toString()
}
