/*
 * Immutable fragment data holding three optional parts, with equality, hashing and text form all
 * defined over the three in order. toString reads its labels from the companion, whose init block
 * fills them through initStrings when the class loads, so they are set before any instance prints.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class CompositeFragmentData(
  val firstPart: GameItem?,
  val secondPart: ActionWrapper?,
  val thirdPart: IconHolder?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompositeFragmentData) return false
    if (firstPart != other.firstPart) return false
    if (secondPart != other.secondPart) return false
    if (thirdPart != other.thirdPart) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier combination, and a null part counts as 0. If the parts hash to 1,
   * 2 and 3, the result is (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = firstPart.hashCode()
    result = 31 * result + (secondPart?.hashCode() ?: 0)
    result = 31 * result + (thirdPart?.hashCode() ?: 0)
    return result
  }

  /**
   * A null part is appended as the text null rather than failing.
   */
  override fun toString(): String {
    return StringBuilder(toStringPrefix).append(firstPart).append(secondPartLabel).append(secondPart)
      .append(thirdPartLabel).append(thirdPart).append(')').toString()
  }

  companion object {
    private lateinit var secondPartLabel: String
    private lateinit var toStringPrefix: String
    private lateinit var thirdPartLabel: String

    init {
      initStrings(false)
    }

    // Decodes the strings used by toString.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      secondPartLabel = StringDecoder.decode("")
      toStringPrefix = StringDecoder.decode("")
      thirdPartLabel = StringDecoder.decode("")
    }
  }
}
