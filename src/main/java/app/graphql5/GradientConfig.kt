/*
 * Pairs a BetaEnumValue orientation with a showGradient flag and gives them value equality, a hash
 * and a toString. The toString text is built from companion strings that initStrings assigns once
 * the companion loads.
 */
package app.graphql5

import app.graphql.BetaEnumValue

class GradientConfig(
  val orientation: BetaEnumValue,
  val showGradient: Boolean,
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GradientConfig) return false
    if (orientation != other.orientation) return false
    if (showGradient != other.showGradient) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orientation.hashCode()
    // The flag counts as 1 or 0, so an orientation hash h with showGradient true gives 31 * h + 1.
    result = 31 * result + (if (showGradient) 1 else 0)
    return result
  }

  override fun toString(): String =
      StringBuilder(toStringStart).append(orientation).append(toStringSeparator).append(showGradient).append(')')
      .toString()

  companion object {
    /**
     * Parameter name of constructor property [orientation].
     */
    internal lateinit var orientationParamName: String

    /**
     * Start of the `toString()` result.
     */
    internal lateinit var toStringStart: String

    /**
     * Separates attributes in the `toString()` output.
     */
    internal lateinit var toStringSeparator: String

    // The lateinit fields must be set before toString reads them, and running initStrings here
    // assigns them as soon as the companion is initialized.
    init {
      initStrings()
    }

    /**
     * Initializes static constants.
     */
    @JvmStatic
    fun initStrings(feature: Boolean = false): Unit {
      if (feature) {
        initStrings(false)
      }
      orientationParamName = decodeString(str = "")
      toStringStart = decodeString(str = "")
      toStringSeparator = decodeString(str = "")
    }
  }
}
