/*
 * Carries the nullable ProgressResult of a slot-deletion mutation as Apollo Mutation.Data,
 * comparing and hashing on that one field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

public class DeleteSlotData(
  public val ngpProgressDeleteSlot: ProgressResult?,
) : Mutation.Data {
  public override fun toString(): String =
    StringBuilder(toStringPrefix).append(ngpProgressDeleteSlot).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteSlotData) return false

    if (ngpProgressDeleteSlot != other.ngpProgressDeleteSlot) {
      return false
    }

    return true
  }

  /**
   * A null result hashes to 0 through Kotlin's nullable hashCode, so two empty results both
   * compare and hash alike.
   */
  public override fun hashCode(): Int = ngpProgressDeleteSlot.hashCode()

  private companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
