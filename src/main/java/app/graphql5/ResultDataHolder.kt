/*
 * Holds the two optional parts of a GraphQL fragment's data, and compares, hashes and prints
 * itself by those two values.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class ResultDataHolder(val primary: TypedEntity?, val secondary: VerticalArtworkHolder2?) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultDataHolder) return false
    if (primary != other.primary) return false
    if (secondary != other.secondary) return false
    return true
  }

  override fun hashCode(): Int {
    // A null part hashes to 0; for example, if primary hashes to 1 and secondary is null, the
    // result is 31 * 1 + 0 = 31.
    var result = primary?.hashCode() ?: 0
    result = 31 * result + (secondary?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "$prefix$primary$separator$secondary)"
  }

  companion object {
    private lateinit var separator: String

    private lateinit var prefix: String

    // Decodes the text used by toString()
    @JvmStatic
    fun initStrings(releaseBuild: Boolean) {
      if (releaseBuild) {
        initStrings(false)
      }
      separator = EncodedStringAdapter.decode("")
      prefix = EncodedStringAdapter.decode("")
    }

    /**
     * Runs when the class is first initialized, so prefix and separator are assigned before any
     * toString call reads them.
     */
    init {
      initStrings(false)
    }
  }
}
