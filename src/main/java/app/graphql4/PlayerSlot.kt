/*
 * Pairs a required name with a nullable currentPlayerEntry, with equality and hashing over both
 * fields. toString builds its text from two companion labels that initStrings assigns when the
 * companion initializes.
 */
package app.graphql4

public class PlayerSlot(
  public val name: String,
  public val currentPlayerEntry: LeaderboardEntryData?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerSlot) return false
    if (name != other.name) return false
    if (currentPlayerEntry != other.currentPlayerEntry) return false
    return true
  }

  /**
   * For name hash h and entry hash e the result is 31*h + e, with e = 0 when there is no current
   * entry.
   */
  public override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
    return result
  }

  /**
   * The output is the prefix, the name, entrySeparator and then the entry; a missing entry prints
   * as "null".
   */
  public override fun toString(): String = toStringPrefix + name +
      entrySeparator + currentPlayerEntry + ')'

  public companion object {
    internal lateinit var toStringPrefix: String
    internal lateinit var nameParameterLabel: String
    internal lateinit var entrySeparator: String

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString; a true flag runs the decoding twice.
    @JvmStatic
    public fun initStrings(internalRun: Boolean) {
      if (internalRun) {
        initStrings(false)
      }
      // toString reads only toStringPrefix and entrySeparator, which are lateinit and throw if
      // read before this runs.
      toStringPrefix = UpiHandleResult.decryptString("")
      nameParameterLabel = UpiHandleResult.decryptString("")
      entrySeparator = UpiHandleResult.decryptString("")
    }
  }
}
