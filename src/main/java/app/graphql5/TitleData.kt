/*
 * Fragment data carrying one required title string. Equality compares the title, the hash is
 * exactly the title's hash, and toString passes a decoded prefix, the title and ')' to
 * ToStringHelper.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment
import util.ToStringHelper

class TitleData(
  val title: String,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TitleData) return false

    if (title != other.title) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    return result
  }

  override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), title, ')')

  companion object {
    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")
  }
}
