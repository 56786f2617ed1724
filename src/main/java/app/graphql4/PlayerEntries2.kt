/*
 * Pairs a required name with nullable playerCentricEntries and compares them field by field.
 * toString joins a prefix, the name, a separator and the entries. The companion decodes three
 * labels once during its initialization.
 */
package app.graphql4

public class PlayerEntries2(
  public val name: String,
  public val playerCentricEntries: LeaderboardEntriesSummary?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerEntries2) return false
    if (name != other.name) return false
    if (playerCentricEntries != other.playerCentricEntries) return false
    return true
  }

  /**
   * Combines the name hash h with the entries hash; when the entries are null this gives 31*h + 0,
   * so it depends on the name alone.
   */
  public override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (playerCentricEntries?.hashCode() ?: 0)
    return result
  }

  /**
   * Kotlin string concatenation turns null entries into the text "null".
   */
  public override fun toString(): String = toStringPrefix + name + entriesSeparator + playerCentricEntries + ')'

  public companion object {
    internal lateinit var entriesSeparator: String
    internal lateinit var nameParameterLabel: String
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
      // Each call reassigns all three labels in this order; toString needs entriesSeparator and
      // toStringPrefix assigned, or reading the lateinit fields throws.
      entriesSeparator = UpiHandleResult.decryptString("")
      nameParameterLabel = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
