/*
 * Holds one nullable description string and compares, hashes and prints it by value. The toString
 * label prefix lives in the companion object, and initStrings sets it while the companion
 * initializes, before any toString call can read it.
 */
package app.graphql4

public class Description2(
  public val description: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Description2) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description hashes to 0, so two instances that both hold null are equal and share a
   * hash.
   */
  public override fun hashCode(): Int = description?.hashCode() ?: 0

  public override fun toString(): String = toStringPrefix + description + ')'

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
