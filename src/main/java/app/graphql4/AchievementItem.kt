/*
 * Holds a typename string with a NamedNode achievement and gives the pair value semantics. equals
 * and hashCode both use exactly these two fields. toString wraps them in companion-held strings
 * that are set once when the class loads.
 */
package app.graphql4

import app.graphql5.NamedNode

public class AchievementItem(
  public val typename: String,
  public val achievement: NamedNode,
) {
  public override fun toString(): String =
    StringBuilder(toStringPrefix)
      .append(typename)
      .append(toStringSeparator)
      .append(achievement)
      .append(')')
      .toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementItem) return false

    if (typename != other.typename) {
      return false
    }
    if (achievement != other.achievement) {
      return false
    }

    return true
  }

  /**
   * Combines the hashes as typename hash * 31 + achievement hash, with Int overflow wrapping. For
   * example, typename hash 2 and achievement hash 5 give 67.
   */
  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = (result * 31 + achievement.hashCode())
    return result
  }

  private companion object {
    private lateinit var typenameName: String

    private lateinit var achievementName: String

    private lateinit var toStringPrefix: String

    private lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    /**
     * Passing true runs a nested pass with false first and then assigns every field again, so the
     * recursion is only one level deep.
     */
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      achievementName = StringDecoder2.decryptString("")
      typenameName = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
      toStringSeparator = StringDecoder2.decryptString("")
    }
  }
}
