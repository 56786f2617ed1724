/*
 * Pairs a name with an optional LeaderboardEntries page. equals and hashCode use both fields, and
 * toString joins them with a prefix and a separator that the companion assigns at class load.
 */
package app.graphql4

public class EntriesPage(
  public val name: String,
  public val moreEntries: LeaderboardEntries?,
) {
  public override fun toString(): String =
    StringBuilder(toStringPrefix).append(name).append(toStringSeparator).append(moreEntries).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntriesPage) return false

    if (name != other.name) {
      return false
    }
    if (moreEntries != other.moreEntries) {
      return false
    }

    return true
  }

  /**
   * Computes name hash * 31 + entries hash. A null moreEntries adds 0, so name hash 4 with no
   * entries gives 124.
   */
  public override fun hashCode(): Int {
    var result = name.hashCode()
    result = (result * 31 + moreEntries.hashCode())
    return result
  }

  private companion object {
    private lateinit var nameParamName: String

    private lateinit var toStringPrefix: String

    private lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      nameParamName = StringDecoder2.decryptString("")
      toStringSeparator = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
