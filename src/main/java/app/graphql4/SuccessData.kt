/*
 * Wraps a nullable Boolean success flag with equality and hashing, and a toString built on a
 * companion prefix that is set at class load.
 */
package app.graphql4

public class SuccessData(
  public val success: Boolean?,
) {
  public override fun toString(): String = StringBuilder(toStringPrefix).append(success).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuccessData) return false

    if (success != other.success) {
      return false
    }

    return true
  }

  /**
   * The values true, false and null hash to 1231, 1237 and 0 respectively; the first two come from
   * Boolean.hashCode.
   */
  public override fun hashCode(): Int = success.hashCode()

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
