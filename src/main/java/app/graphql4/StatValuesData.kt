/*
 * Holds the list of stat outcome nodes from a stat submission mutation; the list itself is
 * non-null but may contain null elements. Equality and hash delegate to the list, so element order
 * and every element count.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation
import app.hash.ListJoiner

public class StatValuesData(
  public val ngpStat_submitStatValuesAsInts: List<StatOutcomeNode?>
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StatValuesData) {
      return false
    }
    val that: StatValuesData = other
    if (!ngpStat_submitStatValuesAsInts.equals(that.ngpStat_submitStatValuesAsInts)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = ngpStat_submitStatValuesAsInts.hashCode()

  /**
   * ListJoiner.join gets a builder seeded with the prefix, the list and the closing parenthesis,
   * and returns the finished string.
   */
  public override fun toString(): String = ListJoiner.join(StringBuilder(prefix), ngpStat_submitStatValuesAsInts, ')')

  public companion object {
    internal lateinit var nullMessage: String

    internal lateinit var prefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      nullMessage = EncodedStrings.decode("")
      prefix = EncodedStrings.decode("")
    }
  }
}
