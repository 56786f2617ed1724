/*
 * Wraps one nullable string value with value-based equality and hashing. toString puts the
 * companion's prefix in front of the value, and initStrings sets that prefix when the companion
 * initializes.
 */
package app.graphql4

public class NamedValue(
  public val value: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedValue) return false
    if (value != other.value) return false
    return true
  }

  /**
   * A null value hashes to 0, so all empty holders are equal.
   */
  public override fun hashCode(): Int = value?.hashCode() ?: 0

  public override fun toString(): String = toStringPrefix + value + ')'

  public companion object {
    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString; a true flag runs the decoding twice.
    @JvmStatic
    public fun initStrings(internalRun: Boolean) {
      if (internalRun) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
